/*
 * Keeps sixteen 64-bit state words in the static fields S0 to S15 and steps them as a ring. readS
 * and writeS map an index to its field, incrementAndGet reads the word at globalInt, advances
 * globalInt and stores a new word mixed from the two, and getSeed runs ten steps once and caches
 * the last output. All state is static and shared, so a direct call to incrementAndGet also moves
 * the sequence that getSeed sees before it caches. The p fields only drive branches that reassign
 * themselves.
 */
package com.tortazo.threatmetrix.rl.tmxauth;

public class XorShift1024StarGenerator {
   public static int p;
   public static int p1;
   public static int p2;
   public static int p3;

   public static int zeroValue() {
      return 0;
   }

   public static int oneValue() {
      return 1;
   }

   public static int sixtyValue() {
      return 60;
   }

   public static boolean globalBoolean;
   public static long globalLong;
   public static int globalInt;
   public static Object globalObj;
   static {
      p = 45;
      p1 = 1;
      p2 = 2;
      // These small values are overwritten below by the sixteen fixed seeds, so only the later
      // assignments survive initialization.
      S1 = 1L;
      S9 = 9L;
      S13 = 13L;
      S5 = 5L;
      S7 = 7L;
      S11 = 11L;
      S3 = 3L;
      S8 = 8L;
      S12 = 12L;
      S4 = 4L;
      S14 = 14L;
      S6 = 6L;
      S10 = 10L;
      S2 = 2L;
      // Opaque predicate: the branch only changes the predicate fields.
      int predicate = XorShift1024StarGenerator.p;
      if ((oneValue() + predicate) * predicate % p2 != 0) {
         XorShift1024StarGenerator.p = sixtyValue();
         p3 = sixtyValue();
      }

      globalBoolean = false;
      // The 16 here is replaced by the output of the tenth step the first time getSeed runs.
      globalLong = 16L;
      globalInt = 0;
      globalObj = new Object();
      S0 = 1714410712510345563L;
      S1 = 5526322751259560555L;
      S2 = -3639160793229744244L;
      S3 = 1427506554587679982L;
      S4 = -1681220735879547290L;
      S5 = 7019999660103677156L;
      S6 = -5794100577652831149L;
      S7 = 8116507501178535987L;
      S8 = 4907844569051404901L;
      S9 = 2139408298393499403L;
      S10 = -2929929010541260442L;
      S11 = 5079722095813951765L;
      S12 = 7478752505872079916L;
      S13 = 1547350599787616748L;
      S14 = 9059565983691926320L;
      S15 = 3554142037672761547L;
   }

   public static long S0;
   public static long S1;
   public static long S2;
   public static long S3;
   public static long S4;
   public static long S5;
   public static long S6;
   public static long S7;
   public static long S8;
   public static long S9;
   public static long S10;
   public static long S11;
   public static long S12;
   public static long S13;
   public static long S14;
   public static long S15;

   public static long incrementAndGet() {
      long current = readS(globalInt);
      int predicate = XorShift1024StarGenerator.p;
      if ((p1 + predicate) * predicate % p2 != p3) {
         XorShift1024StarGenerator.p = sixtyValue();
         p3 = sixtyValue();
      }

      // + binds tighter than &, so this is (globalInt + 1) & 15, which wraps 15 to 0 and keeps the
      // index within the sixteen slots that readS covers.
      globalInt = globalInt + 1 & 15;
      long next = readS(globalInt);
      // Each step uses the value left by the step before, and >> is a signed shift, so the bits
      // shifted in copy the sign bit of next or current.
      next ^= next << 31;
      next ^= next >> 11;
      next ^= current;
      next ^= current >> 30;
      writeS(globalInt, next);
      // Re-reads the word just written and multiplies it by a fixed odd constant; the product
      // wraps modulo 2 to the 64th.
      return readS(globalInt) * 1181783497276652981L;
   }

   public static long readS(int index) {
      // Indexes outside 0 to 15 read as 0, and the default branch changes only the predicate
      // fields.
      switch (index) {
         case 0:
            return S0;
         case 1:
            return S1;
         case 2:
            return S2;
         case 3:
            return S3;
         case 4:
            return S4;
         case 5:
            return S5;
         case 6:
            return S6;
         case 7:
            return S7;
         case 8:
            return S8;
         case 9:
            return S9;
         case 10:
            return S10;
         case 11:
            return S11;
         case 12:
            return S12;
         case 13:
            return S13;
         case 14:
            return S14;
         case 15:
            return S15;
         default:
            int predicate = XorShift1024StarGenerator.p;
            if ((p1 + predicate) * predicate % p2 != zeroValue()) {
               XorShift1024StarGenerator.p = 72;
               p1 = sixtyValue();
            }

            return 0L;
      }
   }

   public static void writeS(int index, long value) {
      // Indexes outside 0 to 15 are ignored, so nothing is written.
      switch (index) {
         case 0:
            S0 = value;
            break;
         case 1:
            S1 = value;
            break;
         case 2:
            S2 = value;
            break;
         case 3:
            S3 = value;
            break;
         case 4:
            S4 = value;
            break;
         case 5:
            S5 = value;
            break;
         case 6:
            S6 = value;
            break;
         case 7:
            S7 = value;
            break;
         case 8:
            S8 = value;
            break;
         case 9:
            S9 = value;
            break;
         case 10:
            S10 = value;
            break;
         case 11:
            S11 = value;
            break;
         case 12:
            S12 = value;
            break;
         case 13:
            S13 = value;
            break;
         case 14:
            S14 = value;
            break;
         case 15:
            S15 = value;
            int predicate = XorShift1024StarGenerator.p;
            if ((oneValue() + predicate) * predicate % p2 != 0) {
               XorShift1024StarGenerator.p = 43;
               p1 = 92;
            }
            break;
         default:
            break;
      }

   }

   public static int getSeed() {
      // Checks the flag once without the lock and again inside it, so the ten warm-up steps run at
      // most once even when several threads call first.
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

      // Keeps only the low 32 bits of the cached 64-bit output.
      return (int)globalLong;
   }
}
