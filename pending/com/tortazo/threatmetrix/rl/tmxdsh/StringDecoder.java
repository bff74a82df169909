/*
 * Turns an encoded string back into text by running it through one of ten single-key or eight
 * two-key decoders, chosen by a char index into lists whose order is fixed by a seeded shuffle.
 * Each public decode call first runs initTables, which builds the shared 46-char key table and
 * both decoder lists on the first call only, so setSeed affects decoder order only if it runs
 * before the first decode. Every decoder walks the input by code point, shifts each point's offset
 * from its range base by an amount derived from the keys, the position and sometimes the key
 * table, then passes the result to wrapToRange. A failed lookup or decode yields an empty string,
 * and every result is interned. The scattered parity checks compute (n + 1) * n % 2, which is 0
 * for any int n because consecutive integers multiply to an even number, so with the initial field
 * values their branches are skipped.
 */
package com.tortazo.threatmetrix.rl.tmxdsh;

import androidx.compose.foundation.text.a_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Decodes obfuscated strings with one of a set of decoders, picked by index
 * from lists that are shuffled with a seed.
 */
public class StringDecoder {

    /**
     * baseValue, multiplier, counter and guard feed the (baseValue + counter) * counter %
     * multiplier checks below; with baseValue 1 the product is of two consecutive integers and so
     * even, giving remainder 0 while multiplier is 2.
     */
    public static int baseValue = 1;
    public static int multiplier = 2;
    public static int counter = 30;
    public static int guard;
    /**
     * True means the tables still need building: initTables runs its body only while this is true
     * and then sets it to false.
     */
    public static boolean initialized = true;

    static {
 // With the initial values (1 + 30) * 30 = 930 and 930 % 2 is 0, so neither block changes counter
 // or guard when the class loads.
 if (((baseValue+counter)*counter)%multiplier!=0){
  counter = twentySeven();
  guard = twentySeven();
 }
 initialized = true;
 if (((baseValue+counter)*counter)%multiplier!=0){
  counter = twentySeven();
  guard = twentySeven();
 }
    }

    /**
     * Filled by initTables in a seed-dependent order, so what callers select with the decoder char
     * is a position in this list, not a fixed decoder type.
     */
    private static List<SingleKeyDecoder> decoders;
    private static List<TripleKeyDecoder> tripleDecoders;

    /**
     * Shared 46-entry table built once by initTables and read by the table-based decoders at index
     * i % 46, so its entries repeat every 46 code points; it is null until initTables has run.
     */
    private static char[] keyTable;
    /**
     * Read only when initTables shuffles, so changing it after the first decode leaves the decoder
     * order as it was; setSeed keeps it within 0 to 128.
     */
    private static int seed=72;

    /**
     * Runs initTables, then looks up the decoder at the shuffled position given by the decoder
     * char and applies it with key; the char widens to an int index, so any value outside 0 to 9
     * makes get throw, which is caught.
     */
    private static String decodeWithDecoder(String data, char key, char decoder) {
        initTables();
        SingleKeyDecoder chosenDecoder;
        try {
            chosenDecoder = decoders.get(decoder);
        } catch (Exception e) {
            // An index outside the ten entries ends here with an empty string instead of an
            // exception reaching the caller.
            return "";
        }
        if (((baseValue+counter)*counter)%multiplier!=0){
         counter = 69;
         guard = 6;
        }
        String decodedString;
        try {
            // Any exception from the decoder, including the NullPointerException from in.length()
            // when data is null, becomes an empty result in the catch below.
            decodedString = chosenDecoder.decode(data, key);
        } catch (Exception e) {
            return "";
        }
        // two() returns 2 and guard starts at 0, which matches the even remainder, so this block
        // is skipped with the initial values.
        if (((baseValue+counter)*counter)%two()!=guard){
         counter = twentySeven();
         guard = 19;
        }
        return decodedString;
    }

    /**
     * Interning makes equal decoded strings share one instance, and this includes the empty string
     * returned on any failure.
     */
    public static String decode(String data, char key, char decoder) {
        return decodeWithDecoder(data, key, decoder).intern();
    }


    /**
     * Same as the three-argument form, but it selects from the eight two-key decoders and passes
     * key2 as their second key.
     */
    public static String decode(String data, char key, char key2, char decoder) {
        return decodeWithTriple(data, key, key2, decoder).intern();
    }

