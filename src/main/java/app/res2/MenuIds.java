package app.res2;

/** Menu resource IDs; each field is named after its entry index. */
public final class MenuIds {
  /**
   * Type byte 0x0e; menu3 is 0x7f0e0003, entry index 3.
   */
  public static int menu3 = 0x7f0e0003;
  public static int menu5 = 0x7f0e0005;
}
