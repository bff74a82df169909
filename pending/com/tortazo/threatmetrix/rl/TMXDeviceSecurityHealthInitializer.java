/*
 * Gives a module's version string, native library name and initialization result, with each string
 * decoded at run time by cccaaca from chars XORed with ints from other classes. initialize
 * reflectively calls a static no-argument method, then pairs a decoded key with the value of a new
 * cacaaac's yyy00790079y0079. Public static int fields drive an arithmetic check in
 * getNativeLibName. Errors pass to the caller unchanged.
 */
package com.tortazo.threatmetrix.rl;

import android.util.Pair;

import com.tortazo.threatmetrix.rl.tmxdsh.caaacca;
import com.tortazo.threatmetrix.rl.tmxdsh.cacaaac;
import com.tortazo.threatmetrix.rl.tmxdsh.cacacca;
import com.tortazo.threatmetrix.rl.tmxdsh.ccaacca;
import com.tortazo.threatmetrix.rl.tmxdsh.cccaaca;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TMXDeviceSecurityHealthInitializer implements TMXModuleInitializerInterface {
    public static int p00700070p00700070p() { return 7; }
    public static int pppppp0070() { return 1; }
    public static int p0070p007000700070p = 2;
    public static int p00700070007000700070p;
  @Override
  public String getModuleVersion() {
    return cccaaca.h00680068h0068hh(
        "",
        (char) (0x37b93a33 ^ ccaacca.yyyy007900790079()),
        (char) (0x98c300d ^ cacacca.yyy0079y00790079()));
  }

  public static int ppp007000700070p = 1, pp0070007000700070p = 33;

  @Override
  public String getNativeLibName() {

    // The two leading chars and the key are read before the check, so those calls happen whichever
    // way the branch goes.
    char first = (char) (0x37b93af0 ^ ccaacca.yyyy007900790079());
    char second = (char) (0xbbe293cf ^ caaacca.yy0079y007900790079());
    int key = cacacca.yyy0079y00790079();

    // Starting values give (1 + 33) * 33 = 1122, which is even, so nothing changes. If the branch
    // did run, the field would become 7 and (1 + 7) * 7 = 56 is also even.
    if ((ppp007000700070p + pp0070007000700070p) * pp0070007000700070p % p0070p007000700070p != 0) {
      pp0070007000700070p = p00700070p00700070p();
      p00700070007000700070p = 4;
    }

    return cccaaca.h0068h00680068hh(
            "",
            first,
            second,
            (char) (0x98c300d ^ key));
  }

  @Override
  public Pair<String, Object> initialize() {
    try {
      // Static no-argument method of a class, both looked up by decoded name.
      Method method = Class.forName(
              cccaaca.h0068h00680068hh(
                  "",
                  (char) (0x37b93a6e ^ ccaacca.yyyy007900790079()),
                  (char) (0x37b93a72 ^ ccaacca.yyyy007900790079()),
                  (char) (0x37b93a45 ^ ccaacca.yyyy007900790079())))
          .getMethod(
              cccaaca.h0068h00680068hh(
                  "",
                  (char) (0xbbe29330 ^ caaacca.yy0079y007900790079()),
                  (char) (0x37b93ab2 ^ ccaacca.yyyy007900790079()),
                  (char) (0x37b93a43 ^ ccaacca.yyyy007900790079())));
      try {
        // Only InvocationTargetException is unwrapped here. Other reflective failures go straight
        // to the outer catch, which rethrows them as they are.
        method.invoke(null);
      } catch (InvocationTargetException e) {
        throw e.getCause();
      }
      // The instance is built only after the static call returns normally, and its result becomes
      // the pair's value.
      cacaaac c = new cacaaac();
      return new Pair<>(
          cccaaca.h00680068h0068hh(
              "",
              (char) (0x37b93a0c ^ ccaacca.yyyy007900790079()),
              (char) (0xbbe29371 ^ caaacca.yy0079y007900790079())),
          c.yyy00790079y0079());
    } catch (Throwable throwable) {
      // Checked and unchecked throwables alike leave through rethrow without a throws clause.
      throw rethrow(throwable);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The erased cast throws the original object, and T becomes RuntimeException at call sites.
    throw (T) thrown;
  }
}
