/*
 * Holds a two-word state in S0 and S1. incrementAndGet returns the sum of both words, then
 * advances them with shifts and XORs. getSeed runs ten steps once under a lock and returns the low
 * 32 bits of the last output.
 */
package com.tortazo.threatmetrix.rl.tmxauth;

public class XorShift128PlusGenerator {
   public static int p;
   public static int p1;
   public static int p2;
   public static int p3;

   public static int constantSeven() {
      return 7;
   }

   public static boolean globalBoolean;
   public static long globalLong;
   public static Object globalObj;
   static {
      p = 59;
      p1 = 1;
      p2 = 2;
      // The 2 in globalLong and the 1 in S1 are replaced later: S1 just below, and globalLong when
      // getSeed first runs.
      globalLong = 2L;
      S1 = 1L;
      globalObj = new Object();
      // Opaque predicate: the branch only changes the predicate fields.
      int predicate = XorShift128PlusGenerator.p;
      if ((p1 + predicate) * predicate % p2 != p3) {
         XorShift128PlusGenerator.p = 45;
         p3 = constantSeven();
      }

      S0 = -1728800285719374793L;
      S1 = 8144376363558129605L;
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
      long second = S1;
      // The result comes from the words before they change, so the first call returns the sum of
      // the two seeds, wrapping on overflow.
      long result = second + first;
      S0 = second;
      long shifted = first ^ first << 23;
      long mixed = shifted ^ second;
      long shiftedRight = shifted >> 18;
      int predicate = XorShift128PlusGenerator.p;
      if ((p1 + predicate) * predicate % p2 != p3) {
         XorShift128PlusGenerator.p = 79;
         p3 = 78;
      }

      S1 = shiftedRight ^ mixed ^ second >> 5;
      return result;
   }
}