    /**
     * Returns the shared array itself, not a copy, so a caller that writes into it changes what
     * every table-based decoder reads afterwards.
     */
    public static char[] keyTable() {
        char[] retVal = keyTable;
        if (((one()+counter)*counter)%multiplier!=guard) {
            counter =6;
            guard = twentySeven();
        }
        return retVal;
    }

    /**
     * Mirrors decodeWithDecoder for the two-key list: a decoder index outside 0 to 7, or any
     * exception while decoding, returns an empty string.
     */
    private static String decodeWithTriple(String data, char key, char key2, char decoder) {
        initTables();
        if (((one()+counter)*counter)%multiplier!=0){
         counter =twentySeven();
         guard=56;
        };
        TripleKeyDecoder chosenDecoder;
        try {
            chosenDecoder = tripleDecoders.get(decoder);
        } catch (Exception e) {
            return "";
        }
        if (((baseValue+counter)*counter)%two()!=0){
         counter =twentySeven();
         guard=21;
        };
        try {
            return chosenDecoder.decode(data, key, key2);
        } catch (Exception e) {
        }
        return "";
    }

    // Builds the key table and both decoder lists once, then shuffles the lists with the seed.
    private static synchronized void initTables() {
        // Together with synchronized, this flag lets concurrent first callers build the tables
        // once; later calls take the lock only to see false and return.
        if (!initialized) {
            return;
        }
        initialized = false;
        char[] charTable = new char[46];
        charTable[0] = (char) 0x0000;
        charTable[1] = (char) 0x6295;
        charTable[2] = (char) 0x6227;
        charTable[3] = (char) 0x61c7;
        charTable[4] = (char) 0x5f7b;
        charTable[5] = (char) 0x5f27;
        charTable[6] = (char) 0x5e8b;
        charTable[7] = (char) 0x5c77;
        charTable[8] = (char) 0x5c29;
        charTable[9] = (char) 0x59d1;
        charTable[10] = (char) 0x5957;
        charTable[11] = (char) 0x58f1;
        charTable[12] = (char) 0x58a3;
        charTable[13] = (char) 0x582d;
        charTable[14] = (char) 0x54b3;
        charTable[15] = (char) 0x5455;
        charTable[16] = (char) 0x540d;
        charTable[17] = (char) 0x539f;
        charTable[18] = (char) 0x5347;
        charTable[19] = (char) 0x4ed7;
        charTable[20] = (char) 0x4e91;
        charTable[21] = (char) 0x4b43;
        charTable[22] = (char) 0x4aed;
        charTable[23] = (char) 0x486d;
        charTable[24] = (char) 0x4813;
        charTable[25] = (char) 0x47bf;
        charTable[26] = (char) 0x475d;
        charTable[27] = (char) 0x440b;
        charTable[28] = (char) 0x43bd;
        charTable[29] = (char) 0x434f;
        charTable[30] = (char) 0x42e3;
        charTable[31] = (char) 0x4285;
        charTable[32] = (char) 0x4229;
        charTable[33] = (char) 0x41cb;
        charTable[34] = (char) 0x3dbb;
        charTable[35] = (char) 0x3d75;
        charTable[36] = (char) 0x3d1b;
        charTable[37] = (char) 0x3cbf;
        charTable[38] = (char) 0x37a9;
        charTable[39] = (char) 0x373f;
        charTable[40] = (char) 0x36bb;
  // (31 * 30) % 2 is 0, which equals zero(), so with the initial values this block is skipped and
  // only the table writes around it take effect.
  if (((baseValue+counter)*counter)%multiplier!=zero()){
   if (((baseValue+counter)*counter)%multiplier!=0){
    counter =twentySeven();
    guard=94;
   };
   counter =twentySeven();
   guard=70;
  };charTable[41] = (char) 0x3653;
        charTable[42] = (char) 0x3605;
        charTable[43] = (char) 0x359b;
        charTable[44] = (char) 0x3565;
        charTable[45] = (char) 0x34f1;
        // The field is assigned only after all 46 entries are written, so this method never stores
        // a partly filled table in it.
        keyTable = charTable;

        // Capacity 10 matches the ten single-key decoders added below; their insertion order
        // matters only as the input to the shuffle.
        decoders = new ArrayList<SingleKeyDecoder>(10);
  if (((baseValue+counter)*counter)%multiplier!=guard){
   counter = 82;
   guard=76;
  };
  decoders.add(new OffsetDecoder());
        decoders.add(new DoubleSubtractDecoder());
        decoders.add(new SubtractIndexDecoder());
        decoders.add(new IndexAddDecoder());
        decoders.add(new IndexOffsetDecoder());
        decoders.add(new TripleOffsetDecoder());
        decoders.add(new CountedDecoder());
        decoders.add(new XorDecoder());
        decoders.add(new XorSubDecoder());
        decoders.add(new XorSumDecoder());

        // Eight two-key decoders follow; as with the single-key list, their final positions come
        // from the shuffle, not from this order.
        tripleDecoders = new ArrayList<TripleKeyDecoder>(8);
        tripleDecoders.add(new OffsetTripleDecoder());
        tripleDecoders.add(new PlainTripleDecoder());
        tripleDecoders.add(new ChainedTripleDecoder());
        tripleDecoders.add(new SumTripleDecoder());
        tripleDecoders.add(new XorAddTripleDecoder());
        tripleDecoders.add(new XorShiftTripleDecoder());
        tripleDecoders.add(new SubtractTripleDecoder());
        tripleDecoders.add(new RotatingTripleDecoder());


        // Each shuffle gets a fresh Random built from the same seed, so a given seed always yields
        // the same order and a fixed decoder char keeps naming the same decoder; the lists differ
        // in length, so their permutations differ.
        Collections.shuffle(decoders, new Random(seed));
        Collections.shuffle(tripleDecoders, new Random(seed));
    }

