package app.res2;

/** A styleable attribute array and the index of its attribute. */
public final class ResourceArrays {
  /**
   * Defaults to 0, the only valid index into the one-element resIdList.
   */
  public static int resIdIndex;
  public static int resIdList[] = {
      0x7f040567,
  };
}
