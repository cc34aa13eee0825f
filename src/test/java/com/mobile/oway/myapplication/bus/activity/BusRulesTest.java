package com.mobile.oway.myapplication.bus.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.TestBackend;
import com.mobile.oway.myapplication.bus.response.BusRoute;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.booking.BusSession;
import app.bus.api.TimeSlots;
import app.bus.oneway.OnewayBusFragment;
import app.config2.TravelHelper;

/** Rules of the bus search and price: a route without buses, the filter lists, fares times passengers. */
@RunWith(RobolectricTestRunner.class)
public class BusRulesTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Before
    public void freshApp() {
        BusSession.resetSearch();
    }

    @Test
    public void aRouteWithoutBusesOpensTheNoRouteScreen() {
        BusActivity bus = BusSteps.openBusScreen();
        View page = BusSteps.openTab(bus, 0, OnewayBusFragment.class).getView();
        BusSteps.pickCity(bus, ((TextInputLayout) page.findViewById(R.id.from_city_layout)).getEditText(), "Taunggyi");
        BusSteps.pickCity(bus, ((TextInputLayout) page.findViewById(R.id.to_city_layout)).getEditText(), "Mawlamyine");
        Intent next = BusSteps.search(bus, page.findViewById(R.id.main_search_button));
        assertEquals(NoBusRouteActivity.class.getName(), next.getComponent().getClassName());
        NoBusRouteActivity none = Robolectric.buildActivity(NoBusRouteActivity.class, next).setup().get();
        assertEquals("Taunggyi", ((TextView) none.findViewById(R.id.originText)).getText().toString());
    }

    @Test
    public void theAmenityFilterKeepsOnlyBusesThatHaveIt() {
        BusSearchResultActivity results = BusSteps.searchOneWay();
        results.findViewById(R.id.filter_label).performClick();
        BusFilterActivity filters = Robolectric.buildActivity(BusFilterActivity.class, BusSteps.next(results, "the filter screen")).setup().get();
        BusSteps.row(filters.findViewById(R.id.Al_rl_price_list), "Blanket").findViewById(R.id.checkBox).performClick();
        filters.findViewById(R.id.Al_bt_Done).performClick();
        RecyclerView list = results.findViewById(R.id.results_list);
        TestBackend.waitUntil("the filtered list", () -> list.getAdapter().getItemCount() == 1);
        TimeSlots.getInstance().getArrivalTimes().clear();
        BusRoute left = ((app.bus.adapter.BusRouteAdapter) list.getAdapter()).getRoutes().get(0);
        assertEquals("GH-101", left.getBusNumber());
    }

    @Test
    public void faresAreCountedPerAdultAndChild() {
        BusActivity bus = BusSteps.openBusScreen();
        View page = BusSteps.openTab(bus, 0, OnewayBusFragment.class).getView();
        page.findViewById(R.id.btn_passengers).performClick();
        BusSteps.idle();
        View sheet = ((DialogFragment) bus.getSupportFragmentManager().findFragmentByTag("bottomsheetdiaog")).getView();
        sheet.findViewById(R.id.plus_btn_adult).performClick();
        sheet.findViewById(R.id.plus_btn_child).performClick();
        Intent found = BusSteps.search(bus, page.findViewById(R.id.main_search_button));
        BusSearchResultActivity results = Robolectric.buildActivity(BusSearchResultActivity.class, found).setup().get();

        BusConfirmActivity confirm = BusSteps.pickAndConfirm(results, "08:00");
        // LL-201 local fare 18000, a child pays 75%: 2 x 18000 + 13500
        assertEquals("MMK " + TravelHelper.formatPriceForCurrency(36000, confirm), ((TextView) confirm.findViewById(R.id.tv_adult_price)).getText().toString());
        assertEquals("MMK " + TravelHelper.formatPriceForCurrency(13500, confirm), ((TextView) confirm.findViewById(R.id.tv_child_price)).getText().toString());
        assertEquals("MMK " + TravelHelper.formatPriceForCurrency(49500, confirm), ((TextView) confirm.findViewById(R.id.tv_total)).getText().toString());
    }
}
