package app.res2;

/**
 * Identifiers for compositions of views set or included in other compositions.
 */
public final class LayoutIds {
    // Values.
    public static int layout7f030001 = 2130903041;
    /**
     * As with the other fields, 0x7f030000 is 2130903040, and adding 0x02 gives 2130903042.
     */
    public static int layout7f030002 = 2130903042;
    public static int layout7f030003 = 2130903043;
    public static int layout7f030007 = 2130903047;
    public static int layout7f030008 = 2130903048;
    public static int layout7f03000a = 2130903050;
    public static int layout7f03000b = 2130903051;
    public static int layout7f03000c = 2130903052;
    public static int layout7f03000d = 2130903053;
    public static int layout7f03000e = 2130903054;
    public static int layout7f030010 = 2130903056;
    public static int layout7f030012 = 2130903058;
    public static int layout7f030016 = 2130903062;
    /**
     * 0x17 is 23, so 2130903040 + 23 gives 2130903063.
     */
    public static int layout7f030017 = 2130903063;
}
