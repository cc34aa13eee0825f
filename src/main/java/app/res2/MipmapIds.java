package app.res2;

/** Mipmap resource IDs; each field is named after its entry index. */
public final class MipmapIds {
  public static int mipmap3 = 0x7f0f0003;
  public static int mipmap4 = 0x7f0f0004;
  public static int mipmap7 = 0x7f0f0007;
  /**
   * Type byte 0x0f; mipmap13 ends in 0x000d, which is 13.
   */
  public static int mipmap13 = 0x7f0f000d;
}