    /**
     * Values above 128 or below 0 become 0: setSeed(200) stores 0, while setSeed(128) keeps 128.
     * The call only matters if it comes before the first decode triggers initTables.
     */
    public static void setSeed(int newSeed) {
  if (((one()+counter)*counter)%multiplier!=0){
   counter = twentySeven();
   guard= twentySeven();
  };
    seed = (newSeed > 128 || newSeed < 0) ? 0 : newSeed;
    }
 /**
  * zero, one, twentySeven and two return the constants used in the parity checks and in the
  * assignments guarded by them.
  */
 public static int zero(){
 return 0;
 }
 public static int one(){
 return 1;
 }
 public static int twentySeven(){
 return 27;
 }
 public static int two(){
 return 2;
 }


    /**
     * Maps an encoded string and one key char to the decoded string; each implementation below
     * works code point by code point.
     */
    public static abstract class SingleKeyDecoder {
        public abstract String decode(String data, char key);
    }
    /**
     * Same contract as SingleKeyDecoder but with a second key char that the implementations mix
     * into each step.
     */
    public static abstract class TripleKeyDecoder {
        public abstract String decode(String data, char key, char key2);
    }

    /**
     * Subtracts key + i from each code point's offset within its range, where i is the code
     * point's position; key 5 at position 2 subtracts 7. IndexAddDecoder adds the same amount.
     */
    public static class OffsetDecoder extends SingleKeyDecoder {
      public static int one =1;
      public static int two =2;
      public static int twentyOne =21;
      public static int sixtySix(){
      return 66;
      }

        @Override
        public String decode(String in, char key) {
            // Sized by UTF-16 length, which is at least the number of code points, so i never
            // overruns it; new String(keyString, 0, i) then uses only the filled part, and empty
            // input gives an empty string.
            int[] keyString = new int[in.length()];
      // (1 + 66) * 66 = 4422 is even, so this block is skipped with the initial values.
      if (((one+sixtySix())*sixtySix())%two!=0){
       twentyOne =sixtySix();
       one = sixtySix();
      }
            CodePointIterator sr = new CodePointIterator(in);
            int i = 0;
            while (sr.hasNext()) {
                int c = sr.next();
                CodePointRange range = CodePointRange.rangeFor(c);
                int offset = range.offsetFromBase(c);
          if (((one+twentyOne)*twentyOne)%two!=0){
           twentyOne = 80;
           one = sixtySix();
          }
                // key is a char, so key + i is int arithmetic; the difference can be negative, and
                // it is passed unreduced to wrapToRange of the range that rangeFor chose for this
                // code point.
                keyString[i] = range.wrapToRange(offset - (key + i));
                ++i;
            }
            return new String(keyString, 0, i);
        }
    }

