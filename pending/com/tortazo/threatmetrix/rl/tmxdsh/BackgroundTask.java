package com.tortazo.threatmetrix.rl.tmxdsh;

import android.os.Handler;
import android.os.Looper;

import androidx.compose.foundation.text.a_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class BackgroundTask<T> {

    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Called on background thread. */
    public abstract T doInBackground() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;

    /** Called on main thread with result. */
    public void onPostExecute(T result) {
        // Override in subclasses
    }

    public static int baseOffset = 1;
    public static int modulus = 2;
    public static int threshold = 52;
    public static int expectedRemainder;

    /** Runs the background work on the executor and posts its result to the main thread. */
    public void execute() {
        try {
            Executor executor = this.executor;
            class BackgroundWork implements Runnable {
                public static int taskStepA = 6;
                public static int taskStepB = 1;
                public static int taskStepC = 2;
                public static int taskStepD;

                public static int stepLimit() {
                    return 30;
                }

                public static int stepOne() {
                    return 1;
                }

                public static int stepTwo() {
                    return 2;
                }

                public static int stepZero() {
                    return 0;
                }

                @Override
                public void run() {
                    try {
                        BackgroundTask<T> owner = BackgroundTask.this;
                        Method resultMethod = Class.forName(StringDecoder.decodeTriple("",
                                (char) (ThirdKeyProvider.key() ^ 0x37b93a38),
                                (char) (FourthKeyProvider.key() ^ 0x98c301f),
                                (char) (SecondKeyProvider.key() ^ 0x6550a962)))
                                .getMethod(StringDecoder.decodePair("",
                                (char) (FirstKeyProvider.key() ^ 0xbbe29382),
                                (char) (SecondKeyProvider.key() ^ 0x6550a969)));
                        Object[] resultArgs = new Object[0];
                        Object result;
                        try {
                            result = resultMethod.invoke(owner, resultArgs);
                        } catch (InvocationTargetException e1) {
                            throw e1.getCause();
                        }
                        int currentStepA = taskStepA;
                        Method startMethod = Class.forName(StringDecoder.decodeTriple("",
                                (char) (SecondKeyProvider.key() ^ 0x6550a970),
                                (char) (FirstKeyProvider.key() ^ 0xbbe29312),
                                (char) (ThirdKeyProvider.key() ^ 0x37b93a44)))
                                .getMethod(StringDecoder.decodePair("",
                                (char) (ThirdKeyProvider.key() ^ 0x37b93a18),
                                (char) (FourthKeyProvider.key() ^ 0x98c3002)));
                        Object[] startArgs = new Object[0];
                        Object start;
                        try {
                            start = startMethod.invoke(null, startArgs);
                        } catch (InvocationTargetException e1) {
                            throw e1.getCause();
                        }
                        int check = (((Integer) start).intValue() + currentStepA) * taskStepA
                                % taskStepC;
                        Method endMethod = Class.forName(StringDecoder.decodePair("",
                                (char) (FirstKeyProvider.key() ^ 0xbbe29324),
                                (char) (FourthKeyProvider.key() ^ 0x98c300a)))
                                .getMethod(StringDecoder.decodePair("",
                                (char) (FourthKeyProvider.key() ^ 0x98c30f9),
                                (char) (ThirdKeyProvider.key() ^ 0x37b93a47)));
                        Object[] endArgs = new Object[0];
                        Object end;
                        try {
                            end = endMethod.invoke(null, endArgs);
                        } catch (InvocationTargetException e1) {
                            throw e1.getCause();
                        }
                        if (check != ((Integer) end).intValue()) {
                            taskStepA = 4;
                            Method remainderMethod = Class.forName(StringDecoder.decodePair("",
                                    (char) (ThirdKeyProvider.key() ^ 0x37b93a5a),
                                    (char) (SecondKeyProvider.key() ^ 0x6550a969)))
                                    .getMethod(StringDecoder.decodeTriple("",
                                    (char) (SecondKeyProvider.key() ^ 0x6550a9c2),
                                    (char) (SecondKeyProvider.key() ^ 0x6550a953),
                                    (char) (FirstKeyProvider.key() ^ 0xbbe29374)));
                            Object[] remainderArgs = new Object[0];
                            Object remainder;
                            try {
                                remainder = remainderMethod.invoke(null, remainderArgs);
                            } catch (InvocationTargetException e1) {
                                throw e1.getCause();
                            }
                            taskStepD = (Integer) remainder;
                        }
                        BackgroundTask<T> that = BackgroundTask.this;
                        int stepA = taskStepA;
                        int pre = (taskStepB + stepA) * stepA;
                        Method divisorMethod = Class.forName(StringDecoder.decodeTriple("",
                                (char) (ThirdKeyProvider.key() ^ 0x37b93a40),
                                (char) (ThirdKeyProvider.key() ^ 0x37b93a61),
                                (char) (FourthKeyProvider.key() ^ 0x98c300c)))
                                .getMethod(StringDecoder.decodePair("",
                                (char) (SecondKeyProvider.key() ^ 0x6550a98d),
                                (char) (0x6550a962 ^ SecondKeyProvider.key())));
                        Object[] divisorArgs = new Object[0];
                        Object idx;
                        try {
                            idx = divisorMethod.invoke(null, divisorArgs);
                        } catch (InvocationTargetException e1) {
                            throw e1.getCause();
                        }
                        if (pre % ((Integer) idx).intValue() != taskStepD) {
                            Method stepMethod = Class.forName(StringDecoder.decodePair("",
                                    (char) (ThirdKeyProvider.key() ^ 0x37b93a67),
                                    (char) (ThirdKeyProvider.key() ^ 0x37b93a4d)))
                                    .getMethod(StringDecoder.decodePair("",
                                    (char) (SecondKeyProvider.key() ^ 0x6550a9cd),
                                    (char) (FourthKeyProvider.key() ^ 0x98c300d)));
                            Object[] stepArgs = new Object[0];
                            Object step;
                            try {
                                step = stepMethod.invoke(null, stepArgs);
                            } catch (InvocationTargetException e1) {
                                throw e1.getCause();
                            }
                            taskStepA = (Integer) step;
                            Method resetMethod = Class.forName(StringDecoder.decodeTriple("",
                                    (char) (ThirdKeyProvider.key() ^ 0x37b93a23),
                                    (char) (FirstKeyProvider.key() ^ 0xbbe2939e),
                                    (char) (FourthKeyProvider.key() ^ 0x98c3008)))
                                    .getMethod(StringDecoder.decodePair("",
                                    (char) (FourthKeyProvider.key() ^ 0x98c30ca),
                                    (char) (FourthKeyProvider.key() ^ 0x98c3008)));
                            Object[] resetArgs = new Object[0];
                            Object reset;
                            try {
                                reset = resetMethod.invoke(null, resetArgs);
                            } catch (InvocationTargetException e1) {
                                throw e1.getCause();
                            }
                            taskStepD = (Integer) reset;
                        }
                        Method handlerMethod = Class.forName(StringDecoder.decodeTriple("",
                                (char) (FirstKeyProvider.key() ^ 0xbbe293ea),
                                (char) (FirstKeyProvider.key() ^ 0xbbe29367),
                                (char) (FirstKeyProvider.key() ^ 0xbbe29377)))
                                .getMethod(StringDecoder.decodePair("",
                                (char) (FirstKeyProvider.key() ^ 0xbbe29349),
                                (char) (FourthKeyProvider.key() ^ 0x98c300a)),
                                Class.forName(StringDecoder.decodeTriple("",
                                (char) (FirstKeyProvider.key() ^ 0xbbe2930e),
                                (char) (FourthKeyProvider.key() ^ 0x98c305f),
                                (char) (SecondKeyProvider.key() ^ 0x6550a967))));
                        Object[] handlerArgs = {that};
                        Object handler;
                        try {
                            handler = handlerMethod.invoke(null, handlerArgs);
                        } catch (InvocationTargetException e1) {
                            throw e1.getCause();
                        }
                        class DeliverResult implements Runnable {
                            public static int postStepA = 58;
                            public static int postStepB = 1;
                            public static int postStepC = 2;

                            public static int postLimit() {
                                return 79;
                            }

                            public static int postZero() {
                                return 0;
                            }

                            @Override
                            public void run() {
                                try {
                                    BackgroundTask<T> target = BackgroundTask.this;
                                    int currentPostStepA = postStepA;
                                    int preLoop = (postStepB + currentPostStepA) * currentPostStepA
                                            % postStepC;
                                    Method ownerResultMethod = Class.forName(StringDecoder.decodePair("",
                                            (char) (SecondKeyProvider.key() ^ 0x6550a94c),
                                            (char) (FourthKeyProvider.key() ^ 0x98c300e)))
                                            .getMethod(StringDecoder.decodeTriple("",
                                            (char) (SecondKeyProvider.key() ^ 0x6550a9f2),
                                            (char) (FirstKeyProvider.key() ^ 0xbbe293ad),
                                            (char) (SecondKeyProvider.key() ^ 0x6550a961)));
                                    Object[] ownerResultArgs = new Object[0];
                                    Object ownerResult;
                                    try {
                                        ownerResult = ownerResultMethod.invoke(null, ownerResultArgs);
                                    } catch (InvocationTargetException e2) {
                                        throw e2.getCause();
                                    }
                                    if (preLoop != ((Integer) ownerResult).intValue()) {
                                        int stepAgain = postStepA;
                                        if ((postStepB + stepAgain) * stepAgain
                                                % postStepC != 0) {
                                            postStepA = 2;
                                            postStepB = 96;
                                        }
                                        Method postStepMethod = Class.forName(StringDecoder.decodePair("",
                                                (char) (FirstKeyProvider.key() ^ 0xbbe293e5),
                                                (char) (FirstKeyProvider.key() ^ 0xbbe29373)))
                                                .getMethod(StringDecoder.decodePair("",
                                                (char) (FourthKeyProvider.key() ^ 0x98c3091),
                                                (char) (SecondKeyProvider.key() ^ 0x6550a963)));
                                        Object[] postStepArgs = new Object[0];
                                        Object postStep;
                                        try {
                                            postStep = postStepMethod.invoke(null, postStepArgs);
                                        } catch (InvocationTargetException e2) {
                                            throw e2.getCause();
                                        }
                                        postStepA = (Integer) postStep;
                                        postStepB = 58;
                                    }
                                    Object[] callbackArgs = {result};
                                    Method callbackMethod = Class.forName(StringDecoder.decodeTriple("",
                                            (char) (FirstKeyProvider.key() ^ 0xbbe293ba),
                                            (char) (FourthKeyProvider.key() ^ 0x98c30cf),
                                            (char) (FirstKeyProvider.key() ^ 0xbbe29377)))
                                            .getMethod(StringDecoder.decodePair("",
                                            (char) (SecondKeyProvider.key() ^ 0x6550a9c3),
                                            (char) (SecondKeyProvider.key() ^ 0x6550a964)),
                                            Class.forName(StringDecoder.decodeTriple("",
                                            (char) (FourthKeyProvider.key() ^ 0x98c30e9),
                                            (char) (SecondKeyProvider.key() ^ 0x6550a9ca),
                                            (char) (0x6550a963 ^ SecondKeyProvider.key()))));
                                    try {
                                        callbackMethod.invoke(target, callbackArgs);
                                        return;
                                    } catch (InvocationTargetException e2) {
                                        throw e2.getCause();
                                    } catch (Exception e2) {
                                        throw e2;
                                    }
                                } catch (Throwable throwable) {
                                    throw rethrow(throwable);
                                }
                            }

                            private <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
                                throw (T) throwable;
                            }
                        }
                        ((Handler) handler).post(new DeliverResult());
                    } catch (Throwable throwable) {
                        throw rethrow(throwable);
                    }
                }

                private <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
                    throw (T) throwable;
                }
            }
            BackgroundWork task = new BackgroundWork();
            int currentThreshold = threshold;
            if ((baseOffset + currentThreshold) * currentThreshold % modulus != expectedRemainder) {
                threshold = 15;
                Method remainderMethod = Class.forName(StringDecoder.decodeTriple("",
                        (char) (FirstKeyProvider.key() ^ 0xbbe29388),
                        (char) (ThirdKeyProvider.key() ^ 0x37b93a89),
                        (char) (ThirdKeyProvider.key() ^ 0x37b93a40)))
                        .getMethod(StringDecoder.decodePair("",
                        (char) (SecondKeyProvider.key() ^ 0x6550a900),
                        (char) (ThirdKeyProvider.key() ^ 0x37b93a44)));
                Object[] remainderArgs = new Object[0];
                Object remainder;
                try {
                    remainder = remainderMethod.invoke(null, remainderArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                } catch (Exception e) {
                    throw e;
                }
                expectedRemainder = (Integer) remainder;
                int updatedThreshold = threshold;
                int product = (baseOffset + updatedThreshold) * updatedThreshold;
                Method divisorMethod = Class.forName(StringDecoder.decodeTriple("",
                        (char) (FirstKeyProvider.key() ^ 0xbbe29334),
                        (char) (SecondKeyProvider.key() ^ 0x6550a907),
                        (char) (SecondKeyProvider.key() ^ 0x6550a965)))
                        .getMethod(StringDecoder.decodeTriple("",
                        (char) (FourthKeyProvider.key() ^ 0x98c3010),
                        (char) (FirstKeyProvider.key() ^ 0xbbe293d0),
                        (char) (FirstKeyProvider.key() ^ 0xbbe29375)));
                Object[] divisorArgs = new Object[0];
                Object divisor;
                try {
                    divisor = divisorMethod.invoke(null, divisorArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                if (product % ((Integer) divisor).intValue() != expectedRemainder) {
                    threshold = 6;
                    expectedRemainder = 69;
                }
            }
            executor.execute(task);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static int getRetryLimit() {
        return 59;
    }

    public static int getBaseDivisor() {
        return 2;
    }

    public static Handler getMainHandler(BackgroundTask obj) throws Throwable {
        Method offsetMethod = Class.forName(StringDecoder.decodeTriple("",
                (char) (FirstKeyProvider.key() ^ 0xbbe293b7),
                (char) (FirstKeyProvider.key() ^ 0xbbe293c0),
                (char) (SecondKeyProvider.key() ^ 0x6550a960)))
                .getMethod(StringDecoder.decodeTriple("",
                (char) (FirstKeyProvider.key() ^ 0xbbe293e2),
                (char) (SecondKeyProvider.key() ^ 0x6550a9b5),
                (char) (ThirdKeyProvider.key() ^ 0x37b93a40)));
        Object[] offsetArgs = new Object[0];
        Object offset;
        try {
            offset = offsetMethod.invoke(null, offsetArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        int sum = ((Integer) offset).intValue() + baseOffset;
        Method factorMethod = Class.forName(StringDecoder.decodePair("",
                (char) (FirstKeyProvider.key() ^ 0xbbe2939a), (char) (FourthKeyProvider.key() ^ 0x98c3003)))
                .getMethod(StringDecoder.decodeTriple("",
                (char) (FirstKeyProvider.key() ^ 0xbbe29398), (char) (ThirdKeyProvider.key() ^ 0x37b93a55),
                (char) (FourthKeyProvider.key() ^ 0x98c3009)));
        Object[] factorArgs = new Object[0];
        Object factor;
        try {
            factor = factorMethod.invoke(null, factorArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        int product = ((Integer) factor).intValue() * sum;
        int divisor = modulus;
        if (product % divisor != expectedRemainder) {
            int currentThreshold = threshold;
            if (a_2.c(baseOffset, currentThreshold, currentThreshold, divisor) != 0) {
                Method thresholdMethod = Class.forName(StringDecoder.decodeTriple("",
                        (char) (ThirdKeyProvider.key() ^ 0x37b93a69),
                        (char) (FourthKeyProvider.key() ^ 0x98c30d7),
                        (char) (FourthKeyProvider.key() ^ 0x98c300a)))
                        .getMethod(StringDecoder.decodeTriple("",
                        (char) (ThirdKeyProvider.key() ^ 0x37b93aeb),
                        (char) (FirstKeyProvider.key() ^ 0xbbe29392),
                        (char) (SecondKeyProvider.key() ^ 0x6550a967)));
                Object[] thresholdArgs = new Object[0];
                Object newThreshold;
                try {
                    newThreshold = thresholdMethod.invoke(null, thresholdArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                threshold = (Integer) newThreshold;
                expectedRemainder = 54;
            }
            threshold = 64;
            Method remainderMethod = Class.forName(StringDecoder.decodePair("",
                    (char) (SecondKeyProvider.key() ^ 0x6550a952),
                    (char) (FourthKeyProvider.key() ^ 0x98c300d)))
                    .getMethod(StringDecoder.decodePair("",
                    (char) (SecondKeyProvider.key() ^ 0x6550a954),
                    (char) (SecondKeyProvider.key() ^ 0x6550a961)));
            Object[] remainderArgs = new Object[0];
            Object remainder;
            try {
                remainder = remainderMethod.invoke(null, remainderArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            expectedRemainder = (Integer) remainder;
        }
        return obj.mainHandler;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
