/*
 * Turns an encoded string back into text by running it through one of eighteen small decoders,
 * chosen by an index into two lists that are built once and shuffled with a seeded Random. Callers
 * use decodeOneKey or decodeTwoKeys, which go through a private wrapper. The wrapper runs the
 * synchronized initialize, which on its first run fills the shared key table and both lists, then
 * calls the decoder at the given position and turns any exception into an empty string. Each
 * decoder walks the input with a CharCursor, gets a ShiftTable per character, offsets the table's
 * mask by key-derived terms and collects the mapped values as code points. The seed must be set
 * before the first decode, because the lists are shuffled only once.
 */
package com.tortazo.threatmetrix.rl.tmxauth;

import androidx.compose.foundation.text.a_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Decodes a string with one of several one-key or two-key decoders, picked by index
 * from lists shuffled with a fixed seed.
 *
 * <p>The guard fields and the checks on them only update each other; they do not change
 * the decoded values.
 */
public class StringDecoder {

    ///////////////////////////////////////////////////////////////////////////
    // OneKeyDecoders
    //

    public abstract static class OneKeyDecoder {

        /**
         * Implementations are reached through decodeWithOneKey, which catches any exception they
         * throw and returns an empty string, so a throw here never reaches the public caller.
         */
        public abstract String decodeOne(String encodedValue, char key);
    }

    /**
     * Computes each output value as getShift(mask - (key + index)), so the subtracted term grows
     * by one per position; with key 'A' (65), position 2 subtracts 67.
     */
    public static class SubtractCharIndexDecoder extends OneKeyDecoder {
        /**
         * These guard fields are static, so every instance and every call of this class reads and
         * writes the same values.
         */
        public static int guardExpected;
        public static int guardModulus = 2;
        public static int guardValue = 81;
        public static int guardIncrement = 1;

        /**
         * Supplies the value stored into guardExpected when the check before the loop fails.
         */
        public static int guardReset() {
            return 93;
        }

        @Override
        public String decodeOne(String encodedValue, char key) {
            // One slot per char of the input; index counts how many slots the cursor loop fills,
            // and only that many become the result.
            int[] buffer = new int[encodedValue.length()];
            CharCursor cursor = new CharCursor(encodedValue);
            // Checked once per call before the loop, unlike the per-character check further down.
            int current = guardValue;
            if ((guardIncrement + current) * current % guardModulus != 0) {
                guardValue = 88;
                guardExpected = guardReset();
            }
            int index = 0;

            while (cursor.hasNext()) {
                int nextChar = cursor.nextChar();

                // The table is chosen from the character itself on every step, so characters in
                // the same input can go through different tables.
                ShiftTable shiftTable = ShiftTable.forFlags(nextChar);
                int mask = shiftTable.getMask(nextChar);
                int next = guardValue;
                if ((guardIncrement + next) * next % guardModulus != guardExpected) {
                    guardValue = 45;
                    guardExpected = 22;
                }
                // key is widened to int before the add, so the term does not wrap at the char
                // limit; mask 100, key 10 and index 3 give getShift(87).
                buffer[index] = shiftTable.getShift(mask - (key + index));

                index++;
            }

            // Uses the String(int[] codePoints, offset, count) constructor, so each buffer entry
            // is a code point; an invalid one throws IllegalArgumentException, which the calling
            // wrapper turns into an empty result, and empty input gives an empty string.
            return new String(buffer, 0, index);
        }
    }

    /**
     * Same as the single-key subtraction but subtracts twice the key: key 10 at position 3
     * subtracts 23.
     */
    public static class SubtractDoubleCharDecoder extends OneKeyDecoder {
        public static int guardExpected;
        public static int guardModulus = 2;
        public static int guardValue = 95;
        public static int guardIncrement = 1;

        public static int guardDivisor() {
            return 2;
        }

        public static int guardReset() {
            return 66;
        }

        @Override
        public String decodeOne(String encodedValue, char key) {
            int[] buffer = new int[encodedValue.length()];
            CharCursor cursor = new CharCursor(encodedValue);
            int index = 0;

            while (cursor.hasNext()) {
                int nextChar = cursor.nextChar();
                int current = guardValue;
                // Uses guardDivisor() where the later check uses guardModulus; as declared here
                // both are 2.
                if ((guardIncrement + current) * current % guardDivisor() != 0) {
                    guardValue = 85;
                    guardExpected = guardReset();
                }

                ShiftTable shiftTable = ShiftTable.forFlags(nextChar);
                int mask = shiftTable.getMask(nextChar);
                int next = guardValue;
                if ((guardIncrement + next) * next % guardModulus != guardExpected) {
                    guardValue = 22;
                    guardExpected = guardReset();
                }
                // The key is doubled before the index is added, in int arithmetic: key 'A' (65) at
                // position 0 subtracts 130.
                buffer[index] = shiftTable.getShift(mask - ((key + key) + index));

                index++;
            }

            return new String(buffer, 0, index);
        }
    }

