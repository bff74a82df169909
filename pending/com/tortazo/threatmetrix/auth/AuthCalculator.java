package com.tortazo.threatmetrix.auth;

import androidx.appcompat.widget.h_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class AuthCalculator {
    public static int offset = constantOne();
    public static int divisor = constantTwo();
    public static int seed = 47;
    public static int expected = constantZero();

    public static int computeHashA(int target, long data) {
        try {
            int part1 = (target ^ 0x01e6af4a) << 7 ^ 0x41;
            int part2 = (int)(data & 0xFF);

            int sequenceA = SplitMixSeed.getSeed() ^ 0xb61d9393;
            Class<?> gen = Class.forName(StringDecoder.decodeWithTwoKeys(
                    "",
                    (char)(SeedProviderOne.getSeed() ^ 0xfddfbe35),
                    (char)(SplitMixSeed.getSeed() ^ 0xb61d93ff)));
            Method randoMethod = gen.getMethod(StringDecoder.decodeWithThreeKeys(
                    "",
                    (char)(SplitMixSeed.getSeed() ^ 0xb61d9346),
                    (char)(XorShiftGenerator.getSeed() ^ 0xfb971f0a),
                    (char)(XorShiftGenerator.getSeed() ^ 0xfb971ff5)));
            int rand1 = (int) invoke(randoMethod);

            int sequenceB = (rand1 + offset) * rand1;

            Class<?> gen2 = Class.forName(StringDecoder.decodeWithThreeKeys(
                    "",
                    (char)(SeedProviderOne.getSeed() ^ 0xfddfbe6c),
                    (char)(SeedProviderTwo.getSeed() ^ 0x176bc842),
                    (char)(SeedProviderOne.getSeed() ^ 0xfddfbe4d)));
            Method divisorMethod = gen2.getMethod(StringDecoder.decodeWithThreeKeys(
                    "",
                    (char)(XorShiftGenerator.getSeed() ^ 0xfb971f65),
                    (char)(SeedProviderTwo.getSeed() ^ 0x176bc869),
                    (char)(SeedProviderOne.getSeed() ^ 0xfddfbe49)));
            int divisorA = (int) invoke(divisorMethod);

            if (sequenceB % divisorA != 0) {
                seed = 57;
                expected = 58;
            }

            int propertyRaw = Integer.parseInt(
                    StringDecoder.decodeWithTwoKeys("",
                            (char)(sequenceA),
                            (char)(SeedProviderTwo.getSeed() ^ 0x176bc892)), 16);
            int partB = part2 ^ propertyRaw;
            int denseIndex = ((partB << 2) + partB) * ((partB << Integer.parseInt(StringDecoder.decodeWithTwoKeys(
                            "",
                            (char)(SplitMixSeed.getSeed() ^ 0xb61d9342),
                            (char)(XorShiftGenerator.getSeed() ^ 0xfb971ff2)), 16) - 650) + partB)
                    + partB;

            Class<?> hashHelper = Class.forName(StringDecoder.decodeWithTwoKeys(
                    "",
                    (char)(SeedProviderOne.getSeed() ^ 0xfddfbe1d),
                    (char)(XorShiftGenerator.getSeed() ^ 0xfb971ff0)));
            Method lookupMethod = hashHelper.getMethod(StringDecoder.decodeWithTwoKeys(
                    "",
                    (char)(SeedProviderTwo.getSeed() ^ 0x176bc89e),
                    (char)(SplitMixSeed.getSeed() ^ 0xb61d93fd)), int.class);
            int lookup = (int) invoke(lookupMethod, denseIndex);

            int combined = part1 ^ lookup;

            byte shiftValue = (byte)(int)(data & 0x0F);

            if (seed * (seed + offset) % divisor != expected) {
                seed = 80;

                Class<?> staticGen = Class.forName(StringDecoder.decodeWithTwoKeys(
                        "",
                        (char)(SeedProviderTwo.getSeed() ^ 0x176bc8b7),
                        (char)(XorShiftGenerator.getSeed() ^ 0xfb971ff1)));
                Method randoRefresh = staticGen.getMethod(StringDecoder.decodeWithTwoKeys(
                        "",
                        (char)(SeedProviderOne.getSeed() ^ 0xfddfbed9),
                        (char)(SeedProviderOne.getSeed() ^ 0xfddfbe4e)));

                int nextExpected = (int) invoke(randoRefresh);
                expected = nextExpected;
            }

            int advancedValue = Integer.parseInt(
                    StringDecoder.decodeWithTwoKeys(
                            "",
                            (char)(SeedProviderOne.getSeed() ^ 0xfddfbe9f),
                            (char)(SplitMixSeed.getSeed() ^ 0xb61d93f7)), 16) + 20;
            int finalValue = combined ^ (advancedValue << shiftValue);

            Class<?> auxGen = Class.forName(StringDecoder.decodeWithThreeKeys(
                    "",
                    (char)(SplitMixSeed.getSeed() ^ 0xb61d935c),
                    (char)(SeedProviderOne.getSeed() ^ 0xfddfbef8),
                    (char)(SeedProviderOne.getSeed() ^ 0xfddfbe48)));
            Method auxMethod = auxGen.getMethod(StringDecoder.decodeWithTwoKeys(
                    "",
                    (char)(SplitMixSeed.getSeed() ^ 0xb61d9332),
                    (char)(SeedProviderTwo.getSeed() ^ 0x176bc89b)), int.class);
            int adjusted = (int) invoke(auxMethod, finalValue);

            return adjusted;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static int constantOne() { return 1; }
    public static int constantTwo() { return 2; }
    public static int constantZero() { return 0; }
    public static int constantEighteen() { return 18; }

    public static int computeHashB(int key, long data) {
        try {
            int mask = (int)(data & 0x000000FF) ^ 0x0008fc77;
            int value = Integer.parseInt(StringDecoder.decodeWithTwoKeys(
                    "",
                    (char)(XorShiftGenerator.getSeed() ^ 0xfb971fc2),
                    (char)(SeedProviderTwo.getSeed() ^ 0x176bc89b)), 16);
            int count = (value & 0x0000000F) + 1;

            char randoInitial = (char)(SeedProviderTwo.getSeed() ^ 0x176bc8e7);
            int seedOffset = SeedProviderTwo.getSeed();
            int randoProduct = seed * (seed + offset) % divisor;

            Class<?> selector = Class.forName(StringDecoder.decodeWithTwoKeys(
                    "",
                    (char)(SeedProviderOne.getSeed() ^ 0xfddfbe87),
                    (char)(XorShiftGenerator.getSeed() ^ 0xfb971ff2)));
            Method seedMethod = selector.getMethod(StringDecoder.decodeWithThreeKeys(
                    "",
                    (char)(XorShiftGenerator.getSeed() ^ 0xfb971f03),
                    (char)(SeedProviderTwo.getSeed() ^ 0x176bc886),
                    (char)(SeedProviderTwo.getSeed() ^ 0x176bc891)));
            int target = (int) invoke(seedMethod);

            if (randoProduct != target) {
                Class<?> seedHolder = Class.forName(StringDecoder.decodeWithThreeKeys(
                        "",
                        (char)(SeedProviderOne.getSeed() ^ 0xfddfbe93),
                        (char)(XorShiftGenerator.getSeed() ^ 0xfb971fe9),
                        (char)(SeedProviderOne.getSeed() ^ 0xfddfbe48)));
                Method resolver = seedHolder.getMethod(StringDecoder.decodeWithTwoKeys(
                        "",
                        (char)(SeedProviderOne.getSeed() ^ 0xfddfbee7),
                        (char)(SplitMixSeed.getSeed() ^ 0xb61d93ff)));
                int next = (int) invoke(resolver);
                seed = next;
                expected = 42;
            }

            int primary = Integer.parseInt(
                    StringDecoder.decodeWithTwoKeys("",
                            (char)(randoInitial),
                            (char)(seedOffset ^ 0x176bc892)), count) >> 18;
            int tapA = mask * mask + mask;

            int snapshot = seed;
            Class<?> shaper = Class.forName(StringDecoder.decodeWithThreeKeys(
                    "",
                    (char)(XorShiftGenerator.getSeed() ^ 0xfb971f89),
                    (char)(XorShiftGenerator.getSeed() ^ 0xfb971f9a),
                    (char)(SplitMixSeed.getSeed() ^ 0xb61d93fa)));
            Method shaperMethod = shaper.getMethod(StringDecoder.decodeWithThreeKeys(
                    "",
                    (char)(XorShiftGenerator.getSeed() ^ 0xfb971f3e),
                    (char)(SeedProviderTwo.getSeed() ^ 0x176bc8b1),
                    (char)(XorShiftGenerator.getSeed() ^ 0xfb971ff5)));
            int shaperValue = (int) invoke(shaperMethod);

            if (h_2.a(shaperValue, snapshot, snapshot) % divisor != 0) {
                seed = 73;
                Class<?> altSelector = Class.forName(StringDecoder.decodeWithTwoKeys(
                        "",
                        (char)(SplitMixSeed.getSeed() ^ 0xb61d93ea),
                        (char)(SplitMixSeed.getSeed() ^ 0xb61d93fd)));
                Method altMethod = altSelector.getMethod(StringDecoder.decodeWithThreeKeys(
                        "",
                        (char)(SeedProviderTwo.getSeed() ^ 0x176bc8e9),
                        (char)(SplitMixSeed.getSeed() ^ 0xb61d930a),
                        (char)(SeedProviderTwo.getSeed() ^ 0x176bc894)));
                int expectedUpdate = (int) invoke(altMethod);
                expected = expectedUpdate;
            }

            int doubledMask = mask << 2;
            int scaled = doubledMask * (mask << primary) + (primary * mask * doubledMask + tapA);
            Class<?> xorHelper = Class.forName(StringDecoder.decodeWithTwoKeys(
                    "",
                    (char)(SeedProviderOne.getSeed() ^ 0xfddfbefd),
                    (char)(SeedProviderOne.getSeed() ^ 0xfddfbe4b)));
            Method xorMethod = xorHelper.getMethod(StringDecoder.decodeWithTwoKeys(
                    "",
                    (char)(SeedProviderOne.getSeed() ^ 0xfddfbea2),
                    (char)(XorShiftGenerator.getSeed() ^ 0xfb971ff9)), int.class);
            int srcXor = (int) invoke(xorMethod, scaled);

            return key ^ srcXor;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static int computeHashC(int token, long payload) throws Throwable {
        int left = (int)(payload & 0x0F);
        int factor = 156 << left;

        int randomCheck = seed * (seed + offset);

        Class<?> pivotA = Class.forName(StringDecoder.decodeWithThreeKeys(
                "",
                (char)(SplitMixSeed.getSeed() ^ 0xb61d933a),
                (char)(SeedProviderOne.getSeed() ^ 0xfddfbe25),
                (char)(SeedProviderOne.getSeed() ^ 0xfddfbe4c)));
        Method rand1 = pivotA.getMethod(StringDecoder.decodeWithThreeKeys(
                "",
                (char)(XorShiftGenerator.getSeed() ^ 0xfb971fbc),
                (char)(SeedProviderTwo.getSeed() ^ 0x176bc837),
                (char)(SplitMixSeed.getSeed() ^ 0xb61d93ff)));
        int rand1Value = (int) invoke(rand1);

        if (randomCheck % rand1Value != expected) {
            int propertySource1 = seed;
            Class<?> pivot = Class.forName(StringDecoder.decodeWithTwoKeys(
                    "",
                    (char)(SeedProviderTwo.getSeed() ^ 0x176bc854),
                    (char)(SplitMixSeed.getSeed() ^ 0xb61d93f9)));
            Method rand2 = pivot.getMethod(StringDecoder.decodeWithThreeKeys(
                    "",
                    (char)(SplitMixSeed.getSeed() ^ 0xb61d9315),
                    (char)(SplitMixSeed.getSeed() ^ 0xb61d93a2),
                    (char)(SplitMixSeed.getSeed() ^ 0xb61d93f8)));
            int rand2Value = (int) invoke(rand2);

            randomCheck = (rand2Value + propertySource1) * seed;
            int zeroCheck = randomCheck % divisor;
            if (zeroCheck != expected) {
                seed = 83;
                pivot = Class.forName(StringDecoder.decodeWithTwoKeys(
                        "",
                        (char)(SplitMixSeed.getSeed() ^ 0xb61d9315),
                        (char)(SeedProviderOne.getSeed() ^ 0xfddfbe47)));
                Method zeroMethod = pivot.getMethod(StringDecoder.decodeWithTwoKeys(
                        "",
                        (char)(SeedProviderTwo.getSeed() ^ 0x176bc8ad),
                        (char)(XorShiftGenerator.getSeed() ^ 0xfb971ff2)));
                int zeroResult = (int) invoke(zeroMethod);
                expected = zeroResult;
            }

            pivot = Class.forName(StringDecoder.decodeWithThreeKeys(
                    "",
                    (char)(SeedProviderOne.getSeed() ^ 0xfddfbebe),
                    (char)(SeedProviderTwo.getSeed() ^ 0x176bc842),
                    (char)(SeedProviderTwo.getSeed() ^ 0x176bc890)));
            Method rand3 = pivot.getMethod(StringDecoder.decodeWithTwoKeys(
                    "",
                    (char)(SplitMixSeed.getSeed() ^ 0xb61d931f),
                    (char)(SplitMixSeed.getSeed() ^ 0xb61d93fc)));
            int rand3Value = (int) invoke(rand3);
            seed = rand3Value;
            expected = 78;

        }

        int aligned = factor ^ token;

        Class<?> pivotB = Class.forName(StringDecoder.decodeWithTwoKeys(
                "",
                (char)(SeedProviderTwo.getSeed() ^ 0x176bc851),
                (char)(SeedProviderOne.getSeed() ^ 0xfddfbe4d)));
        Method tweakedMethod = pivotB.getMethod(StringDecoder.decodeWithThreeKeys(
                "",
                (char)(SeedProviderTwo.getSeed() ^ 0x176bc88c),
                (char)(SeedProviderTwo.getSeed() ^ 0x176bc807),
                (char)(SeedProviderOne.getSeed() ^ 0xfddfbe4c)),
                int.class);
        int hashA = (int) invoke(tweakedMethod, aligned);

        return hashA;
    }

    public static int computeHashD(int delta) throws Throwable {
        int shifted = delta << 7;

        Class<?> loader = Class.forName(StringDecoder.decodeWithThreeKeys(
                "",
                (char)(SeedProviderTwo.getSeed() ^ 0x176bc82c),
                (char)(XorShiftGenerator.getSeed() ^ 0xfb971f23),
                (char)(SeedProviderOne.getSeed() ^ 0xfddfbe4e)));
        Method nextMethod = loader.getMethod(StringDecoder.decodeWithTwoKeys(
                "",
                (char)(XorShiftGenerator.getSeed() ^ 0xfb971f2c),
                (char)(SplitMixSeed.getSeed() ^ 0xb61d93f7)));
        int nextValue = (int) invoke(nextMethod);

        int total = nextValue + offset;

        Class<?> divisorLoader = Class.forName(StringDecoder.decodeWithTwoKeys(
                "",
                (char)(SeedProviderOne.getSeed() ^ 0xfddfbe65),
                (char)(SeedProviderTwo.getSeed() ^ 0x176bc891)));
        Method divisorMethod = divisorLoader.getMethod(StringDecoder.decodeWithTwoKeys(
                "",
                (char)(SeedProviderOne.getSeed() ^ 0xfddfbe7c),
                (char)(SplitMixSeed.getSeed() ^ 0xb61d93f9)));
        int sourceValue = (int) invoke(divisorMethod);

        if (sourceValue * total % divisor != expected) {
            seed = 71;
            expected = 87;
        }

        int adjusted = shifted ^ 0xf357a541;
        int seedSnapshot = seed;

        Class<?> finalLoader = Class.forName(StringDecoder.decodeWithThreeKeys(
                "",
                (char)(SeedProviderTwo.getSeed() ^ 0x176bc8c2),
                (char)(XorShiftGenerator.getSeed() ^ 0xfb971f14),
                (char)(XorShiftGenerator.getSeed() ^ 0xfb971ff2)));
        Method finalMethod = finalLoader.getMethod(StringDecoder.decodeWithTwoKeys(
                "",
                (char)(SplitMixSeed.getSeed() ^ 0xb61d93e9),
                (char)(SeedProviderTwo.getSeed() ^ 0x176bc897)));
        int finalValue = (int) invoke(finalMethod);

        int productCheck = seedSnapshot * (seedSnapshot + offset);
        int compare = productCheck % finalValue;

        Class<?> zeroLoader = Class.forName(StringDecoder.decodeWithTwoKeys(
                "",
                (char)(SeedProviderTwo.getSeed() ^ 0x176bc83e),
                (char)(XorShiftGenerator.getSeed() ^ 0xfb971ff8)));
        Method zeroLoaderMethod = zeroLoader.getMethod(StringDecoder.decodeWithTwoKeys(
                "",
                (char)(SeedProviderTwo.getSeed() ^ 0x176bc8f8),
                (char)(SeedProviderOne.getSeed() ^ 0xfddfbe48)));
        int zeroValue = (int) invoke(zeroLoaderMethod);

        if (compare != zeroValue) {
            Class<?> refresh = Class.forName(StringDecoder.decodeWithThreeKeys(
                    "",
                    (char)(SeedProviderOne.getSeed() ^ 0xfddfbee5),
                    (char)(SplitMixSeed.getSeed() ^ 0xb61d931a),
                    (char)(XorShiftGenerator.getSeed() ^ 0xfb971ff2)));
            Method refreshMethod = refresh.getMethod(StringDecoder.decodeWithThreeKeys(
                    "",
                    (char)(SeedProviderTwo.getSeed() ^ 0x176bc856),
                    (char)(XorShiftGenerator.getSeed() ^ 0xfb971fbc),
                    (char)(XorShiftGenerator.getSeed() ^ 0xfb971ff6)));
            int refreshValue = (int) invoke(refreshMethod);

            seed = refreshValue;
            refresh = Class.forName(StringDecoder.decodeWithTwoKeys(
                    "",
                    (char)(SeedProviderOne.getSeed() ^ 0xfddfbef5),
                    (char)(XorShiftGenerator.getSeed() ^ 0xfb971ff3)));
            refreshMethod = refresh.getMethod(StringDecoder.decodeWithThreeKeys(
                    "",
                    (char)(SeedProviderOne.getSeed() ^ 0xfddfbe42),
                    (char)(SplitMixSeed.getSeed() ^ 0xb61d937d),
                    (char)(SeedProviderTwo.getSeed() ^ 0x176bc890)));
            expected = (int) invoke(refreshMethod);

        }

        return adjusted;
    }

    // Calls a static method reflectively and rethrows the exception thrown by the target itself.
    private static Object invoke(Method method, Object... args) throws Throwable {
        try {
            return method.invoke(null, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
