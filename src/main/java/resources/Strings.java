package resources;

import com.mobile.oway.myapplication.R;

/**
 * Texts.
 */
public final class Strings {
    public static int adultDescription = R.string.adultDescription;
    public static int adultLabel = R.string.adultLabel;
    public static int childDescription = R.string.childDescription;
    public static int childLabel = R.string.childLabel;
    public static int enteremail = R.string.enteremail;
    public static int enteremaillabel = R.string.enteremaillabel;
    public static int enterfullnamehint = R.string.enterfullnamehint;
    public static int enterlast_name = R.string.enterlast_name;
    public static int infantDescription = R.string.infantDescription;
    public static int infantLabel = R.string.infantLabel;
    public static int salutation_miss = R.string.salutation_miss;
    public static int salutation_mr = R.string.salutation_mr;
    public static int salutation_ms = R.string.salutation_ms;
    public static int subagententerlastname = R.string.subagententerlastname;
    public static int subagentphoneno = R.string.subagentphoneno;
    public static int travellersTitle = R.string.travellersTitle;
    public static int updatesiabplanbtn = R.string.updatesiabplanbtn;
    public static int updatesiabproducteditcancel = R.string.updatesiabproducteditcancel;
    public static int updatesiabproducteditmode = R.string.updatesiabproducteditmode;
    public static int updatesiabproducttitle = R.string.updatesiabproducttitle;
}