    /**
     * Subtracts three times the key plus the position; the value is computed before the guard
     * checks and stored after them, so the checks cannot alter it.
     */
    public static class SubtractTripleCharDecoder extends OneKeyDecoder {
        public static int guardExpected;
        public static int guardModulus = 2;
        public static int guardValue = 75;
        public static int guardIncrement = 1;

        public static int guardReset() {
            return 19;
        }

        @Override
        public String decodeOne(String encodedValue, char key) {
            int[] buffer = new int[encodedValue.length()];
            CharCursor cursor = new CharCursor(encodedValue);
            int index = 0;

            while (cursor.hasNext()) {
                int nextChar = cursor.nextChar();

                ShiftTable shiftTable = ShiftTable.forFlags(nextChar);
                int mask = shiftTable.getMask(nextChar);
                // Key 10 at index 1 makes the subtracted term 31, so a mask of 50 gives
                // getShift(19).
                int decoded = shiftTable.getShift(mask - (key + key + key + index));
                int current = guardValue;
                // The increment and modulus are read once per iteration and reused by both checks,
                // while guardValue is re-read for the second one.
                int increment = guardIncrement;
                int modulus = guardModulus;
                if ((current + increment) * current % modulus != guardExpected) {
                    guardValue = 45;
                    guardExpected = 1;
                }
                buffer[index] = decoded;
                int next = guardValue;
                if (a_2.c(increment, next, next, modulus) != guardExpected) {
                    guardValue = guardReset();
                    guardExpected = 96;
                }

                index++;
            }

            return new String(buffer, 0, index);
        }
    }

    /**
     * Mirror of the single-key subtraction: adds key plus position to the mask, so key 10 at
     * position 3 gives getShift(mask + 13).
     */
    public static class AddCharIndexDecoder extends OneKeyDecoder {
        public static int guardValue = 20;
        public static int guardIncrement = 1;
        public static int guardModulus = 2;
        public static int guardExpected;

        public static int guardReset() {
            return 75;
        }

        public static int guardZero() {
            return 0;
        }

        @Override
        public String decodeOne(String encodedValue, char key) {
            int[] buffer = new int[encodedValue.length()];
            CharCursor cursor = new CharCursor(encodedValue);
            int index = 0;

            while (cursor.hasNext()) {
                int nextChar = cursor.nextChar();

                ShiftTable shiftTable = ShiftTable.forFlags(nextChar);
                // This check calls guardReset() in place of a guardValue field; the nested block
                // reassigns guardIncrement, so later iterations evaluate the check with the new
                // increment.
                int sum = guardReset() + guardIncrement;
                if (guardReset() * sum % guardModulus != guardZero()) {
                    int increment = guardIncrement = guardReset();
                    int current = guardValue;
                    if ((increment + current) * current % guardModulus != guardExpected) {
                        guardValue = guardReset();
                        guardExpected = guardReset();
                    }
                }
                // The mask is read after the guard block, which touches only static guard fields,
                // so its place in the loop does not change the result.
                int mask = shiftTable.getMask(nextChar);
                buffer[index] = shiftTable.getShift((key + index) + mask);

                index++;
            }

            return new String(buffer, 0, index);
        }
    }

    /**
     * Adds twice the key plus the position to the mask; unlike its neighbours it keeps no
     * guardExpected field and compares both checks against zero.
     */
    public static class AddDoubleCharDecoder extends OneKeyDecoder {
        public static int guardIncrement = 1;
        public static int guardValue = 37;
        public static int guardModulus = 2;

        public static int guardReset() {
            return 26;
        }

        public static int guardZero() {
            return 0;
        }

        @Override
        public String decodeOne(String encodedValue, char key) {
            int[] buffer = new int[encodedValue.length()];
            CharCursor cursor = new CharCursor(encodedValue);
            int index = 0;

            while (cursor.hasNext()) {
                int nextChar = cursor.nextChar();
                int current = guardValue;
                if ((guardIncrement + current) * current % guardModulus != guardZero()) {
                    guardValue = guardReset();
                    guardIncrement = 75;
                }

                ShiftTable shiftTable = ShiftTable.forFlags(nextChar);
                int mask = shiftTable.getMask(nextChar);
                // Key 'A' (65) at index 4 adds 134 to the mask before the shift lookup.
                buffer[index] = shiftTable.getShift(((key + key) + index) + mask);

                // index is advanced before the trailing guard check; that check does not read it,
                // so the order has no effect on the output.
                index++;
                int next = guardValue;
                if ((guardIncrement + next) * next % guardModulus != 0) {
                    guardValue = 34;
                    guardIncrement = 50;
                }
            }

            return new String(buffer, 0, index);
        }
    }

    /**
     * Adds three times the key plus the position: key 2 at position 5 gives getShift(mask + 11).
     */
    public static class AddTripleCharDecoder extends OneKeyDecoder {
        public static int guardValue = 90;
        public static int guardIncrement = 1;
        public static int guardModulus = 2;
        public static int guardExpected;

