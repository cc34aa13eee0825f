package resources;

import com.mobile.oway.myapplication.R;

/**
 * Layouts.
 */
public final class Layouts {
    public static int busAddTraveller = R.layout.bus_add_traveller;
    public static int destinationAddTraveller = R.layout.destination_add_traveller;
    public static int k_act_add_update_sub_agent = R.layout.k_act_add_update_sub_agent;
    public static int k_act_subagent_info = R.layout.k_act_subagent_info;
}