    /**
     * Like OffsetDecoder but subtracts the key twice plus the position: key 5 at position 2
     * subtracts 12.
     */
    public static class DoubleSubtractDecoder extends SingleKeyDecoder {
        public static int seventySeven = 77;
        public static int one = 1;
        public static int two = 2;
        public static int check;
        public static int nine() {
            return 9;
        }
        public static int one() {
            return 1;
        }
        @Override
        public String decode(String in, char key) {
            int[] keyString = new int[in.length()];
            CodePointIterator sr = new CodePointIterator(in);
            // check starts at 0 and (1 + 77) * 77 = 6006 is even, so the fields keep their initial
            // values.
            if (((one()+seventySeven)*seventySeven)%two!=check) {
                seventySeven = 88;
                check = nine();
            }
            int i = 0;
            while (sr.hasNext()) {
                int c = sr.next();
                CodePointRange range = CodePointRange.rangeFor(c);
                keyString[i] = range.wrapToRange(range.offsetFromBase(c) - (key + key + i));
                if (((nine()+one)*nine())%two!=check) {
                    check = nine();
                }
                ++i;
            }
            return new String(keyString, 0, i);
        }
    }

    /**
     * Subtracts three times the key plus the position: key 5 at position 2 subtracts 17.
     */
    public static class SubtractIndexDecoder extends SingleKeyDecoder {
        public static int one = 1;
        public static int two = 2;
        public static int twentyNine = 29;
        public static int check;
        public static int eightyTwo() {
            return 82;
        }
        public static int two() {
            return 2;
        }
        @Override
        public String decode(String in, char key) {
            int[] keyString = new int[in.length()];
            CodePointIterator sr = new CodePointIterator(in);
            int i = 0;
            // The end-of-input test sits after the parity check inside an endless loop, so the
            // loop ends only through the break once the iterator is exhausted.
            while (true) {
                if (((one+twentyNine)*twentyNine)%two() != 0) {
                    one = 58;
                    twentyNine = eightyTwo();
                }
                if (!sr.hasNext()) {
                    break;
                }
                int c = sr.next();
                CodePointRange range = CodePointRange.rangeFor(c);
                int wrappedRange = range.wrapToRange(range.offsetFromBase(c) - (key + key + key + i));
                if (((one + eightyTwo()) * eightyTwo()) % two != check) {
                    twentyNine = 62;
                    check = eightyTwo();
                }
                keyString[i]=wrappedRange;
                ++i;
            }
            return new String(keyString, 0, i);
        }
    }

    /**
     * Adds key + i to each offset, the opposite sign of OffsetDecoder's step: key 5 at position 2
     * adds 7.
     */
    public static class IndexAddDecoder extends SingleKeyDecoder {
        public static int ninety = 90;
        public static int one = 1;
        public static int two = 2;
        public static int eightyOne() {
            return 81;
        }
        @Override
        public String decode(String in, char key) {
            if (((one+ninety)*ninety)%two!=0) {
                ninety = 21;
                one = eightyOne();
            }
            int[] keyString = new int[in.length()];
            CodePointIterator sr = new CodePointIterator(in);
            int i = 0;
            while (sr.hasNext()) {
                if (((one+ninety)*ninety)%two!=0) {
                    ninety = eightyOne();
                    one = eightyOne();
                }
                int c = sr.next();
                CodePointRange range = CodePointRange.rangeFor(c);
                keyString[i] = range.wrapToRange(key + i + range.offsetFromBase(c));
                ++i;
            }
            return new String(keyString, 0, i);
        }
    }

    /**
     * Adds two keys plus the position, the additive counterpart of DoubleSubtractDecoder: key 5 at
     * position 2 adds 12.
     */
    public static class IndexOffsetDecoder extends SingleKeyDecoder {
        public static int one = 1;
        public static int two = 2;
        public static int ninetyThree = 93;
        public static int seventyNine() {
            return 79;
        }
        public static int one() {
            return 1;
        }
        @Override
        public String decode(String in, char key) {
            if (((one + ninetyThree) * ninetyThree) % two != 0) {
                one = seventyNine();
                ninetyThree = 22;
                if (((one() + ninetyThree) * ninetyThree) % two != 0) {
                    one = 92;
                    ninetyThree = seventyNine();
                }
            };
            int[] keyString = new int[in.length()];
            CodePointIterator sr = new CodePointIterator(in);
            int i = 0;
            while (sr.hasNext()) {
                int c = sr.next();
                CodePointRange range = CodePointRange.rangeFor(c);
                keyString[i] = range.wrapToRange(key + key + i + range.offsetFromBase(c));
                ++i;
            }
            return new String(keyString, 0, i);
        }
    }