        public static int guardReset() {
            return 21;
        }

        @Override
        public String decodeOne(String encodedValue, char key) {
            int[] buffer = new int[encodedValue.length()];
            CharCursor cursor = new CharCursor(encodedValue);
            int index = 0;

            while (cursor.hasNext()) {
                int nextChar = cursor.nextChar();

                ShiftTable shiftTable = ShiftTable.forFlags(nextChar);
                int current = guardValue;
                if ((guardIncrement + current) * current % guardModulus != guardExpected) {
                    guardValue = guardReset();
                    guardExpected = 7;
                }
                int mask = shiftTable.getMask(nextChar);
                buffer[index] = shiftTable.getShift(((key + key + key) + index) + mask);
                int next = guardValue;
                if ((guardIncrement + next) * next % guardModulus != 0) {
                    guardValue = guardReset();
                    guardExpected = guardReset();
                }

                index++;
            }

            return new String(buffer, 0, index);
        }
    }

    /**
     * Adds key XOR position to the mask, so the offset does not grow steadily: key 5 gives 5, 4, 7
     * and 6 at positions 0 to 3.
     */
    public static class AddXorCharDecoder extends OneKeyDecoder {
        public static int guardValue = 52;
        public static int guardIncrement = 1;
        public static int guardModulus = 2;
        public static int guardExpected;

        public static int guardReset() {
            return 11;
        }

        public static int guardDivisor() {
            return 2;
        }

        @Override
        public String decodeOne(String encodedValue, char key) {
            int[] buffer = new int[encodedValue.length()];
            int current = guardValue;
            // Runs once per call before the cursor exists, with guardDivisor() in place of the
            // modulus field.
            if ((guardIncrement + current) * current % guardDivisor() != guardExpected) {
                guardValue = guardReset();
                guardExpected = guardReset();
            }
            CharCursor cursor = new CharCursor(encodedValue);
            int index = 0;

            while (cursor.hasNext()) {
                int nextChar = cursor.nextChar();

                ShiftTable shiftTable = ShiftTable.forFlags(nextChar);
                int mask = shiftTable.getMask(nextChar);
                int next = guardValue;
                if ((guardIncrement + next) * next % guardModulus != guardExpected) {
                    guardValue = guardReset();
                    guardExpected = guardReset();
                }
                // The parentheses make the XOR happen before the add; without them + would bind
                // tighter than ^ and the whole sum would be XORed with index.
                buffer[index] = shiftTable.getShift(mask + (key ^ index));

                index++;
            }

            return new String(buffer, 0, index);
        }
    }

    /**
     * Subtracts key XOR position from the mask; with key 5 at position 2 it subtracts 7.
     */
    public static class SubtractXorCharDecoder extends OneKeyDecoder {
        public static int guardIncrement = 1;
        public static int guardValue = 5;
        public static int guardExpected;
        public static int guardModulus = 2;

        public static int guardZero() {
            return 0;
        }

        public static int guardReset() {
            return 33;
        }

        @Override
        public String decodeOne(String encodedValue, char key) {
            int[] buffer = new int[encodedValue.length()];
            CharCursor cursor = new CharCursor(encodedValue);
            // Both guard checks run once, before the loop, so the per-character work carries no
            // guard code.
            int current = guardValue;
            if ((guardIncrement + current) * current % guardModulus != guardZero()) {
                guardValue = guardReset();
                guardExpected = guardReset();
            }
            int next = guardValue;
            if ((guardIncrement + next) * next % guardModulus != guardExpected) {
                guardValue = 67;
                guardExpected = 39;
            }
            int index = 0;

            while (cursor.hasNext()) {
                int nextChar = cursor.nextChar();

                ShiftTable shiftTable = ShiftTable.forFlags(nextChar);
                int mask = shiftTable.getMask(nextChar);
                // The parentheses keep the XOR inside the subtraction, since - binds tighter than
                // ^ in Java.
                buffer[index] = shiftTable.getShift(mask - (key ^ index));

                index++;
            }

            return new String(buffer, 0, index);
        }
    }

    /**
     * Subtracts from the mask the key-table entry for this position XOR (key + position); the
     * table has 46 entries, so position 47 uses entry 1 again.
     */
    public static class TableXorSubtractDecoder extends OneKeyDecoder {
        public static int guardExpected;
        public static int guardModulus = 2;
        public static int guardValue = 60;
        public static int guardIncrement = 1;

        public static int guardZero() {
            return 0;
        }

        public static int guardReset() {
            return 91;
        }

        public static int guardOne() {
            return 1;
        }

