/*
 * Gives subclasses three setup calls to make after setContentView. initCommonLayout finds the
 * first Toolbar under the content view, setUpCommonListeners makes its navigation button open
 * MenuActivity, and setUpCommonTypefaces sets the bold app typeface on its texts. onPostCreate and
 * onNewIntent open the menu once when the intent carries OPEN_DRAWER. The toolbar field links
 * these steps, and the later two do nothing when it is null.
 */
package com.mobile.oway.myapplication.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.activity.common.MenuActivity;

/**
 * Base of the home screen and of the screens with the app menu: the toolbar whose navigation button
 * opens the menu (MenuActivity, the app's drawer), the app typefaces on the toolbar, and the menu opened
 * at once when the screen is started with OPEN_DRAWER (the settings screens return that way).
 */
public class OwayTravelActivity extends BaseActivity {

    public static final String OPEN_DRAWER = "OPEN_DRAWER";

    /**
     * Each residency type carries the lower-case string returned by getLanguageName.
     */
    public enum ResidencyType {
        MYANMAR_CITIZEN("citizen"),
        FOREIGNER("foreigner");

        private final String languageName;

        ResidencyType(String languageName) {
            this.languageName = languageName;
        }

        public String getLanguageName() {
            return languageName;
        }
    }

    /** The first Toolbar of the content view; null when the screen has none. */
    public Toolbar toolbar;

    /** Finds the common views (the toolbar) of the content view; call after setContentView. */
    public void initCommonLayout() {
        // Searches from the content root, so only views of this screen's own layout are found.
        View content = findViewById(android.R.id.content);
        toolbar = findFirst(content, Toolbar.class);
    }

    /** Whether the toolbar's navigation button opens the menu (set up by setUpCommonListeners). */
    private boolean menuButton;

    /**
     * The toolbar's navigation button shows and opens the menu; where the screen later makes the toolbar its
     * action bar, the button is the home item, which opens the menu too (onOptionsItemSelected).
     */
    public void setUpCommonListeners() {
        // With no toolbar nothing is wired, menuButton stays false, and the home item falls
        // through to the superclass.
        if (toolbar != null) {
            // An icon the layout already set is kept; the menu icon and its description are added
            // only when there is none.
            if (toolbar.getNavigationIcon() == null) {
                toolbar.setNavigationIcon(R.drawable.core_menu_icon);
                toolbar.setNavigationContentDescription(R.string.core_menu);
            }
            toolbar.setNavigationOnClickListener(v -> openDrawer());
            menuButton = true;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item opens the menu only after setUpCommonListeners found a toolbar.
        if (menuButton && item.getItemId() == android.R.id.home) {
            openDrawer();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Puts the app's typefaces on the toolbar texts. */
    public void setUpCommonTypefaces() {
        // The typefaces are stored in inherited fields even when there is no toolbar; they are
        // applied only when both a toolbar and a bold typeface exist.
        appTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();
        appBoldTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        if (toolbar != null && appBoldTypeface != null) {
            applyTypeface(toolbar);
        }
    }

    /**
     * Walks the whole subtree and gives every TextView under the toolbar, title and subtitle
     * included, the bold typeface.
     */
    private void applyTypeface(View view) {
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(appBoldTypeface);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyTypeface(group.getChildAt(i));
            }
        }
    }

    /**
     * The menu is a separate activity; it is started with OPEN_DRAWER set to true.
     */
    public void openDrawer() {
        Intent menuIntent = new Intent(this, MenuActivity.class);
        menuIntent.putExtra(OPEN_DRAWER, true);
        startActivity(menuIntent);
    }

    /**
     * Runs after onCreate has finished, so the menu opens over a screen that is fully set up.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        openDrawerIfAsked(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        openDrawerIfAsked(intent);
    }

    /**
     * onNewIntent does not replace getIntent, so a relaunch with the extra is handled from the
     * intent passed in.
     */
    private void openDrawerIfAsked(Intent intent) {
        if (intent != null && intent.getBooleanExtra(OPEN_DRAWER, false)) {
            // Only once: a recreated screen keeps its intent.
            intent.removeExtra(OPEN_DRAWER);
            openDrawer();
        }
    }

    /**
     * Depth-first search that checks the view itself before its children, in child order. It
     * returns the first match, or null when the subtree has none.
     */
    public static <T extends View> T findFirst(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findFirst(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