    /**
     * Adds three keys plus the position, the counterpart of SubtractIndexDecoder: key 5 at
     * position 2 adds 17.
     */
    public static class TripleOffsetDecoder extends SingleKeyDecoder {
        public static int one = 1;
        public static int ninetySeven = 97;
        public static int check;
        public static int two = 2;
        public static int two() {
            return 2;
        }
        public static int fiftySix() {
            return 56;
        }
        public static int one() {
            return 1;
        }
        @Override
        public String decode(String in, char key) {
            int[] keyString = new int[in.length()];
            CodePointIterator sr = new CodePointIterator(in);
            int i = 0;
            while (sr.hasNext()) {
                int c = sr.next();
                CodePointRange range = CodePointRange.rangeFor(c);
                int offset = range.offsetFromBase(c);
                int tripleKey = key + key + key;
                // current and previousCheck capture the fields before the first block can change
                // them, so the second test judges the values as they were when this code point
                // started.
                int current = ninetySeven;
                int firstCheck = ((one + current) * current) % two;
                int previousCheck = check;
                if (((one() + current) * ninetySeven) % two() != check) {
                    ninetySeven = 49;
                    check = fiftySix();
                }
                if (firstCheck != previousCheck) {
                    ninetySeven = 71;
                    check = fiftySix();
                }
                keyString[i] = range.wrapToRange(tripleKey + i + offset);
                ++i;
            }
            return new String(keyString, 0, i);
        }
    }

    /**
     * Subtracts key XOR position instead of a sum: key 5 at position 3 gives 5 ^ 3 = 6, so 6 is
     * subtracted, while at position 0 the full key is subtracted.
     */
    public static class XorDecoder extends SingleKeyDecoder {
        public static int two = 2;
        public static int check;
        public static int one = 1;
        public static int eightyTwo = 82;
        public static int eightyEight() {
            return 88;
        }
        public static int zero() {
            return 0;
        }
        @Override
        public String decode(String in, char key) {
            // (1 + 82) * 82 = 6806 is even and check starts at 0, so neither this block nor the
            // one in the loop runs with the initial values.
            if (((one+eightyTwo)*eightyTwo)%two!=check) {
                eightyTwo = eightyEight();
                check =98;
            }
            int[] keyString = new int[in.length()];
            CodePointIterator sr = new CodePointIterator(in);
            int i = 0;
            while (sr.hasNext()) {
                int c = sr.next();
                CodePointRange range = CodePointRange.rangeFor(c);
                int offset = range.offsetFromBase(c);
                if (((one+eightyTwo)*eightyTwo)%two!=zero()) {
                    eightyTwo = eightyEight();
                    check =46;
                }
                keyString[i] = range.wrapToRange(offset - (key ^ i));
                ++i;
            }
            return new String(keyString, 0, i);
        }
    }


    /**
     * Adds key XOR position, the opposite sign of XorDecoder: key 5 at position 3 adds 6.
     */
    public static class CountedDecoder extends SingleKeyDecoder {
        public static int one = 1;
        public static int two = 2;
        public static int check;
        public static int seventyOne = 71;
        public static int fortySeven() {
            return 47;
        }
        public static int one() {
            return 1;
        }
        @Override
        public String decode(String in, char key) {
            int[] keyString = new int[in.length()];
            CodePointIterator sr = new CodePointIterator(in);
            int i = 0;
            while (sr.hasNext()) {
                int c = sr.next();
                CodePointRange range = CodePointRange.rangeFor(c);
                if (((fortySeven()+one()) * fortySeven()) % two != check) {
                    check = fortySeven();
                }
                int evenResult = range.offsetFromBase(c);
                keyString[i] = range.wrapToRange(evenResult + (key ^ i));
                ++i;
                if (((one+seventyOne)*seventyOne)%two!=0){
                    seventyOne = fortySeven();
                    check = 8;
                }
            }
            return new String(keyString, 0, i);
        }
    }