        @Override
        public String decodeOne(String encodedValue, char key) {
            int[] buffer = new int[encodedValue.length()];
            CharCursor cursor = new CharCursor(encodedValue);
            int index = 0;

            while (cursor.hasNext()) {
                int nextChar = cursor.nextChar();

                ShiftTable shiftTable = ShiftTable.forFlags(nextChar);
                int mask = shiftTable.getMask(nextChar);
                int current = guardValue;
                // Uses guardOne() in place of guardIncrement, so a reassigned guardIncrement only
                // affects the second check.
                if ((guardOne() + current) * current % guardModulus != guardZero()) {
                    guardValue = guardReset();
                    guardExpected = 96;
                }
                // getKeyTable() is called twice per character and returns the static table, which
                // is null until initialize has run, so calling decodeOne directly before any
                // decode through the public methods throws.
                int decoded = shiftTable.getShift(mask - (getKeyTable()[index % getKeyTable().length] ^ (key + index)));
                int next = guardValue;
                if ((guardIncrement + next) * next % guardModulus != guardExpected) {
                    guardValue = guardReset();
                    guardExpected = 97;
                }
                buffer[index] = decoded;

                index++;
            }

            return new String(buffer, 0, index);
        }
    }

    /**
     * Adds to the mask the key-table entry for this position XOR (twice the key + position); with
     * key 3 at position 1 the XOR operand is 7.
     */
    public static class TableXorAddDecoder extends OneKeyDecoder {
        public static int guardIncrement = 1;
        public static int guardValue = 47;
        public static int guardExpected;
        public static int guardModulus = 2;

        public static int guardZero() {
            return 0;
        }

        public static int guardReset() {
            return 71;
        }

