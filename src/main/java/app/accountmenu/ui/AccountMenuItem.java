/*
 * Immutable value for one account menu entry. All four fields are set once in the constructor and
 * only read through getters, so an entry can be placed in several lists without being changed. The
 * icon is held as a resource id, not as a drawable.
 */
package app.accountmenu.ui;

/**
 * One entry of the account menu grid: icon, title, description and the screen it opens (null for the
 * entries the adapter handles itself, such as track booking and log out).
 */
public class AccountMenuItem {

    private final int iconRes;
    private final String title;
    private final String description;
    private final Class<?> activityClass;

    public AccountMenuItem(int iconRes, String title, String description, Class<?> activityClass) {
        this.iconRes = iconRes;
        this.title = title;
        this.description = description;
        this.activityClass = activityClass;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public Class<?> getActivityClass() {
        return activityClass;
    }
}
