/*
 * Treats the code points 2048 to 65535 as one range. matches tests whether a code point is in it.
 * getShift wraps any int index onto a code point in the range, and getMask maps a code point back
 * to its offset from 2048, so getMask(getShift(i)) always lands in [0, 63488). getPriority returns
 * the range size, 63488. The branches on l, p, p2 and p3 only reassign those same fields and never
 * alter a return value.
 */
package com.tortazo.threatmetrix.rl.tmxauth;

public final class ThreeByteCodePointRange extends CodePointRange {
   public static int l = 1;
   public static int p = 69;
   public static int p3;
   public static int p2 = 2;

   private static final int RANGE_END = 65536;
   private static final int RANGE_START = 2048;
   private static final int RANGE_SIZE = 63488;

   public static int constantTwo() {
      return 2;
   }

   public static int constantEleven() {
      return 11;
   }

   public static int constantOne() {
      return 1;
   }

   /**
    * Returns a value in [0, divisor) for a positive divisor, unlike Java's %, which keeps the
    * dividend's sign; e.g. -5 % 63488 is -5, and adding 63488 gives 63483.
    */
   private static int floorModulo(int dividend, int divisor) {
      // Opaque predicate: the branch only changes the predicate fields.
      int predicate = ThreeByteCodePointRange.p;
      // While l is 1, p2 is 2 and p3 is 0, this test is false, since (1 + p) * p is a product of
      // two consecutive integers and so even.
      if ((l + predicate) * predicate % p2 != 0) {
         ThreeByteCodePointRange.p = constantEleven();
         p3 = constantEleven();
      }

      int result = dividend % divisor;
      if (result < 0) {
         result += divisor;
         int nextPredicate = ThreeByteCodePointRange.p;
         if ((l + nextPredicate) * nextPredicate % p2 != p3) {
            ThreeByteCodePointRange.p = 50;
            p3 = constantEleven();
         }
      }

      return result;
   }

   @Override
   public int getPriority() {
      int predicate = ThreeByteCodePointRange.p;
      int one = l;
      if ((predicate + one) * predicate % p2 != p3) {
         ThreeByteCodePointRange.p = constantEleven();
         p3 = constantEleven();
      }

      if ((one + predicate) * predicate % p2 != 0) {
         ThreeByteCodePointRange.p = constantEleven();
         p3 = 59;
      }

      return 63488;
   }

   @Override
   public boolean matches(int codePoint) {
      if (codePoint < 2048) {
         int predicate = ThreeByteCodePointRange.p;
         if ((l + predicate) * predicate % p2 != p3) {
            ThreeByteCodePointRange.p = 97;
            p3 = constantEleven();
         }

         return false;
      }

      return codePoint < 65536;
   }

   @Override
   public int getShift(int index) {
      // E.g. index 63489 wraps to 1 and becomes 2049, and index -1 wraps to 63487 and becomes
      // 65535, the top of the range.
      int result = floorModulo(index, 63488);
      int predicate = ThreeByteCodePointRange.p;
      if ((l + predicate) * predicate % constantTwo() != p3) {
         ThreeByteCodePointRange.p = 32;
         p3 = constantEleven();
      }

      result += 2048;
      return result;
   }

   @Override
   public int getMask(int codePoint) {
      int predicate = ThreeByteCodePointRange.p;
      if ((l + predicate) * predicate % p2 != 0) {
         ThreeByteCodePointRange.p = 50;
         p3 = constantEleven();
      }

      codePoint -= 2048;
      predicate = ThreeByteCodePointRange.p;
      if (predicate * (constantOne() + predicate) % constantTwo() != 0) {
         ThreeByteCodePointRange.p = constantEleven();
         p3 = constantEleven();
      }

      return codePoint;
   }
}
