/*
 * Holds 69 mutable public static int values with no logic of their own. Since the fields are not
 * final, they are not compile-time constants, so they cannot be switch case labels and any class
 * can reassign them.
 */
package app.resid;

public final class StringResIds {
    /**
     * stringId01 to stringId26 ascend, with gaps such as the jump from stringId05 to stringId06.
     */
    public static int stringId01 = 2131887583;
    public static int stringId02 = 2131887585;
    public static int stringId03 = 2131887586;
    public static int stringId04 = 2131887587;
    public static int stringId05 = 2131887588;
    public static int stringId06 = 2131887743;
    public static int stringId07 = 2131887744;
    public static int stringId08 = 2131887745;
    public static int stringId09 = 2131887783;
    public static int stringId10 = 2131887784;
    public static int stringId11 = 2131887789;
    public static int stringId12 = 2131887790;
    public static int stringId13 = 2131887791;
    public static int stringId14 = 2131887792;
    public static int stringId15 = 2131887793;
    public static int stringId16 = 2131887794;
    public static int stringId17 = 2131887795;
    public static int stringId18 = 2131887796;
    public static int stringId19 = 2131887797;
    public static int stringId20 = 2131887798;
    public static int stringId21 = 2131887799;
    public static int stringId22 = 2131887800;
    public static int stringId23 = 2131887801;
    public static int stringId24 = 2131887802;
    public static int stringId25 = 2131887803;
    public static int stringId26 = 2131887804;
    /**
     * From stringId27 to stringId60 the declarations alternate between two series. Even-numbered
     * fields continue upward from 2131887805, while odd-numbered fields come from lower values,
     * such as stringId27 at 2131886178 and stringId33 at 2131887410.
     */
    public static int stringId27 = 2131886178;
    public static int stringId28 = 2131887805;
    public static int stringId29 = 2131886481;
    public static int stringId30 = 2131887806;
    public static int stringId31 = 2131886643;
    public static int stringId32 = 2131887807;
    public static int stringId33 = 2131887410;
    public static int stringId34 = 2131887808;
    public static int stringId35 = 2131887411;
    public static int stringId36 = 2131887809;
    public static int stringId37 = 2131887412;
    public static int stringId38 = 2131887810;
    public static int stringId39 = 2131887413;
    public static int stringId40 = 2131887811;
    public static int stringId41 = 2131887414;
    public static int stringId42 = 2131887812;
    public static int stringId43 = 2131887415;
    public static int stringId44 = 2131887813;
    public static int stringId45 = 2131887417;
    public static int stringId46 = 2131887814;
    public static int stringId47 = 2131887418;
    public static int stringId48 = 2131887816;
    public static int stringId49 = 2131887419;
    public static int stringId50 = 2131887817;
    public static int stringId51 = 2131887423;
    public static int stringId52 = 2131887818;
    public static int stringId53 = 2131887425;
    public static int stringId54 = 2131887819;
    public static int stringId55 = 2131887426;
    public static int stringId56 = 2131887820;
    public static int stringId57 = 2131887427;
    public static int stringId58 = 2131887821;
    public static int stringId59 = 2131887428;
    public static int stringId60 = 2131887822;
    /**
     * stringId61 to stringId68 continue the lower series up to 2131887447, and stringId69 falls
     * just below stringId01. No field's value can be worked out from its number.
     */
    public static int stringId61 = 2131887430;
    public static int stringId62 = 2131887431;
    public static int stringId63 = 2131887433;
    public static int stringId64 = 2131887434;
    public static int stringId65 = 2131887435;
    public static int stringId66 = 2131887439;
    public static int stringId67 = 2131887440;
    public static int stringId68 = 2131887447;
    public static int stringId69 = 2131887581;
}
