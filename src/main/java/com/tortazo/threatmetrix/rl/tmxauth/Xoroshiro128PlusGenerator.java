/*
 * Steps a two-word state in S0 and S1. incrementAndGet returns the sum of the old words and
 * replaces them using rotateLeft, shifts and XORs. getSeed caches the low 32 bits of the tenth
 * output under a lock, once.
 */
package com.tortazo.threatmetrix.rl.tmxauth;

public class Xoroshiro128PlusGenerator {
   public static int p;
   public static int p1;
   public static int p2;
   public static int p3;

   public static int constantFortyEight() {
      return 48;
   }

   public static long rotateLeft(long value, int distance) {
      long shifted = value << distance;
      int predicate = Xoroshiro128PlusGenerator.p;
      if ((p1 + predicate) * predicate % p2 != p3) {
         Xoroshiro128PlusGenerator.p = 8;
         p3 = 86;
      }

      // Precedence makes the right-shift count 64 - distance; this is meaningful for distances 1
      // to 63, since Java masks long shift counts to six bits.
      return value >> 64 - distance | shifted;
   }

   public static boolean globalBoolean;
   public static long globalLong;
   public static Object globalObj;
   static {
      p = 67;
      p1 = 1;
      p2 = 2;
      S1 = 1L;
      // Opaque predicate: the branch only changes the predicate fields.
      int predicate = Xoroshiro128PlusGenerator.p;
      if ((p1 + predicate) * predicate % p2 != p3) {
         Xoroshiro128PlusGenerator.p = 98;
         p3 = constantFortyEight();
      }

      globalLong = 2L;
      globalObj = new Object();
      S0 = 2354480833406353603L;
      S1 = 8475564186861956359L;
   }

   public static int getSeed() {
      if (!globalBoolean) {
         synchronized(globalObj) {
            if (!globalBoolean) {
               for(long seed = 0L; seed < 10L; ++seed) {
                  globalLong = incrementAndGet();
               }

               globalBoolean = true;
            }
         }
      }

      return (int)globalLong;
   }

   public static long S0;
   public static long S1;

   public static long incrementAndGet() {
      long first = S0;
      int predicate = constantFortyEight();
      // The input here is the constant 48, so (1 + 48) * 48 % 2 is 0 while p1 is 1 and p2 is 2,
      // and the branch does not run.
      if ((p1 + predicate) * predicate % p2 != 0) {
         p = 1;
         p3 = 66;
      }

      long second = S1;
      long mixed = second ^ first;
      // Both new words come from first and mixed, which are read before either field is
      // overwritten.
      S0 = rotateLeft(first, 55) ^ mixed ^ mixed << 14;
      S1 = rotateLeft(mixed, 36);
      return first + second;
   }
}
