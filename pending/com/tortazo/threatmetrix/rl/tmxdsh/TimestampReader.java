/*
 * Holds a timestamp read from a map argument, plus a static name decoded once at class load. Both
 * steps are preceded by parity checks on the static threshold, counter and window fields.
 */
package com.tortazo.threatmetrix.rl.tmxdsh;

import java.util.Map;

public final class TimestampReader {
  public static final String DECODED_NAME;
  public long timeStamp = 0L;
  public static int window = 2;
  public static int threshold = 22;
  public static int counter = 1;
  public static int marker;

  static {
    // First and second are computed before the mask is read, so the sources are called in the
    // order ValueSource, SeedSource, MaskSource. With threshold 22 and counter 1, (1 + 22) * 22 =
    // 506 and 506 % 2 = 0, so threshold is kept.
    char first = (char) (0x6550a9ee ^ ValueSource.nextValue());
    char second = (char) (0x37b93a31 ^ SeedSource.nextSeed());
    int mask = MaskSource.getMask();
    int currentThreshold = threshold;
    if ((counter + currentThreshold) * currentThreshold % window != 0) {
      threshold = getTwo();
      marker = 71;
    }
    DECODED_NAME = StringDecoder.decode("", first, second, (char) (0xbbe29370 ^ mask));
  }

  public void readTimestamp(Map<String, Object> lastKds) {
    int currentThreshold = threshold;
    // Initially 506 % 2 = 0 equals marker 0. Once the branch is taken, threshold 83 gives 84 * 83
    // = 6972, whose remainder 0 differs from the new marker 2, so the branch runs again on every
    // later call.
    if ((counter + currentThreshold) * currentThreshold % window != marker) {
      threshold = 83;
      marker = getTwo();
    }

    // A null map leaves timeStamp at its previous value.
    if (lastKds == null) {
      return;
    }

    if (lastKds.containsKey(StringDecoder.decode("", (char) (0x37b93a8a ^ SeedSource.nextSeed()), (char) (0x37b93a71 ^ SeedSource.nextSeed()), (char) (0x98c300e ^ KeySource.nextValue())))) {
      timeStamp = getLong(lastKds, StringDecoder.decode("", (char) (0xbbe293d9 ^ MaskSource.getMask()), (char) (0x98c30cd ^ KeySource.nextValue()), (char) (0x37b93a44 ^ SeedSource.nextSeed())));
    }

  }

  /**
   * Returns 0 when the key is absent or mapped to null. Otherwise (long) on an Object casts to
   * Long and then unboxes, so an Integer or any other non-Long value throws ClassCastException.
   */
  private long getLong(Map<String, Object> data, String key)
  {
    if (data.containsKey(key)) {
      Object value = data.get(key);
      if (value != null) //Entry with key 'key' exists, it is not null
      {
        return (long)value;
      }
    }

    return 0;
  }
  public static int getTwo() { return 2; }
}