    /**
     * Subtracts a key-table entry XORed with key + i, the table cycling every 46 code points.
     */
    public static class XorSubDecoder extends SingleKeyDecoder {
        public static int five = 5;
        public static int two = 2;
        public static int one = 1;
        public static int check;
        public static int one() {
            return 1;
        }
        @Override
        public String decode(String in, char key) {
            int[] keyString = new int[in.length()];
            CodePointIterator sr = new CodePointIterator(in);
            if (((five + one) * five) % two != check) {
                // (5 + 1) * 5 = 30 is even and check starts at 0, so with the initial values
                // neither the outer block nor the call inside it runs.
                if (a_2.c(one, five, five, two) != 0) {
                    check = 80;
                    five = one();
                };
                check = 65;
                five = one();
            }
            int i = 0;
            while (sr.hasNext()) {
                int c = sr.next();
                CodePointRange range = CodePointRange.rangeFor(c);
                // Because + binds tighter than ^, the amount subtracted is table[i % 46] ^ (key +
                // i), not (table[i % 46] ^ key) + i.
                keyString[i] = range.wrapToRange(range.offsetFromBase(c) - (keyTable()[i % keyTable().length] ^ key + i));
                ++i;
            }
            return new String(keyString, 0, i);
        }
    }

    /**
     * Adds table[i % 46] ^ (2 * key + i) to each offset, the additive form of a table mask that
     * XorSubDecoder subtracts with a single key.
     */
    public static class XorSumDecoder extends SingleKeyDecoder {
        public static int eightyEight = 88;
        public static int one = 1;
        public static int two = 2;
        public static int one() {
            return 1;
        }
        public static int eighteen() {
            return 18;
        }
        @Override
        public String decode(String in, char key) {
            int[] keyString = new int[in.length()];
            CodePointIterator sr = new CodePointIterator(in);
            int i = 0;
            while (sr.hasNext()) {
                if (((eightyEight + one) * eightyEight) % two != 0) {
                    eightyEight = eighteen();
                    one = 77;
                };
                int c = sr.next();
                CodePointRange range = CodePointRange.rangeFor(c);
                int offset = range.offsetFromBase(c);
                int xorRetVal = keyTable()[i % keyTable().length] ^ (key + key + i);
                // (1 + 88) * 88 = 7832 is even, so with the initial values neither this block nor
                // the one at the top of the loop runs.
                if (((one() + eightyEight) * eightyEight) % two != 0) {
                    eightyEight = 60;
                    two = 0;
                };
                keyString[i] = range.wrapToRange(offset + (xorRetVal));
                ++i;
            }
            return new String(keyString, 0, i);
        }
    }

    /**
     * Subtracts key + i and adds key2: with key 5 and key2 3 at position 2 the offset moves by -7
     * + 3 = -4.
     */
    public static class OffsetTripleDecoder extends TripleKeyDecoder {
        public static int one = 1;
        public static int two =2;
        public static int fortyFive =45;
        public static int check;
        public static int two() {
            return 2;
        }
        public static int seventy() {
            return 70;
        }
        @Override
        public String decode(String in, char key, char key2) {
            int[] keyString = new int[in.length()];
            CodePointIterator sr = new CodePointIterator(in);
            int i = 0;
            while (sr.hasNext()) {
                int c = sr.next();
                CodePointRange range = CodePointRange.rangeFor(c);
                int evenResult = range.offsetFromBase(c);
                if (((one + fortyFive) * fortyFive) % two() != check) {
                    fortyFive = seventy();
                    check = seventy();
                }
                keyString[i] = range.wrapToRange(evenResult - (key + i) + key2);
                ++i;
                if (((one + fortyFive) * fortyFive) % two != check) {
                    fortyFive = 45;
                    check = 84;
                }
            }
            return new String(keyString, 0, i);
        }
    }

