/*
 * Holds style-attribute identifiers as public static int fields named with the hexadecimal form of
 * their values. The fields are not final, so any class can reassign one and none can be a switch
 * case label.
 */
package app.res2;
/**
 * Identifiers for attributes of styles.
 */
public final class AttrIds {
    // Values.
    // Attributes of styles.
    public static int attr7f01000c = 2130771980;
    public static int attr7f01000d = 2130771981;
    /**
     * attr7f010021 is 0x7f010000 (2130771968) plus 0x21 (33), giving 2130772001; the skip from
     * 0x0d to 0x21 in the names matches the jump from 2130771981.
     */
    public static int attr7f010021 = 2130772001;
    public static int attr7f010022 = 2130772002;
    public static int attr7f010023 = 2130772003;
    public static int attr7f010024 = 2130772004;
    public static int attr7f010026 = 2130772006;
    public static int attr7f01002a = 2130772010;
    public static int attr7f01002b = 2130772011;
    public static int attr7f01002c = 2130772012;
    public static int attr7f01002d = 2130772013;
    public static int attr7f01002e = 2130772014;
    public static int attr7f01002f = 2130772015;
    public static int attr7f010030 = 2130772016;
    public static int attr7f010031 = 2130772017;
    public static int attr7f010032 = 2130772018;
    public static int attr7f010033 = 2130772019;
    public static int attr7f010034 = 2130772020;
    public static int attr7f010035 = 2130772021;
}
