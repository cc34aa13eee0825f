package res;

import com.mobile.oway.myapplication.R;

/**
 * Identifiers of views.
 */
public final class ResIds {
    public static int backButton = R.id.backButton;
    public static int bottomPanel = R.id.bottomPanel;
    public static int closePanelButton = R.id.closePanelButton;
    public static int currencyMenuItem = R.id.currencyMenuItem;
    public static int dateText = R.id.dateText;
    public static int destinationText = R.id.destinationText;
    public static int emptyLayout = R.id.emptyLayout;
    public static int fabLayout = R.id.fabLayout;
    public static int filterButtonLayout = R.id.filterButtonLayout;
    public static int filterIcon = R.id.filterIcon;
    public static int filterLayout = R.id.filterLayout;
    public static int filterPanel = R.id.filterPanel;
    public static int filterRecyclerView = R.id.filterRecyclerView;
    public static int filterText = R.id.filterText;
    public static int fragmentContainer = R.id.fragmentContainer;
    public static int headerLayout = R.id.headerLayout;
    public static int hotelCountText = R.id.hotelCountText;
    public static int hotelRecyclerView = R.id.hotelRecyclerView;
    public static int priceText = R.id.priceText;
    public static int resultLayout = R.id.resultLayout;
    public static int searchButton = R.id.searchButton;
    public static int searchIcon = R.id.searchIcon;
    public static int searchLayout = R.id.searchLayout;
    public static int searchText = R.id.searchText;
    public static int summaryText = R.id.summaryText;
    public static int titleText = R.id.titleText;
    public static int toolbar4 = R.id.toolbar4;
}
