/*
 * Holds string resource IDs as public static int fields that are not final, so any code can read
 * or reassign them.
 */
package app.res2;
/** String resource IDs; each field is named after its entry index. */
public final class StringIds {
  /**
   * Each value is 0x7f13 followed by the field's number in hex in the low 16 bits, so 12 becomes
   * 0x000c here.
   */
  public static int string12 = 0x7f13000c;
  public static int string13 = 0x7f13000d;
  public static int string303 = 0x7f13012f;
  public static int string308 = 0x7f130134;
  public static int string311 = 0x7f130137;
  public static int string327 = 0x7f130147;
  public static int string328 = 0x7f130148;
  public static int string329 = 0x7f130149;
  public static int string330 = 0x7f13014a;
  public static int string331 = 0x7f13014b;
  public static int string335 = 0x7f13014f;
  public static int string336 = 0x7f130150;
  public static int string337 = 0x7f130151;
  public static int string338 = 0x7f130152;
  public static int string369 = 0x7f130171;
  public static int string630 = 0x7f130276;
  /**
   * The same rule holds past 1024: 1240 is 0x04d8.
   */
  public static int string1240 = 0x7f1304d8;
  public static int string1242 = 0x7f1304da;
  public static int string1243 = 0x7f1304db;
  public static int string1245 = 0x7f1304dd;
  public static int string1248 = 0x7f1304e0;
  public static int string1257 = 0x7f1304e9;
  public static int string1258 = 0x7f1304ea;
  public static int string1259 = 0x7f1304eb;
}
