package app.res2;

import com.mobile.oway.myapplication.R;

/**
 * Texts.
 */
public final class Strings {
    public static int child = R.string.child;
    public static int date_of_birth = R.string.date_of_birth;
    public static int emptyField = R.string.emptyField;
    public static int emptyFields = R.string.emptyFields;
    public static int emptyFromOrTo = R.string.emptyFromOrTo;
    public static int infant = R.string.infant;
    public static int nrc_number = R.string.nrc_number;
    public static int one_way = R.string.one_way;
    public static int passport_number = R.string.passport_number;
    public static int round_trip = R.string.round_trip;
    public static int sameFromAndTo = R.string.sameFromAndTo;
}
