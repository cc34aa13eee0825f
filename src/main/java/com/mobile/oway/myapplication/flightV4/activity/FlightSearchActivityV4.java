/*
 * Runs the app's home screen: a horizontal menu of travel services, a three-tab bottom bar (home,
 * track booking, account) and a single fragment container whose content is swapped with replace
 * transactions. The chosen tab and menu entry are kept both in fields and in the static
 * FlightUtilV4.tabPositon and HomeMenuTabPostion, so a recreated or resumed instance reopens the
 * same screen. onCreate reads the intent extras before initView, which builds the menu adapter and
 * only then picks the first fragment. Child fragments call back through callListingAPI,
 * callDetailAPI, setTextdata, replaceFragment and continueAsGuest, and the lookups only act while
 * the home tab is active.
 */
package com.mobile.oway.myapplication.flightV4.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.accountmenu.ui.AccountMenuFragment;
import com.mobile.oway.myapplication.R;
import app.config2.TravelHelper;
import app.ui.binding.ToolbarLayoutBinding;

import com.google.android.material.internal.BaselineLayout;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.activity.main.OwayTravelActivity;
import com.mobile.oway.myapplication.bus.activity.BusActivity;
import com.mobile.oway.myapplication.carrental.CarRentalActivity;
import com.mobile.oway.myapplication.flightV4.fragment.FlightSearchFragment;
import com.mobile.oway.myapplication.flightV4.fragment.LoginDialogFragment;
import com.mobile.oway.myapplication.flightV4.fragment.TrackBookingWebViewFragment;
import com.mobile.oway.myapplication.flightV4.fragment.adapter.HomeMenuAdapter;
import com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4;
import com.mobile.oway.myapplication.flightV4.model.CompleteSearchData;
import com.mobile.oway.myapplication.flightV4.model.HomeMenuData;
import com.mobile.oway.myapplication.hotelV2.fragment.HotelSearchFragment;
import com.mobile.oway.myapplication.insurance.InsuranceSearchActivity;
import com.mobile.oway.myapplication.model.response.authentication.GetUserResponse;
import com.mobile.oway.myapplication.model.response.popularline.PopularLineResponse;

import java.util.ArrayList;
import java.util.List;

