/*
 * Helpers for a flight search screen: trimming and checking autocomplete city lists, fading out
 * recent-search cards while clearing their stored entries, and showing or dismissing a progress
 * dialog. Lifecycle hooks wrap the context with ViewPump, cache typefaces from the OwayTravelApp
 * singleton in onCreate, and set a transparent status bar on every onStart. Option selections of
 * type 0 or 1 reapply locale and fonts through the same singleton.
 */
package app.flight;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import app.config2.TravelHelper;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import com.mobile.oway.myapplication.R;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.flightV3.fragment.OptionBottomSheet;
import com.mobile.oway.myapplication.model.input.autocomplete.Data;

import java.util.List;

public class FlightSearchActivity extends AppCompatActivity implements OptionBottomSheet.OnOptionSelectedListener {

   Animation cardAnimation;

   Typeface typefaceLight, typefaceMedium, typefaceItalic, typefaceRegular, typefaceBold;


   // Drops the entry at index 3, if there is one
   public void limitToThreeItems(List<Data> listAutoCompleteFlightData) {
      if (listAutoCompleteFlightData.size() > 3) {
         listAutoCompleteFlightData.remove(3);
      }
   }

   /**
    * Only a visible card is hidden; a card that is already gone or invisible is left alone, and
    * its recent entries for rv are not cleared.
    */
   public void hideCard(CardView cardView, int rv) {

      // A new animation is loaded on each call and stored in the shared field, replacing any
      // earlier one.
      cardAnimation = AnimationUtils.loadAnimation(FlightSearchActivity.this, R.anim.fade_out_anim);

      if (cardView.getVisibility() == View.VISIBLE) {

         // The card is set to GONE both before and after the fade starts, so it counts as hidden
         // the moment this returns.
         cardView.setVisibility(View.GONE);
         cardView.startAnimation(cardAnimation);
         cardView.setVisibility(View.GONE);
         OwayTravelApp.getInstance().clearRecentAutoComplete(rv);

         // Keep the card hidden once the fade-out has finished
         cardAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
               cardView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
         });
      }
   }


   /**
    * A null or empty list never contains the city.
    */
   public boolean containsCity(Data city, List<Data> array) {
      if (array == null || array.size() < 1) {
         return false;
      }
      for (Data c : array) {
         // Codes match without regard to case, so "del" in the list matches a city with code
         // "DEL".
         if (c.getCityCode().equalsIgnoreCase(city.getCityCode())) {
            return true;
         }
      }

      return false;
   }

   @Override
   public void onItemSelected(int menuPosition, int type) {
      // Types other than 0 and 1 do nothing.
      switch (type) {
         case 0:
            OwayTravelApp.getInstance().applyLocaleAndFonts(this);
            break;
         case 1:
            OwayTravelApp.getInstance().applyLocaleAndFonts(this);
            break;
      }
   }



   @Override
   protected void attachBaseContext(Context newBase) {
      // Views inflated through this context pass through ViewPump's interceptors.
      super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
   }


   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);


      // The five typefaces are read once from the application singleton and kept in fields for
      // later use.
      typefaceRegular =     OwayTravelApp.getInstance().getSecondaryBoldTypeface();
      typefaceMedium  =     OwayTravelApp.getInstance().getPrimaryTypeface();
      typefaceLight   =     OwayTravelApp.getInstance().getLightTypeface();
      typefaceBold    =     OwayTravelApp.getInstance().getSemiBoldTypeface();
      typefaceItalic    =   OwayTravelApp.getInstance().getMediumTypeface();
   }

   @Override
   protected void onStart() {
      super.onStart();
      TravelHelper.setTransparentStatusBar(this, getApplicationContext());
   }


   /**
    * context must be an Activity, because it is cast to one before the dialog is shown; a null
    * dialog makes the call a no-op.
    */
   public static void toggleProgressDialog(ProgressDialog progressDialog, boolean state, Context context) {
      if (progressDialog != null) {
         if (state) {
            // The dialog is not shown for an Activity that is finishing, and a second show request
            // while it is already visible is ignored.
            if (!progressDialog.isShowing() && !((Activity) context).isFinishing()) {
               progressDialog.show();
            }

         } else {
            if (progressDialog.isShowing()) {
               progressDialog.dismiss();
            }
         }
      }

   }


}
