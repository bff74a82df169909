/*
 * Encrypts and decrypts byte arrays, and sets up decryption of a stream, with javax.crypto ciphers
 * whose key algorithm and transformation names come from StringDecoder on every call. Each
 * operation also runs arithmetic checks on the static fields state, counter, window and threshold.
 * When a check fails, state or counter is replaced by a value returned from a static method that
 * is found by reflection from decoded class and method names. All three operations share those
 * fields, so a check in one call changes what later calls compute. Throwables raised in the
 * reflective steps escape through sneakyThrow without being wrapped.
 */
package com.tortazo.threatmetrix.rl.tmxdsh;

import androidx.appcompat.widget.h_2;
import androidx.compose.foundation.text.a_2;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtil {
  /**
   * These plain static fields are read and rewritten by encrypt, decryptStream and decrypt with no
   * synchronization, so every caller in the process sees the same values.
   */
  public static int state = 33;
  public static int counter = 0;
  public static int window = 2;
  public static int threshold = 1;

  /**
   * Builds a new IV spec, key spec and Cipher on every call, so no cipher state carries over
   * between calls. The checks run after init and before doFinal, so a throwable from them ends the
   * call before any output. A null or empty key makes SecretKeySpec throw
   * IllegalArgumentException, which propagates unchecked.
   */
  public static byte[] encrypt(byte[] plainBytes, byte[] keyBytes, byte[] initVectorBytes)
          throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException,
          InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
    IvParameterSpec initVectorSpec = new IvParameterSpec(initVectorBytes);
    SecretKeySpec secretKeySpec =
            new SecretKeySpec(
                    keyBytes,
                    (StringDecoder.decode(
                            "",
                            (char) (0xbbe29397 ^ MaskSource.getMask()),
                            (char) (0x37b93a14 ^ SeedSource.nextSeed()),
                            (char) (0x6550a964 ^ ValueSource.nextValue()))));

    Cipher cipher =
            Cipher.getInstance(
                    StringDecoder.decodeWithTwoKeys("", (char) (0xbbe29361 ^ MaskSource.getMask()),
                            (char) (0x98c3002 ^ KeySource.nextValue())));
    cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, initVectorSpec);
    int currentState = state;
    int currentThreshold = threshold;
    // With the initial values state 33 and threshold 1, (33 + 1) * 33 = 1122, so product is 1122
    // and check is 1122 % 2 = 0, which equals the initial counter of 0.
    int check = (currentState + currentThreshold) * currentState % window;
    int product = (currentThreshold + currentState) * currentState;
    // Integrity checks whose targets are resolved by reflection from encoded names
    try {
      Class<?> divisorClass = Class.forName(StringDecoder.decode("", (char) (0x6550a96c ^ ValueSource.nextValue()), (char) (0xbbe29352 ^ MaskSource.getMask()), (char) (0x37b93a43 ^ SeedSource.nextSeed())));
      final Method getDivisor = divisorClass.getMethod(StringDecoder.decode("", (char) (0xbbe293ce ^ MaskSource.getMask()), (char) (0x37b93afb ^ SeedSource.nextSeed()), (char) (0xbbe29370 ^ MaskSource.getMask())));
      Object divisor;
      try {
        // The method is invoked as a static method, with a null receiver and no arguments.
        // Unwrapping InvocationTargetException makes the reflected method's own exception the one
        // that propagates.
        divisor = getDivisor.invoke(null, new Object[]{});
      } catch (InvocationTargetException e) {
        throw e.getCause();
      }
      // A null return fails on unboxing and a non-Integer return fails the cast. A divisor of zero
      // throws ArithmeticException.
      int remainder = product % ((Integer) divisor).intValue();
      Class<?> expectedClass = Class.forName(StringDecoder.decode("", (char) (0x6550a939 ^ ValueSource.nextValue()), (char) (0x98c3042 ^ KeySource.nextValue()), (char) (0x6550a967 ^ ValueSource.nextValue())));
      final Method getExpected = expectedClass.getMethod(StringDecoder.decodeWithTwoKeys("", (char) (0xbbe29389 ^ MaskSource.getMask()), (char) (0xbbe29376 ^ MaskSource.getMask())));
      Object expected;
      try {
        expected = getExpected.invoke(null, new Object[]{});
      } catch (InvocationTargetException e) {
        throw e.getCause();
      }
      // Check was computed before this branch. While window is 2, check lies between -1 and 1, so
      // once counter becomes 46 the next test always succeeds and state is replaced a second time.
      if (remainder != ((Integer) expected).intValue()) {
        Class<?> stateClass = Class.forName(StringDecoder.decodeWithTwoKeys("", (char) (0x37b93ad6 ^ SeedSource.nextSeed()), (char) (0x37b93a4c ^ SeedSource.nextSeed())));
        final Method getState = stateClass.getMethod(StringDecoder.decodeWithTwoKeys("", (char) (0xbbe29388 ^ MaskSource.getMask()), (char) (0x6550a965 ^ ValueSource.nextValue())));
        Object newState;
        try {
          newState = getState.invoke(null, new Object[]{});
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
        state = (Integer) newState;
        counter = 46;
      }
      if (check != counter) {
        Class<?> stateClass = Class.forName(StringDecoder.decodeWithTwoKeys("", (char) (0x37b93ab4 ^ SeedSource.nextSeed()), (char) (0xbbe2937a ^ MaskSource.getMask())));
        final Method getState = stateClass.getMethod(StringDecoder.decodeWithTwoKeys("", (char) (0x98c3027 ^ KeySource.nextValue()), (char) (0xbbe29376 ^ MaskSource.getMask())));
        Object newState;
        try {
          newState = getState.invoke(null, new Object[]{});
        } catch (InvocationTargetException e) {
          throw e.getCause();
        } catch (Exception e) {
          throw e;
        }
        state = (Integer) newState;
        // While window is 2, check can never equal 75. After this branch has run once, every later
        // encrypt call enters it again, and decryptStream's own test fails as well.
        counter = 75;
      }
    } catch (Throwable thrown) {
      // sneakyThrow never returns normally, and writing throw here lets this path end without a
      // return value.
      throw sneakyThrow(thrown);
    }

    // doFinal processes the whole of plainBytes in one pass and returns a new array.
    return cipher.doFinal(plainBytes);
  }

  /**
   * Failures while building the specs or the cipher become an IOException that carries only the
   * original message, so a null or empty key shows up here as IOException. Throwables from the
   * reflective block are the one exception: they leave unwrapped through sneakyThrow.
   */
  public static InputStream decryptStream(
          InputStream encryptedStream, byte[] keyBytes, byte[] initVectorBytes) throws IOException {
    Cipher cipher;
    IvParameterSpec initVectorSpec;
    SecretKeySpec secretKeySpec;

    try {
      initVectorSpec = new IvParameterSpec(initVectorBytes);
      secretKeySpec =
              new SecretKeySpec(
                      keyBytes,
                      (StringDecoder.decode(
                              "",
                              (char) (0x98c3037 ^ KeySource.nextValue()),
                              (char) (0x37b93a54 ^ SeedSource.nextSeed()),
                              (char) (0x6550a966 ^ ValueSource.nextValue()))));
    } catch (Exception e) {
      throw new IOException(e.getMessage());
    }
    int currentState = state;
    int currentThreshold = threshold;
    int currentWindow = window;
    // With the initial fields this is (33 + 1) * 33 % 2 = 0, which equals counter 0, so the block
    // is skipped. Once encrypt has left counter at 75, the block is entered. Inside, state and
    // counter are first forced to 85 and 59, and then a_2.c decides whether they are replaced by
    // reflection.
    if ((currentState + currentThreshold) * currentState % currentWindow != counter) {
      state = 85;
      counter = 59;
      if (a_2.c(currentThreshold, 85, 85, currentWindow) != 59) {
        try {
          Class<?> stateClass = Class.forName(StringDecoder.decode("", (char) (0x37b93a78 ^ SeedSource.nextSeed()), (char) (0x37b93a54 ^ SeedSource.nextSeed()), (char) (0x37b93a43 ^ SeedSource.nextSeed())));
          final Method getState = stateClass.getMethod(StringDecoder.decodeWithTwoKeys("", (char) (0xbbe293ef ^ MaskSource.getMask()), (char) (0x98c300c ^ KeySource.nextValue())));
          Object newState;
          try {
            newState = getState.invoke(null, new Object[]{});
          } catch (InvocationTargetException e) {
            throw e.getCause();
          }
          // State is replaced before counter is fetched, so if the counter lookup throws, state
          // keeps its new value and counter stays at 59.
          state = (Integer) newState;
          Class<?> counterClass = Class.forName(StringDecoder.decode("", (char) (0xbbe29397 ^ MaskSource.getMask()), (char) (0x37b93a14 ^ SeedSource.nextSeed()), (char) (0x98c300e ^ KeySource.nextValue())));
          final Method getCounter = counterClass.getMethod(StringDecoder.decodeWithTwoKeys("", (char) (0x6550a972 ^ ValueSource.nextValue()), (char) (0xbbe2937b ^ MaskSource.getMask())));
          Object newCounter;
          try {
            newCounter = getCounter.invoke(null, new Object[]{});
          } catch (InvocationTargetException e) {
            throw e.getCause();
          }
          counter = (Integer) newCounter;
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      }
    }
    try {
      cipher =
              Cipher.getInstance(
                      StringDecoder.decodeWithTwoKeys("", (char) (0x6550a9fc ^ ValueSource.nextValue()), (char) (0x6550a966 ^ ValueSource.nextValue())));
      cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, initVectorSpec);
      // A fresh cipher is created per call, so each returned DecryptingInputStream gets its own
      // Cipher instance.
      return new DecryptingInputStream(encryptedStream, cipher);
    } catch (Exception e) {
      throw new IOException(e.getMessage());
    }
  }

  /**
   * Runs one arithmetic check before building the specs and one reflective check after, then
   * decrypts encryptedBytes with a single doFinal. A null or empty key makes SecretKeySpec throw
   * IllegalArgumentException, which propagates unchecked.
   */
  public static byte[] decrypt(byte[] encryptedBytes, byte[] keyBytes, byte[] initVectorBytes)
          throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException,
          InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
    int currentState = state;
    // With state 33 and threshold 1 this is 1122 % 2 = 0, so the reflective counter update is
    // skipped.
    if ((threshold + currentState) * currentState % window != 0) {
      state = 51;
      try {
        Class<?> counterClass = Class.forName(StringDecoder.decodeWithTwoKeys("", (char) (0xbbe29391 ^ MaskSource.getMask()), (char) (0x37b93a47 ^ SeedSource.nextSeed())));
        final Method getCounter = counterClass.getMethod(StringDecoder.decode("", (char) (0x37b93a1c ^ SeedSource.nextSeed()), (char) (0x98c3020 ^ KeySource.nextValue()), (char) (0x6550a961 ^ ValueSource.nextValue())));
        Object newCounter;
        try {
          newCounter = getCounter.invoke(null, new Object[]{});
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
        counter = (Integer) newCounter;
      } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
      }
    }
    IvParameterSpec initVectorSpec = new IvParameterSpec(initVectorBytes);
    SecretKeySpec secretKeySpec =
            new SecretKeySpec(
                    keyBytes,
                    (StringDecoder.decode(
                            "",
                            (char) (0x98c3006 ^ KeySource.nextValue()),
                            (char) (0x37b93a64 ^ SeedSource.nextSeed()),
                            (char) (0xbbe29375 ^ MaskSource.getMask()))));
    // This captures state after any update made above, and h_2.a receives it twice along with the
    // reflected value.
    int stateBeforeCheck = state;
    try {
      Class<?> valueClass = Class.forName(StringDecoder.decode("", (char) (0x6550a9c9 ^ ValueSource.nextValue()), (char) (0x6550a907 ^ ValueSource.nextValue()), (char) (0x98c300f ^ KeySource.nextValue())));
      final Method getValue = valueClass.getMethod(StringDecoder.decodeWithTwoKeys("", (char) (0x6550a9c4 ^ ValueSource.nextValue()), (char) (0xbbe29371 ^ MaskSource.getMask())));
      Object value;
      try {
        value = getValue.invoke(null, new Object[]{});
      } catch (InvocationTargetException e) {
        throw e.getCause();
      }
      if (h_2.a((Integer) value, stateBeforeCheck, stateBeforeCheck) % window != 0) {
        // State becomes 6 before the counter lookup, so a failure in that lookup still leaves
        // state at 6.
        state = 6;
        Class<?> counterClass = Class.forName(StringDecoder.decode("", (char) (0xbbe29374 ^ MaskSource.getMask()), (char) (0x37b93ac1 ^ SeedSource.nextSeed()), (char) (0x6550a962 ^ ValueSource.nextValue())));
        final Method getCounter = counterClass.getMethod(StringDecoder.decodeWithTwoKeys("", (char) (0x37b93a43 ^ SeedSource.nextSeed()), (char) (0x6550a961 ^ ValueSource.nextValue())));
        Object newCounter;
        try {
          newCounter = getCounter.invoke(null, new Object[]{});
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
        counter = (Integer) newCounter;
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }

    // The Cipher is created only after both checks, so a throwable from them leaves no cipher
    // behind. doFinal can fail with the declared IllegalBlockSizeException or BadPaddingException
    // when encryptedBytes does not fit the transformation.
    Cipher cipher =
            Cipher.getInstance(StringDecoder.decode("", (char) (0xbbe293ce ^ MaskSource.getMask()), (char) (0x98c30b4 ^ KeySource.nextValue()), (char) (0x6550a963 ^ ValueSource.nextValue())));
    cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, initVectorSpec);
    return cipher.doFinal(encryptedBytes);
  }
  /**
   * These methods return fixed constants and read or write none of the static fields.
   */
  public static int getFive() { return 5; }
  public static int getOne() { return 1; }
  public static int getTwo() { return 2; }
  public static int getZero() { return 0; }

  // Rethrows any throwable without wrapping it, even if it is a checked exception
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
