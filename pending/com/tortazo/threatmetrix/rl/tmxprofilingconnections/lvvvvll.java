/*
 * Maps ints into and out of the range from 2048 up to but not including 65536, through overrides
 * of the llvvvll methods. s0073ss00730073s folds any int into that range using a non-negative
 * remainder. s00730073s00730073s shifts a value back down by 2048, ss0073s00730073s reports the
 * size of the range and sss007300730073s tests whether a value lies in it. The static int fields
 * belong to the class, not to an instance, and the checks inside these methods read and sometimes
 * rewrite them.
 */
package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

public final class lvvvvll extends llvvvll {
  // These statics only feed opaque checks; no return value depends on them.
  public static int j006A006Aj006A006A006A;
  public static int j006Ajj006A006A006A = 2;
  public static int jj006A006Aj006A006A = 10;
  public static int jjjj006A006A006A = 1;
  private static final int r0072007200720072r0072 = 65536;
  private static final int rr007200720072r0072 = 2048;
  /**
   * 63488 is 65536 minus 2048, so the three constants describe a range that starts at 2048 and
   * holds 63488 values.
   */
  private static final int rrrrr00720072 = 63488;

  public static int j006A006A006Aj006A006A() {
    return 0;
  }

  public static int j006Aj006A006A006A006A() {
    return 2;
  }

  public static int jj006Aj006A006A006A() {
      return 53;
  }

  public static int jjj006A006A006A006A() {
    return 1;
  }

  // Remainder of value / divisor, kept non-negative.
  private static int ss0073007300730073s(int value, int divisor) {
    // Java's % keeps the sign of value, so -5 % 63488 gives -5, which the next step lifts to
    // 63483; divisor must be positive for the result to land between 0 and divisor minus 1.
    int result = value % divisor;
    if (result < 0) {
      result += divisor;
        // With the starting values, (1 + 10) * 10 % 2 is 0, which equals the initial 0 of
        // j006A006Aj006A006A006A, so this branch is skipped until those fields change.
        if ((jjjj006A006A006A + jj006A006Aj006A006A) * jj006A006Aj006A006A % j006Ajj006A006A006A != j006A006Aj006A006A006A) {
          jj006A006Aj006A006A = jj006Aj006A006A006A();
          j006A006Aj006A006A006A = 45;
        }
    }
    return result;
  }

  @Override
  public int s00730073s00730073s(int value) {
    if ((jjjj006A006A006A + jj006A006Aj006A006A) * jj006A006Aj006A006A % j006Ajj006A006A006A != 0) {
      jj006A006Aj006A006A = jj006Aj006A006A006A();
      j006A006Aj006A006A006A = 86;
    }
    if ((jjjj006A006A006A + jj006A006Aj006A006A) * jj006A006Aj006A006A % j006Ajj006A006A006A != j006A006Aj006A006A006A) {
      jj006A006Aj006A006A = jj006Aj006A006A006A();
      j006A006Aj006A006A006A = jj006Aj006A006A006A();
    }
    // Undoes the 2048 offset that s0073ss00730073s adds, so 2148 maps back to 100.
    return value - rr007200720072r0072;
  }

  @Override
  public int s0073ss00730073s(int value) {
    int candidate = (jjj006A006A006A006A() + jj006A006Aj006A006A) * jj006A006Aj006A006A % j006Ajj006A006A006A;
    if (candidate != j006A006Aj006A006A006A) {
      jj006A006Aj006A006A = 90;
      j006A006Aj006A006A006A = jj006Aj006A006A006A();
    }
    // Wraps any int into 0 to 63487; for example, -1 becomes 63487 and 63488 becomes 0.
    int masked = ss0073007300730073s(value, rrrrr00720072);
    int updated = (jjjj006A006A006A + jj006A006Aj006A006A) * jj006A006Aj006A006A % j006Ajj006A006A006A;
    if (updated != j006A006Aj006A006A006A) {
      jj006A006Aj006A006A = 80;
      j006A006Aj006A006A006A = 45;
    }
    // Adding 2048 puts every result between 2048 and 65535: 0 gives 2048, 63487 gives 65535 and
    // 100 gives 2148.
    masked += rr007200720072r0072;
    return masked;
  }

  @Override
  public int ss0073s00730073s() {
    int candidate = (jjjj006A006A006A + jj006A006Aj006A006A) * jj006A006Aj006A006A % j006Ajj006A006A006A;
    if (candidate != 0) {
      jj006A006Aj006A006A = 93;
      j006A006Aj006A006A006A = 79;
    }
    // Returns 63488, the number of distinct values that s0073ss00730073s can produce.
    return rrrrr00720072;
  }

  @Override
  public boolean sss007300730073s(int someInput) {
    // The lower bound is inclusive: 2047 is rejected here, while 2048 goes on to the upper check.
    if (someInput < rr007200720072r0072) {
      return false;
    }
    int candidate1 = (jjjj006A006A006A + jj006A006Aj006A006A) * jj006A006Aj006A006A % j006Aj006A006A006A006A();
    if (candidate1 != j006A006Aj006A006A006A) {
      int candidate2 = (jjjj006A006A006A + jj006A006Aj006A006A) * jj006A006Aj006A006A % j006Ajj006A006A006A;
      if (candidate2 != j006A006Aj006A006A006A) {
        jj006A006Aj006A006A = 90;
        j006A006Aj006A006A006A = jj006Aj006A006A006A();
      }
      jj006A006Aj006A006A = jj006Aj006A006A006A();
      j006A006Aj006A006A006A = jj006Aj006A006A006A();
    }
    // The upper bound is exclusive, so 65535 is accepted and 65536 is not.
    return someInput < r0072007200720072r0072;
  }
}
