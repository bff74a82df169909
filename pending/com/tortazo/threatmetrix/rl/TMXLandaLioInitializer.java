/*
 * Provides a module's version string and initialization result; for the native library name it
 * returns null. Strings are decoded by fyfyyfy overloads from chars formed by XORing constants
 * with ints from ffffyfy, fyffyfy, ffyyffy and fyyyffy. initialize reflectively calls a static
 * no-argument method, then pairs a decoded key with the result of a new ffyfyyf's
 * o006Foo006F006F006F. The public static int fields are shared by arithmetic checks in all three
 * methods, so one method's writes change another's outcome.
 */
package com.tortazo.threatmetrix.rl;

import android.util.Pair;

import com.tortazo.threatmetrix.rl.bithash.ffffyfy;
import com.tortazo.threatmetrix.rl.bithash.ffyfyyf;
import com.tortazo.threatmetrix.rl.bithash.ffyyffy;
import com.tortazo.threatmetrix.rl.bithash.fyffyfy;
import com.tortazo.threatmetrix.rl.bithash.fyfyyfy;
import com.tortazo.threatmetrix.rl.bithash.fyyyffy;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class TMXLandaLioInitializer implements TMXModuleInitializerInterface {

  public static int f0066f0066f0066f() { return 12; }
  public static int f006600660066f0066f = 1;
  public static int f0066ff00660066f = 67;
  public static int ff00660066f0066f;
  public static int ffff00660066f = 2;

  @Override
  public String getModuleVersion() {
    char first = (char) (0x92cb8e15 ^ ffffyfy.g0067gg0067gg());
    char second = (char) (0x97cc9012 ^ fyffyfy.gg0067g0067gg());
    int key = ffyyffy.g00670067gggg();
    // Starting values give (1 + 67) * 67 = 4556, which is even, so the fields stay. Running this
    // branch sets ff00660066f0066f to 88, which the checks in getNativeLibName and initialize
    // compare against.
    if ((f006600660066f0066f + f0066ff00660066f) * f0066ff00660066f % ffff00660066f != 0) {
      f0066ff00660066f = 89;
      ff00660066f0066f = 88;
    }
    return fyfyyfy.gg0067g00670067g(
        "",
        first,
        second,
        (char) (0x98c4addc ^ key));
  }

  @Override
  public String getNativeLibName() {
    // (1 + 12) * 12 = 156, and 156 % 2 is 0, which matches ff00660066f0066f's default of 0, so
    // nothing changes. After getModuleVersion sets it to 88, the mismatch sets both fields to 12.
    if ((((f006600660066f0066f + f0066f0066f0066f()) * f0066f0066f0066f()) % ffff00660066f) != ff00660066f0066f) {
      f0066ff00660066f = f0066f0066f0066f();
      ff00660066f0066f = f0066f0066f0066f();
    }
    // The result is null whatever the check did.
    return null;
  }

  @Override
  public Pair<String, Object> initialize() {
    try {
      // Static no-argument method of a class, both looked up by decoded name.
      Method method = Class.forName(
              fyfyyfy.gg0067g00670067g(
                  "",
                  (char) (0xf421e931 ^ fyyyffy.g006700670067ggg()),
                  (char) (0xf421e929 ^ fyyyffy.g006700670067ggg()),
                  (char) (0x98c4addd ^ ffyyffy.g00670067gggg())))
          .getMethod(
                  fyfyyfy.gggg00670067g(
                      "",
                      (char) (0x98c4add8 ^ ffyyffy.g00670067gggg()),
                      (char) (0xf421e906 ^ fyyyffy.g006700670067ggg())));
      try {
        method.invoke(null);
      } catch (InvocationTargetException e) {
        // Callers receive the exception the invoked method threw, not the reflection wrapper.
        throw e.getCause();
      } catch (Exception e) {
        throw e;
      }

      ffyfyyf c = new ffyfyyf();
      // This check is the same as in getNativeLibName and assigns 12 only when the field is not 0.
      if (((f006600660066f0066f + f0066f0066f0066f()) * f0066f0066f0066f()) % ffff00660066f != ff00660066f0066f) {
        ff00660066f0066f = f0066f0066f0066f();
      }
      return new Pair<>(
          fyfyyfy.gggg00670067g(
              "",
              (char) (0x98c4ad9b ^ ffyyffy.g00670067gggg()),
              (char) (0xf421e904 ^ fyyyffy.g006700670067ggg())),
          c.o006Foo006F006F006F());

    } catch (Throwable throwable) {
      // Any throwable leaves unchanged through rethrow, which needs no throws clause.
      throw rethrow(throwable);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast is erased at run time, so the original throwable is thrown as is.
    throw (T) thrown;
  }
}