public class FlightSearchActivityV4 extends OwayTravelActivity implements HomeMenuAdapter.OnClickListener {
    private GetUserResponse signedUser;
    /**
     * Fragment picked by initView or onResume and then handed to loadFragment.
     */
    Fragment fragmentView;
    ToolbarLayoutBinding binding;
    HomeMenuAdapter adapter;
    /**
     * Tab index as set by the bottom-bar listener: 0 home, 1 track booking, 2 account.
     */
    int tabPosition = 0;
    /**
     * Filled from the app's access type in onResume; initView, called from onCreate, reads it
     * before the first onResume.
     */
    String type;
    boolean isChangeSearch = false;
    boolean isHotelChangeSearch = false;
    CompleteSearchData completeSearchData;
    ArrayList<HomeMenuData> homeMenuDataList = new ArrayList<>();
    /**
     * Index of the highlighted home-menu entry; the value 1 selects hotel search and any other
     * value shows flight search.
     */
    int homeMenuPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ToolbarLayoutBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        // A missing boolean extra gives false, and a missing "compleData" extra gives a null
        // CompleteSearchData, which is passed on to FlightSearchFragment unchanged.
        isChangeSearch = getIntent().getBooleanExtra("changeSearch", false);
        isHotelChangeSearch= getIntent().getBooleanExtra("isHotelChangeSearch", false);
        completeSearchData = (CompleteSearchData) getIntent().getSerializableExtra("compleData");
        setContentView(view);
        initCommonLayout();
        setUpCommonListeners();
        setUpCommonTypefaces();
        initView();
    }

    private void initView() {
        // The static value outlives this instance, so a new activity starts from the tab last
        // chosen in the process.
        tabPosition = FlightUtilV4.tabPositon;
        signedUser = OwayTravelApp.getInstance().getSignedInUser(this);

        // loadHomeMenu assigns the adapter, so it is set by the time adapter.setData runs below.
        loadHomeMenu();
        if (adapter != null) {
            // Replaces the index just read from the new adapter with the saved menu entry.
            homeMenuPosition= FlightUtilV4.HomeMenuTabPostion;
        }
        if (tabPosition == 2) {
            binding.toolbar.setVisibility(View.GONE);
            if (signedUser != null) {
                fragmentView = new AccountMenuFragment(signedUser, type);
                binding.content.bottomNavigation.setSelectedItemId(R.id.navAccount);
            } else {
                fragmentView = new LoginDialogFragment(false);
            }
        } else {
            binding.toolbar.setVisibility(View.VISIBLE);
            // Any saved tab other than 2, including 1 (track booking), is reset to home when the
            // activity is created: a saved 1 becomes 0 both here and in the static copy.
            tabPosition = 0;
            FlightUtilV4.tabPositon = 0;
            binding.content.bottomNavigation.setSelectedItemId(R.id.navHome);
            // pos is the entry highlighted in the menu: 1 for hotel, otherwise 0, so a saved index
            // of 2 still shows flight search with entry 0 highlighted.
            int pos=0;
            if (homeMenuPosition == 1){
                // The hotel change-search flag from the intent is set on the companion before the
                // fragment is created.
                HotelSearchFragment.Companion.setChangeSearchData(isHotelChangeSearch);
                fragmentView = new HotelSearchFragment();
                pos=1;
            } else {
                fragmentView = new FlightSearchFragment(isChangeSearch, completeSearchData);
            }
            adapter.setData(pos, homeMenuDataList);
        }
        loadFragment(fragmentView);
        setNavigationTypeface(OwayTravelApp.getInstance().getMediumAltTypeface());
        // Each branch stores the tab in both the field and the static copy so that onResume and
        // later instances restore it; toolbar and menu are shown only on the home tab.
        binding.content.bottomNavigation.setOnItemSelectedListener(item -> {

            int itemId = item.getItemId();
            if (itemId == R.id.navHome) {
                tabPosition = 0;
                FlightUtilV4.tabPositon = 0;
                if (adapter != null) {
                    // Takes the menu entry last chosen in the adapter, so returning to home
                    // reopens hotel or flight search as it was left.
                    homeMenuPosition = adapter.getCurPosition();
                }

                if (homeMenuPosition == 1) {
                    HotelSearchFragment.Companion.setChangeSearchData(isHotelChangeSearch);
                    loadFragment(new HotelSearchFragment());
                } else {
                    loadFragment(new FlightSearchFragment(isChangeSearch, completeSearchData));

                }
                binding.toolbar.setVisibility(View.VISIBLE);
                binding.content.homeMenu.menuLayout.setVisibility(View.VISIBLE);

            } else if (itemId == R.id.navTrackBooking) {
                tabPosition = 1;
                FlightUtilV4.tabPositon = 1;
                binding.toolbar.setVisibility(View.GONE);
                binding.content.homeMenu.menuLayout.setVisibility(View.GONE);
                loadFragment(new TrackBookingWebViewFragment());

            } else if (itemId == R.id.navAccount) {
                // Uses the user last read by initView or onResume and the static access type
                // rather than the type field.
                if (signedUser != null) {
                    loadFragment(new AccountMenuFragment(signedUser, FlightUtilV4.type));
                } else {
                    loadFragment(new LoginDialogFragment(false));
                }
                tabPosition = 2;
                FlightUtilV4.tabPositon = 2;
                binding.toolbar.setVisibility(View.GONE);
                binding.content.homeMenu.menuLayout.setVisibility(View.GONE);

            }
            // Returning true lets the bar mark the tapped item as selected.
            return true;
        });
    }

    /**
     * Rebuilds the menu list and attaches a fresh adapter each call (onBackPressed calls it too),
     * laid out horizontally with two buttons that jump to either end.
     */
    private void loadHomeMenu() {
        loadMenuData();
        adapter = new HomeMenuAdapter(homeMenuDataList, this);
        binding.content.homeMenu.recyclerView.setAdapter(adapter);
        adapter.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.content.homeMenu.recyclerView.setLayoutManager(linearLayoutManager);
        // The list starts at position 0, so only the jump-to-end button is visible at first; each
        // button hides itself and shows the other after scrolling.
        binding.content.homeMenu.scrollToStartButton.setVisibility(View.GONE);


        binding.content.homeMenu.scrollToStartButton.setOnClickListener(v -> {
            binding.content.homeMenu.recyclerView.scrollToPosition(0);
            binding.content.homeMenu.scrollToStartButton.setVisibility(View.GONE);
            binding.content.homeMenu.scrollToEndButton.setVisibility(View.VISIBLE);
        });
        binding.content.homeMenu.scrollToEndButton.setOnClickListener(v -> {
            // With the seven entries from loadMenuData this scrolls to index 6.
            binding.content.homeMenu.recyclerView.scrollToPosition(homeMenuDataList.size() - 1);
            binding.content.homeMenu.scrollToStartButton.setVisibility(View.VISIBLE);
            binding.content.homeMenu.scrollToEndButton.setVisibility(View.GONE);
        });
        homeMenuPosition = adapter.getCurPosition();
    }


    /**
     * Clears the list first so repeated calls from onClick and loadHomeMenu do not duplicate
     * entries, then adds seven entries in a fixed order.
     */
    private void loadMenuData() {
        homeMenuDataList.clear();
        // Flight and hotel entries carry this activity's class and a new fragment instance; bus,
        // insurance and car rental carry their activity class and no fragment; the two slot
        // entries carry no class and true for the boolean.
        HomeMenuData model = new HomeMenuData(ResourcesCompat.getDrawable(getResources(), R.drawable.flight_menu_icon, null), getResources().getString(R.string.flightMenuTitle), FlightSearchActivityV4.class, false, new FlightSearchFragment(isChangeSearch, completeSearchData), 0);
        homeMenuDataList.add(model);

        HomeMenuData model1 = new HomeMenuData(ResourcesCompat.getDrawable(getResources(), R.drawable.hotel_menu_icon, null), getResources().getString(R.string.hotelMenuTitle), FlightSearchActivityV4.class, false, new HotelSearchFragment(), 1);
        homeMenuDataList.add(model1);

        HomeMenuData model2 = new HomeMenuData(ResourcesCompat.getDrawable(getResources(), R.drawable.bus_menu_icon, null), getResources().getString(R.string.busMenuTitle), BusActivity.class, false, null, 2);
        homeMenuDataList.add(model2);

        HomeMenuData model3 = new HomeMenuData(ResourcesCompat.getDrawable(getResources(), R.drawable.menu_slot3_icon, null), getResources().getString(R.string.menuSlot3Title), null, true, null, 3);
        homeMenuDataList.add(model3);


        HomeMenuData model4 = new HomeMenuData(ResourcesCompat.getDrawable(getResources(), R.drawable.insurance_menu_icon, null), getResources().getString(R.string.insuranceMenuTitle), InsuranceSearchActivity.class, false, null, 4);
        homeMenuDataList.add(model4);


        HomeMenuData model5 = new HomeMenuData(ResourcesCompat.getDrawable(getResources(), R.drawable.car_rental_menu_icon, null), getResources().getString(R.string.carRentalMenuTitle), CarRentalActivity.class, false, null, 5);
        homeMenuDataList.add(model5);

        HomeMenuData model6 = new HomeMenuData(ResourcesCompat.getDrawable(getResources(), R.drawable.menu_slot7_icon, null), getResources().getString(R.string.menuSlot7Title), null, true, null, 7);
        // List index 6 holds an entry whose last argument is 7, so that value and the list index
        // differ for this entry.
        homeMenuDataList.add(model6);
    }


    @Override
    public void onClick(int position, HomeMenuData data) {
        loadMenuData();
        FlightUtilV4.isHotelCrossSell = false;
        TravelHelper.searchMode = OwayTravelApp.SaleTransactionType.Normal.getSaleTransactionName();
        System.out.println("tansaction name " + TravelHelper.searchMode);
        adapter.setData(position, homeMenuDataList);
        // Saved so initView and onResume restore this entry later.
        FlightUtilV4.HomeMenuTabPostion = position;
        if (position == 1) {
            // Choosing hotel from the menu always clears the change-search flag, whereas initView
            // and the home tab apply the intent's flag.
            HotelSearchFragment.Companion.setChangeSearchData(false);
        }
        loadFragment(data.getFragmentView());
    }

    @Override
    public void onBackPressed() {
        if (binding.content.bottomNavigation.getSelectedItemId() != R.id.navHome) {
            // A new adapter resets the menu highlight along with the saved indexes below.
            loadHomeMenu();
            binding.content.bottomNavigation.getMenu().getItem(0).setChecked(true);
            binding.content.bottomNavigation.setSelectedItemId(0);
            tabPosition = 0;
            FlightUtilV4.tabPositon = 0;
            // Both the field and the static menu index go back to 0 so later restores show flight
            // search.
            homeMenuPosition = 0;
            FlightUtilV4.HomeMenuTabPostion = 0;

            loadFragment(new FlightSearchFragment(isChangeSearch, completeSearchData));
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Scans the attached fragments only while the home tab is active and forwards the data to the
     * first hotel or flight search fragment found; on other tabs nothing happens.
     */
    public void callListingAPI(PopularLineResponse.DataObj.PopularDataObj.PopularInfo data) {
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        // Guards the list before iterating; with no match the loop ends without effect.
        if (fragmentList == null) return;
        for (Fragment frag : fragmentList) {
            if (tabPosition == 0) {
                if (frag instanceof HotelSearchFragment) {
                    ((HotelSearchFragment) frag).callListingAPI(data, false);
                    break;
                } else if (frag instanceof FlightSearchFragment) {
                    ((FlightSearchFragment) frag).callSearchPopularDestination(data);
                    break;
                }
            }
        }
    }

    /**
     * Only a hotel search fragment handles details; if flight search is showing, the data is
     * ignored.
     */
    public void callDetailAPI(PopularLineResponse.DataObj.Recommended.Info data) {
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        if (fragmentList == null) return;
        for (Fragment frag : fragmentList) {
            if (tabPosition == 0) {
                if (frag instanceof HotelSearchFragment) {
                    ((HotelSearchFragment) frag).callDetailAPI(data, false);
                    break;
                }
            }
        }
    }

    /**
     * Only a flight search fragment receives the route text; a hotel fragment ignores it.
     */
    public void setTextdata(PopularLineResponse.DataObj.Route.Info searchItem) {
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        if (fragmentList == null) return;
        for (Fragment frag : fragmentList) {
            if (tabPosition == 0) {
                if (frag instanceof FlightSearchFragment) {
                    ((FlightSearchFragment) frag).setTextData(searchItem);
                    break;
                }
            }
        }
    }

    /**
     * Delegates to onBackPressed: off the home tab it returns to flight search, on the home tab it
     * takes the default back path.
     */
    public void continueAsGuest() {
        onBackPressed();
    }

    /**
     * When fromMenu is true the stored signed-in user and the field are cleared before the login
     * fragment replaces the container; tab indexes are left unchanged.
     */
    public void replaceFragment(boolean fromMenu) {
        Log.e("TAG", "replace fragment Login");
        if (fromMenu) {
            OwayTravelApp.getInstance().clearSignedInUser(this);
            signedUser = null;
        }
        LoginDialogFragment dialogFragment = new LoginDialogFragment(fromMenu);
        FragmentManager transaction = getSupportFragmentManager();
        FragmentTransaction temp_dialog = transaction.beginTransaction();
        temp_dialog.replace(R.id.fragmentContainer, dialogFragment);
        temp_dialog.commit();
    }

    /**
     * Always clears the signed-in user, then shows the login fragment built with false.
     */
    public void replaceFragmentLogout() {
        Log.e("TAG", "replace fragment Login");

        OwayTravelApp.getInstance().clearSignedInUser(this);
        signedUser = null;

        LoginDialogFragment dialogFragment = new LoginDialogFragment(false);
        FragmentManager transaction = getSupportFragmentManager();
        FragmentTransaction temp_dialog = transaction.beginTransaction();
        temp_dialog.replace(R.id.fragmentContainer, dialogFragment);
        temp_dialog.commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads user and access type so changes made while paused take effect.
        signedUser = OwayTravelApp.getInstance().getSignedInUser(this);
        type = OwayTravelApp.getInstance().getAccessType(this);
        // The static copy is what the account tab of the bottom bar passes to AccountMenuFragment.
        FlightUtilV4.type = OwayTravelApp.getInstance().getAccessType(this);
        tabPosition = FlightUtilV4.tabPositon;
        homeMenuPosition= FlightUtilV4.HomeMenuTabPostion;
        // Only the account tab rebuilds its fragment on resume, so tabs 0 and 1 keep what they
        // show. With no signed user, it shows the login fragment.
        if (tabPosition == 2) {

            signedUser = OwayTravelApp.getInstance().getSignedInUser(this);
            if (signedUser != null) {
                binding.toolbar.setVisibility(View.GONE);
                binding.content.homeMenu.menuLayout.setVisibility(View.GONE);
                fragmentView = new AccountMenuFragment(signedUser, FlightUtilV4.type);
                binding.content.bottomNavigation.setSelectedItemId(R.id.navAccount);

            } else {
                fragmentView = new LoginDialogFragment(false);
            }
            loadFragment(fragmentView);
        }
    }

    public void setToolbarVisible() {
        binding.toolbar.setVisibility(View.VISIBLE);
    }

    public void showHomeMenu() {
        binding.content.homeMenu.menuLayout.setVisibility(View.VISIBLE);
        binding.toolbar.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces the container without adding to the back stack, so back presses go through
     * onBackPressed; commit is asynchronous, and like any commit it throws if called after the
     * state is saved.
     */
    public void loadFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragmentContainer, fragment);
        transaction.commit();
    }

    /**
     * Walks the bottom bar's first child, then each item view, then BaselineLayout label holders,
     * and sets the typeface on every TextView inside; a child that is not a ViewGroup in the first
     * two levels throws ClassCastException.
     */
    public void setNavigationTypeface(Typeface typeface) {

        ViewGroup navigationMenuItemView = (ViewGroup) binding.content.bottomNavigation.getChildAt(0);
        for (int i = 0; i < navigationMenuItemView.getChildCount(); i++) {
            ViewGroup itemView = (ViewGroup) navigationMenuItemView.getChildAt(i);
            for (int j = 0; j < itemView.getChildCount(); j++) {
                View label = itemView.getChildAt(j);
                if (label instanceof BaselineLayout) {
                    ViewGroup labelLayout = (BaselineLayout) label;
                    for (int k = 0; k < labelLayout.getChildCount(); k++) {
                        View tv = labelLayout.getChildAt(k);
                        if (tv instanceof TextView) {
                            ((TextView) tv).setTypeface(typeface);
                        }
                    }
                }
            }
        }
    }
}