    /**
     * Adds key + i and subtracts key2, the opposite signs of OffsetTripleDecoder: key 5, key2 3 at
     * position 2 gives +7 - 3 = +4.
     */
    public static class PlainTripleDecoder extends TripleKeyDecoder {
        public static int eightyFive = 85;
        public static int one = 1;
        public static int two = 2;
        public static int check;
        public static int fiftyFive() {
            return 55;
        }
        public static int one() {
            return 1;
        }
        @Override
        public String decode(String in, char key, char key2) {
            if (((one + eightyFive) * eightyFive) % two != check) {
                eightyFive = fiftyFive();
                check = 62;
            }
            int length = in.length();
            if (((one() + eightyFive) * eightyFive) % two != check) {
                eightyFive = fiftyFive();
                check = fiftyFive();
            };
            int[] keyString = new int[length];
            CodePointIterator sr = new CodePointIterator(in);
            int i = 0;
            while (sr.hasNext()) {
                int c = sr.next();
                CodePointRange range = CodePointRange.rangeFor(c);
                keyString[i] = range.wrapToRange((key + i) + range.offsetFromBase(c) - key2);
                ++i;
            }
            return new String(keyString, 0, i);
        }
    }

    /**
     * Subtracts both key + i and key2: with key 5 and key2 3 at position 2 the offset moves by
     * -10.
     */
    public static class ChainedTripleDecoder extends TripleKeyDecoder {
        public static int one = 1;
        public static int two = 2;
        public static int thirtyTwo = 32;
        public static int check;
        public static int one() {
            return 1;
        }
        public static int seventyEight() {
            return 78;
        }
        @Override
        public String decode(String in, char key, char key2) {
            int[] keyString = new int[in.length()];
            CodePointIterator sr = new CodePointIterator(in);
            int i = 0;
            while (sr.hasNext()) {
                int c = sr.next();
                CodePointRange range = CodePointRange.rangeFor(c);
                keyString[i] = range.wrapToRange(range.offsetFromBase(c) - (key + i) - key2);
                ++i;
                if (((one + thirtyTwo) * thirtyTwo) % two != check) {
                    if (((one() + thirtyTwo) * thirtyTwo) % two != check) {
                        thirtyTwo = seventyEight();
                        check = seventyEight();
                    };
                    thirtyTwo = 69;
                    check = seventyEight();
                }
            }
            return new String(keyString, 0, i);
        }
    }

    /**
     * Adds key + i and key2 together: with key 5 and key2 3 at position 2 the offset moves by +10.
     */
    public static class SumTripleDecoder extends TripleKeyDecoder {
        public static int ninetyThree = 93;
        public static int two = 2;
        public static int one = 1;
        public static int check;
        public static int twenty() {
            return 20;
        }
        public static int one() {
            return 1;
        }
        @Override
        public String decode(String in, char key, char key2) {
            int[] keyString = new int[in.length()];
            CodePointIterator sr = new CodePointIterator(in);
            if (((one() + ninetyThree) * ninetyThree) % two != 0) {
                check = twenty();
                ninetyThree = twenty();
            }
            int i = 0;
            while (sr.hasNext()) {
                int c = sr.next();
                CodePointRange range = CodePointRange.rangeFor(c);
                keyString[i] = range.wrapToRange((key + i) + range.offsetFromBase(c) + key2);
                ++i;
                if (((one + ninetyThree) * ninetyThree) % two != check) {
                    ninetyThree = 42;
                    check = 27;
                }
            }
            return new String(keyString, 0, i);
        }
    }

    /**
     * Adds key ^ (i * key2); at position 0 the product is 0 and the full key is added, and with
     * key 5 and key2 3 at position 2 it adds 5 ^ 6 = 3.
     */
    public static class XorAddTripleDecoder extends TripleKeyDecoder {
        public static int two = 2;
        public static int twenty = 20;
        public static int one = 1;
        public static int check;
        public static int two() {
            return 2;
        }
        public static int sixtyNine() {
            return 69;
        }
        @Override
        public String decode(String in, char key, char key2) {
            int[] keyString = new int[in.length()];
            CodePointIterator sr = new CodePointIterator(in);
            int i = 0;
            while (sr.hasNext()) {
                int c = sr.next();
                CodePointRange range = CodePointRange.rangeFor(c);
                if (((one + twenty) * twenty) % two != check) {
                    twenty = 24;
                    check = sixtyNine();
                };
                int evenResult = range.offsetFromBase(c);
                if (((one + twenty) * twenty) % two() != check) {
                    twenty = sixtyNine();
                    check = sixtyNine();
                }
                keyString[i] = range.wrapToRange(evenResult + (key ^ (i * key2)));
                ++i;
            }
            return new String(keyString, 0, i);
        }
    }