        @Override
        public String decodeOne(String encodedValue, char key) {
            int[] buffer = new int[encodedValue.length()];
            CharCursor cursor = new CharCursor(encodedValue);
            int index = 0;

            // The end-of-input test sits inside an endless loop after the first guard check, so
            // that check runs once more than there are characters, including once for empty input,
            // which returns an empty string.
            while (true) {
                int current = guardValue;
                if ((guardIncrement + current) * current % guardModulus != guardZero()) {
                    guardValue = guardReset();
                    guardExpected = guardReset();
                }
                if (!cursor.hasNext()) {
                    return new String(buffer, 0, index);
                }
                int nextChar = cursor.nextChar();

                ShiftTable shiftTable = ShiftTable.forFlags(nextChar);
                int next = guardValue;
                if ((guardIncrement + next) * next % guardModulus != guardExpected) {
                    guardValue = 98;
                    guardExpected = 88;
                }
                int mask = shiftTable.getMask(nextChar);
                // Wraps through the table the same way as the subtracting variant, so inputs
                // longer than 46 characters reuse entries from the start.
                buffer[index] = shiftTable.getShift(mask + (getKeyTable()[index % getKeyTable().length] ^ ((key + key) + index)));

                index++;
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // TwoKey Decoders
    //

    public abstract static class TwoKeyDecoder {

        /**
         * Reached through decodeWithTwoKeys, which catches any exception and returns an empty
         * string; each subclass combines key1 and key2 in its own way.
         */
        public abstract String decodeTwo(String encodedValue, char key1, char key2);
    }

    /**
     * Computes mask - (key1 + index) + key2, so equal keys cancel and only the position is
     * subtracted: key1 7, key2 7 and position 3 give getShift(mask - 3).
     */
    public static class SubtractIndexAddKeyDecoder extends TwoKeyDecoder {
        public static int guardIncrement = 1;
        public static int guardValue = 15;
        public static int guardModulus = 2;

        public static int guardReset() {
            return 36;
        }

        @Override
        public String decodeTwo(String encodedValue, char key1, char key2) {
            int[] buffer = new int[encodedValue.length()];
            CharCursor cursor = new CharCursor(encodedValue);
            int index = 0;

            while (cursor.hasNext()) {
                int nextChar = cursor.nextChar();

                ShiftTable shiftTable = ShiftTable.forFlags(nextChar);
                int mask = shiftTable.getMask(nextChar);
                // The decoded value is fixed before the guard check, which only writes guardValue
                // and guardIncrement.
                int decoded = shiftTable.getShift(mask - (key1 + index) + key2);
                int current = guardValue;
                if ((guardIncrement + current) * current % guardModulus != 0) {
                    guardValue = 97;
                    guardIncrement = guardReset();
                }
                buffer[index] = decoded;

                index++;
            }

            return new String(buffer, 0, index);
        }
    }

    /**
     * Subtracts both keys and the position: key1 4, key2 6 and position 2 give getShift(mask -
     * 12).
     */
    public static class MinusIndexDecoder extends TwoKeyDecoder {
        public static int guardModulus = 2;
        public static int guardExpected;
        public static int guardIncrement = 1;
        public static int guardValue = 18;

        public static int guardDivisor() {
            return 2;
        }

        public static int guardReset() {
            return 25;
        }

        @Override
        public String decodeTwo(String encodedValue, char key1, char key2) {
            int[] buffer = new int[encodedValue.length()];
            CharCursor cursor = new CharCursor(encodedValue);
            int index = 0;

            while (cursor.hasNext()) {
                int nextChar = cursor.nextChar();
                int current = guardValue;
                if ((guardIncrement + current) * current % guardModulus != guardExpected) {
                    guardValue = guardReset();
                    guardExpected = 69;
                }

                ShiftTable shiftTable = ShiftTable.forFlags(nextChar);
                int mask = shiftTable.getMask(nextChar);
                int decoded = shiftTable.getShift(mask - (key1 + index) - key2);
                int next = guardValue;
                if ((guardIncrement + next) * next % guardDivisor() != 0) {
                    guardValue = guardReset();
                    guardExpected = 36;
                }
                buffer[index] = decoded;

                index++;
            }

            return new String(buffer, 0, index);
        }
    }

    /**
     * Adds key1 and the position to the mask and subtracts key2; the sum is taken before the guard
     * block and used after it.
     */
    public static class AddMaskKeyDecoder extends TwoKeyDecoder {
        public static int guardValue = 64;
        public static int guardModulus = 2;
        public static int guardIncrement = 1;

        public static int guardReset() {
            return 25;
        }

        @Override
        public String decodeTwo(String encodedValue, char key1, char key2) {
            int[] buffer = new int[encodedValue.length()];
            CharCursor cursor = new CharCursor(encodedValue);
            int index = 0;

            while (cursor.hasNext()) {
                int nextChar = cursor.nextChar();

                ShiftTable shiftTable = ShiftTable.forFlags(nextChar);
                int mask = shiftTable.getMask(nextChar);
                // With key1 10, index 2, mask 40 and key2 5 the sum is 47.
                int sum = (key1 + index + mask) - key2;
                int current = guardValue;
                if ((guardIncrement + current) * current % guardModulus != 0) {
                    guardValue = guardReset();
                    // The nested check runs only when the outer one fails and sees the values just
                    // assigned.
                    int increment = guardIncrement = guardReset();
                    int next = guardValue;
                    if ((increment + next) * next % guardModulus != 0) {
                        guardValue = guardReset();
                        guardIncrement = 50;
                    }
                }
                buffer[index] = shiftTable.getShift(sum);

                index++;
            }

            return new String(buffer, 0, index);
        }
    }

    /**
     * Adds both keys and the position to the mask; all of its guard work happens once, before the
     * loop.
     */
    public static class AddCharIndexKeyDecoder extends TwoKeyDecoder {
        public static int guardModulus = 2;
        public static int guardIncrement = 1;
        public static int guardExpected;

        public static int guardReset() {
            return 47;
        }

        public static int guardDivisor() {
            return 2;
        }

        @Override
        public String decodeTwo(String encodedValue, char key1, char key2) {
            int[] buffer = new int[encodedValue.length()];
            CharCursor cursor = new CharCursor(encodedValue);
            // The check starts from guardReset() rather than a guardValue field, since this class
            // declares none.
            int reset = guardReset();
            if ((guardIncrement + reset) * reset % guardModulus != 0) {
                guardIncrement = guardReset();
                int sum = guardReset() + guardIncrement;
                if (guardReset() * sum % guardDivisor() != guardExpected) {
                    guardExpected = guardReset();
                }
            }
            int index = 0;

            while (cursor.hasNext()) {
                int nextChar = cursor.nextChar();

                ShiftTable shiftTable = ShiftTable.forFlags(nextChar);
                int mask = shiftTable.getMask(nextChar);
                // key1 1, key2 2 and index 3 give getShift(mask + 6).
                buffer[index] = shiftTable.getShift((key2 + index + mask) + key1);

                index++;
            }

            return new String(buffer, 0, index);
        }
    }

    /**
     * Adds (index * key2) XOR key1 to the mask, so key2 scales the position before the XOR: key1 5
     * and key2 2 at position 3 give 6 ^ 5 = 3.
     */
    public static class XorAddDecoder extends TwoKeyDecoder {
        public static int guardIncrement = 1;
        public static int guardExpected;
        public static int guardValue = 11;
        public static int guardModulus = 2;

        @Override
        public String decodeTwo(String encodedValue, char key1, char key2) {
            int[] buffer = new int[encodedValue.length()];
            CharCursor cursor = new CharCursor(encodedValue);
            int index = 0;

            while (true) {
                // hasNext is captured before the guard check so that check runs on every pass,
                // including the last one that finds no input left.
                boolean hasNext = cursor.hasNext();
                int current = guardValue;
                if ((guardIncrement + current) * current % guardModulus != guardExpected) {
                    guardValue = 18;
                    guardExpected = 77;
                }
                if (!hasNext) {
                    return new String(buffer, 0, index);
                }
                int nextChar = cursor.nextChar();

                ShiftTable shiftTable = ShiftTable.forFlags(nextChar);
                int mask = shiftTable.getMask(nextChar);
                // At position 0 the product is 0, so the first character is offset by key1 alone.
                buffer[index] = shiftTable.getShift(mask + ((index * key2) ^ key1));

                index++;
                int next = guardValue;
                // Runs after index is advanced; its block reassigns guardIncrement, which the
                // check at the top of the next pass then uses.
                if ((guardIncrement + next) * next % guardModulus != 0) {
                    guardValue = 9;
                    guardIncrement = 2;
                }
            }
        }
    }

    /**
     * Subtracting counterpart of XorAddDecoder: mask minus (index * key2) XOR key1; key1 5 and
     * key2 2 at position 1 subtract 7.
     */
    public static class XorShiftDecoder extends TwoKeyDecoder {
        public static int guardExpected;
        public static int guardModulus = 2;
        public static int guardValue = 61;
        public static int guardIncrement = 1;

        public static int guardReset() {
            return 78;
        }

        @Override
        public String decodeTwo(String encodedValue, char key1, char key2) {
            int[] buffer = new int[encodedValue.length()];
            CharCursor cursor = new CharCursor(encodedValue);
            int index = 0;

            while (cursor.hasNext()) {
                int nextChar = cursor.nextChar();
                int current = guardValue;
                if ((guardIncrement + current) * current % guardModulus != guardExpected) {
                    guardValue = guardReset();
                    guardExpected = guardReset();
                }

                ShiftTable shiftTable = ShiftTable.forFlags(nextChar);
                int mask = shiftTable.getMask(nextChar);
                int next = guardValue;
                if ((guardIncrement + next) * next % guardModulus != guardExpected) {
                    guardValue = 82;
                    guardExpected = guardReset();
                }
                // The multiplication binds first, then the XOR, and the outer parentheses keep the
                // whole term inside the subtraction.
                buffer[index] = shiftTable.getShift(mask - ((index * key2) ^ key1));

                index++;
            }

            return new String(buffer, 0, index);
        }
    }

    /**
     * Subtracts from the mask the key-table entry for this position XOR (index * key2 + key1); a
     * final guard check runs once per call, after the result string exists.
     */
    public static class MinusKeyXorDecoder extends TwoKeyDecoder {
        public static int guardValue = 42;
        public static int guardIncrement = 1;
        public static int guardModulus = 2;
        public static int guardExpected;

        public static int guardReset() {
            return 27;
        }

        @Override
        public String decodeTwo(String encodedValue, char key1, char key2) {
            int[] buffer = new int[encodedValue.length()];
            CharCursor cursor = new CharCursor(encodedValue);
            int index = 0;

            while (cursor.hasNext()) {
                int nextChar = cursor.nextChar();

                ShiftTable shiftTable = ShiftTable.forFlags(nextChar);
                int mask = shiftTable.getMask(nextChar);
                // With key1 3 and key2 4 at position 2 the right-hand XOR operand is 2 * 4 + 3 =
                // 11, which is then XORed with table entry 2.
                buffer[index] = shiftTable.getShift(mask - (getKeyTable()[index % getKeyTable().length] ^ ((index * key2) + key1)));

                index++;
                int current = guardValue;
                if ((guardIncrement + current) * current % guardModulus != guardExpected) {
                    guardValue = 92;
                    guardExpected = 33;
                }
            }

            // The string is built before the final guard check, so that check cannot affect what
            // is returned.
            String result = new String(buffer, 0, index);
            int current = guardValue;
            if ((guardIncrement + current) * current % guardModulus != guardExpected) {
                guardValue = guardReset();
                guardExpected = 28;
            }
            return result;
        }
    }

    /**
     * Adds to the mask the key-table entry for this position XOR (index * key2 + twice key1); with
     * key1 3 and key2 4 at position 1 that operand is 10.
     */
    public static class PlusKeyXorDecoder extends TwoKeyDecoder {
        public static int guardIncrement = 1;
        public static int guardModulus = 2;
        public static int guardValue = 20;

        public static int guardReset() {
            return 93;
        }

        public static int guardDivisor() {
            return 2;
        }

        @Override
        public String decodeTwo(String encodedValue, char key1, char key2) {
            int[] buffer = new int[encodedValue.length()];
            CharCursor cursor = new CharCursor(encodedValue);
            int index = 0;

            while (cursor.hasNext()) {
                int nextChar = cursor.nextChar();
                int current = guardValue;
                if ((guardIncrement + current) * current % guardDivisor() != 0) {
                    guardValue = guardReset();
                    guardIncrement = 13;
                }

                ShiftTable shiftTable = ShiftTable.forFlags(nextChar);
                int mask = shiftTable.getMask(nextChar);
                buffer[index] = shiftTable.getShift(mask + (getKeyTable()[index % getKeyTable().length] ^ ((index * key2) + (key1 + key1))));

                index++;
            }

            return new String(buffer, 0, index);
        }
    }

    ///////////////////////////////////////////////////////////////////////////

    public static int guardIncrement = 1;
    public static int guardModulus = 2;
    /**
     * After initialize this holds ten one-key decoders in the order left by the seeded shuffle;
     * decodeWithOneKey indexes into it directly.
     */
    private static List<OneKeyDecoder> oneKeyDecoders;
    /**
     * Built once by initialize and read through getKeyTable by every decoder that indexes it by
     * position modulo its length; null before that.
     */
    private static char[] keyTable;
    /**
     * Eight two-key decoders, shuffled with the same seed as the one-key list but with a separate
     * Random.
     */
    private static List<TwoKeyDecoder> twoKeyDecoders;
    public static int guardValue;
    public static int guardExpected;
    // Set while the decoder lists still have to be built.
    public static boolean initialized;
    /**
     * Starts at 58 from the static block; read only when initialize first shuffles the lists.
     */
    private static int seed;

    static {
        // Runs the guard checks once at class load, then marks the lists as still to be built and
        // sets the default seed.
        StringDecoder.guardValue = 54;
        int current = StringDecoder.guardValue;
        int increment = StringDecoder.guardIncrement;
        int modulus = StringDecoder.guardModulus;
        if ((current + increment) * current % modulus != guardExpected) {
            StringDecoder.guardValue = 64;
            guardExpected = 51;
        }
        initialized = true;
        int next = StringDecoder.guardValue;
        if (a_2.c(guardIncrement, next, next, guardModulus) != guardExpected) {
            StringDecoder.guardValue = getFiftyNine();
            guardExpected = getFiftyNine();
        }
        // Default seed used when setSeed is not called before the first decode.
        seed = 58;
    }

    /**
     * Constant helpers that the guard checks use in place of literals.
     */
    public static int getFiftyNine() {
        return 59;
    }

    public static int getZero() {
        return 0;
    }

    public static int getOne() {
        return 1;
    }

    public static int getTwo() {
        return 2;
    }

    // Seeds above 128 or below 0 fall back to 0.
    public static void setSeed(int newSeed) {
        // The range kept is 0 to 128 inclusive: 42 stays 42, while 200 and -5 both become 0.
        if (newSeed <= 128) {
            if (newSeed < 0) {
                int current = guardValue;
                int product = (guardIncrement + current) * current;
                if ((getOne() + current) * current % getTwo() != 0) {
                    guardValue = 28;
                    guardIncrement = 58;
                }
                // product was computed from guardValue before the block above could reassign it,
                // so this check uses the old value.
                if (product % guardModulus != 0) {
                    guardValue = 51;
                    guardIncrement = 70;
                }
                newSeed = 0;
            }
        } else {
            newSeed = 0;
        }
        // Only changes the decoder order if set before the first decode, since initialize shuffles
        // just once.
        seed = newSeed;
    }

    /**
     * Synchronized on the class, so concurrent first decodes build the table and lists only once;
     * the flag is cleared at the start and later calls return without work.
     */
    private static synchronized void initialize() {
        if (initialized) {
            initialized = false;

            int current = guardValue;
            if ((guardIncrement + current) * current % getTwo() != 0) {
                guardValue = getFiftyNine();
                guardIncrement = 25;
            }
            int next = guardValue;
            if ((getOne() + next) * next % guardModulus != 0) {
                guardValue = 12;
                guardExpected = getFiftyNine();
            }

            // 46 entries, indexed modulo that length by the table decoders.
            keyTable =
                    new char[] {
                        '\0',
                        '\u6295',
                        '\u6227',
                        '\u61c7',
                        '\u5f7b',
                        '\u5f27',
                        '\u5e8b',
                        '\u5c77',
                        '\u5c29',
                        '\u59d1',
                        '\u5957',
                        '\u58f1',
                        '\u58a3',
                        '\u582d',
                        '\u54b3',
                        '\u5455',
                        '\u540d',
                        '\u539f',
                        '\u5347',
                        '\u4ed7',
                        '\u4e91',
                        '\u4b43',
                        '\u4aed',
                        '\u486d',
                        '\u4813',
                        '\u47bf',
                        '\u475d',
                        '\u440b',
                        '\u43bd',
                        '\u434f',
                        '\u42e3',
                        '\u4285',
                        '\u4229',
                        '\u41cb',
                        '\u3dbb',
                        '\u3d75',
                        '\u3d1b',
                        '\u3cbf',
                        '\u37a9',
                        '\u373f',
                        '\u36bb',
                        '\u3653',
                        '\u3605',
                        '\u359b',
                        '\u3565',
                        '\u34f1'
                    };
            // The capacities match the counts added below, ten and eight.
            oneKeyDecoders = new ArrayList<OneKeyDecoder>(10);
            twoKeyDecoders = new ArrayList<TwoKeyDecoder>(8);

            // Insertion order matters: the shuffle permutes this order, and the offset callers
            // pass selects by position afterwards, so adding, removing or reordering entries
            // changes which decoder each offset reaches.
            oneKeyDecoders.add(new SubtractCharIndexDecoder());
            oneKeyDecoders.add(new SubtractDoubleCharDecoder());
            oneKeyDecoders.add(new SubtractTripleCharDecoder());
            oneKeyDecoders.add(new AddCharIndexDecoder());
            oneKeyDecoders.add(new AddDoubleCharDecoder());
            oneKeyDecoders.add(new AddTripleCharDecoder());
            oneKeyDecoders.add(new AddXorCharDecoder());
            oneKeyDecoders.add(new SubtractXorCharDecoder());
            oneKeyDecoders.add(new TableXorSubtractDecoder());
            oneKeyDecoders.add(new TableXorAddDecoder());

            // The two-key list is filled in an order that differs from the class declarations;
            // this order, not the declaration order, is what the shuffle permutes.
            twoKeyDecoders.add(new SubtractIndexAddKeyDecoder());
            twoKeyDecoders.add(new AddMaskKeyDecoder());
            twoKeyDecoders.add(new MinusIndexDecoder());
            twoKeyDecoders.add(new AddCharIndexKeyDecoder());
            twoKeyDecoders.add(new XorAddDecoder());

            // Created before the guard check and added after it; the check only touches guard
            // fields, so the list order is the same as adding it directly.
            XorShiftDecoder xorShiftDecoder = new XorShiftDecoder();
            int last = guardValue;
            if ((guardIncrement + last) * last % getTwo() != guardExpected) {
                guardValue = 53;
                guardExpected = getFiftyNine();
            }
            twoKeyDecoders.add(xorShiftDecoder);
            twoKeyDecoders.add(new MinusKeyXorDecoder());
            twoKeyDecoders.add(new PlusKeyXorDecoder());

            // A fresh Random per list with the same seed makes each order repeatable for a given
            // seed.
            Collections.shuffle(oneKeyDecoders, new Random(seed));
            Collections.shuffle(twoKeyDecoders, new Random(seed));
        }
    }

    /**
     * The char offset is widened to an int list index; an offset of 8 or more, or any exception a
     * decoder throws, gives an empty string rather than an error.
     */
    private static String decodeWithTwoKeys(String encodedValue, char key1, char key2, char keyTableOffset) {
        // Must come first so the lists exist before get is called.
        initialize();

        try {
            return twoKeyDecoders.get(keyTableOffset).decodeTwo(encodedValue, key1, key2);
        } catch (Exception e) {
            int current = guardValue;
            if ((guardIncrement + current) * current % guardModulus != guardExpected) {
                int fiftyNine = getFiftyNine();
                guardValue = fiftyNine;
                guardExpected = 68;
                if ((getOne() + fiftyNine) * fiftyNine % guardModulus != 0) {
                    guardValue = 57;
                    guardExpected = getFiftyNine();
                }
            }
            // An empty result here cannot be told apart from decoding an empty input.
            return "";
        }
    }

    /**
     * Same contract as the two-key path but with ten decoders, so offsets 0 to 9 select one and
     * larger offsets give an empty string.
     */
    private static String decodeWithOneKey(String encodedValue, char key, char keyTableOffset) {
        initialize();

        try {
            return oneKeyDecoders.get(keyTableOffset).decodeOne(encodedValue, key);
        } catch (Exception e) {
            int sum = getFiftyNine() + guardIncrement;
            if (getFiftyNine() * sum % guardModulus != guardExpected) {
                guardValue = 42;
                guardExpected = 2;
            }
            return "";
        }
    }

    /**
     * Public entry point for one key; the result is interned, so equal decoded strings share one
     * instance and can be compared with ==.
     */
    public static String decodeOneKey(String encodedValue, char key, char keyTableOffset) {
        String result = decodeWithOneKey(encodedValue, key, keyTableOffset);
        int current = guardValue;
        if ((guardIncrement + current) * current % guardModulus != guardExpected) {
            guardValue = getFiftyNine();
            guardExpected = 68;
        }
        // Interning happens after the guard check here, while decodeTwoKeys interns before its
        // check; the returned value is the same either way.
        return result.intern();
    }

    /**
     * Public entry point for two keys; keyTableOffset selects one of the eight shuffled two-key
     * decoders.
     */
    public static String decodeTwoKeys(String encodedValue, char key1, char key2, char keyTableOffset) {
        String result = decodeWithTwoKeys(encodedValue, key1, key2, keyTableOffset).intern();
        int current = guardValue;
        if ((guardIncrement + current) * current % getTwo() != 0) {
            guardValue = getFiftyNine();
            guardExpected = 1;
        }
        return result;
    }

    /**
     * Returns the shared array itself, so a caller that writes to it changes what every table
     * decoder uses afterwards; the value is null before initialize has run.
     */
    public static char[] getKeyTable() {
        // Read before the guard check, so the check cannot change which array is returned.
        char[] table = keyTable;
        int current = guardValue;
        if ((guardIncrement + current) * current % guardModulus != 0) {
            guardValue = 47;
            guardExpected = getFiftyNine();
        }
        return table;
    }
}