    /**
     * Subtracts key ^ (i * key2), the opposite sign of XorAddTripleDecoder: key 5, key2 3 at
     * position 2 subtracts 3.
     */
    public static class XorShiftTripleDecoder extends TripleKeyDecoder {
        public static int twenty = 20;
        public static int one = 1;
        public static int two = 2;
        public static int one() {
            return 1;
        }
        public static int zero() {
            return 0;
        }
        public static int eightyThree() {
            return 83;
        }
        @Override
        public String decode(String in, char key, char key2) {
            // (1 + 20) * 20 = 420 is even, so twenty and one keep their initial values here and in
            // the loop check.
            if (((one + twenty) * twenty) % two != 0) {
                twenty = eightyThree();
                one = eightyThree();
            }
            ;
            int[] keyString = new int[in.length()];
            CodePointIterator sr = new CodePointIterator(in);
            int i = 0;
            while (sr.hasNext()) {
                int c = sr.next();
                CodePointRange range = CodePointRange.rangeFor(c);
                int evenResult = range.offsetFromBase(c);
                if (((one() + twenty) * twenty) % two != zero()) {
                    twenty = 5;
                    two = 66;
                }
                keyString[i] = range.wrapToRange(evenResult - ((key ^ (i * key2))));
                ++i;
            }
            return new String(keyString, 0, i);
        }
    }


    /**
     * Subtracts (key + i * key2) ^ table[i % 46]; + binds tighter than ^, so the table entry is
     * XORed with the whole sum.
     */
    public static class SubtractTripleDecoder extends TripleKeyDecoder {
        public static int ninetyOne = 91;
        public static int one = 1;
        public static int two = 2;
        public static int guard;

        public static int nine() {
            return 9;
        }
        @Override
        public String decode(String in, char key, char key2) {
            int[] keyString = new int[in.length()];
            CodePointIterator sr = new CodePointIterator(in);
            int i = 0;
            while (sr.hasNext()) {
                int c = sr.next();
                CodePointRange range = CodePointRange.rangeFor(c);
                int wrappedRange = range.wrapToRange(range.offsetFromBase(c) - (key + (i * key2) ^ keyTable()[i % keyTable().length]));
                keyString[i] = wrappedRange;
                ++i;
                // (9 + 1) * 9 = 90 is even and guard starts at 0, so the nested block is reached
                // only if guard has been changed.
                if (((nine() + one) * nine()) % two != guard) {
                    guard = nine();
                    if (((one + ninetyOne) * ninetyOne) % two != guard) {
                        ninetyOne = 79;
                        guard = 12;
                    };
                }
            }
            return new String(keyString, 0, i);
        }
    }

    /**
     * Adds table[i % 46] ^ (2 * key + key2 * i), so the key table supplies a different mask per
     * position and repeats after 46 code points.
     */
    public static class RotatingTripleDecoder extends TripleKeyDecoder {
        public static int first  = 1;
        public static int second;
        public static int third  = 60;
        public static int fourth = 2;
        public static int seventy() { return 70; }

        @Override
        public String decode(String in, char key, char key2) {
            int[] keyString = new int[in.length()];
            CodePointIterator sr = new CodePointIterator(in);

            int i = 0;
            // (1 + 60) * 60 = 3660 is even and second starts at 0, so third and second keep their
            // initial values.
            if (((first + third) * third) % fourth != second) {
                third = 52;
                second = seventy();
            }
            while (sr.hasNext()) {
                int c = sr.next();
                CodePointRange range = CodePointRange.rangeFor(c);
                int offset = range.offsetFromBase(c);
                char keyTableValue = keyTable()[i % keyTable().length];
                // The char keys widen to int here, so 2 * key + key2 * i can exceed the char range
                // before the XOR with the table entry.
                int xorOperand = (key + key) + (key2 * i);
                if (((first + third) * third) % fourth != 0) {
                    third = 32;
                    first = seventy();
                }
                int xorResult = keyTableValue ^ xorOperand;
                keyString[i] = range.wrapToRange(offset + xorResult);
                i++;
            }
            return new String(keyString, 0, i);
        }
    }
}
