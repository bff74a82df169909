/*
 * Supplies a module's version string, native library name and initialization result. Each string
 * is built at run time by passing chars to wwwowoo; each char comes from XORing a constant with an
 * int returned by another class's static method. initialize first calls a static no-argument
 * method found by reflection, then pairs a decoded key with the value from a new wowowwo's
 * pp007000700070pp method. Any failure reaches the caller unchanged through rethrow.
 */
package com.tortazo.threatmetrix.rl;

import android.util.Pair;

import com.tortazo.threatmetrix.auth.taaaatt;
import com.tortazo.threatmetrix.auth.tatttat;
import com.tortazo.threatmetrix.auth.ttaaatt;
import com.tortazo.threatmetrix.auth.tttttat;
import com.tortazo.threatmetrix.auth.wowowwo;
import com.tortazo.threatmetrix.auth.wwwowoo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TMXAuthenticationInitializer implements TMXModuleInitializerInterface {
    public static int g006700670067gg0067() { return 5; }
  @Override
  public String getModuleVersion() {
    // Each char keeps the low 16 bits of the XOR, so the string depends on what those static
    // methods return when this runs.
    return wwwowoo.ppp0070pp0070(
        "",
        (char) (0xfb971f23 ^ ttaaatt.p007000700070pp0070()),
        (char) (0xfddfbebb ^ tatttat.ppppp00700070()),
        (char) (0xb61d93ff ^ taaaatt.pp0070p0070p0070()));
  }

  public static int gg00670067gg0067, g0067g0067gg0067 = 2;
  public static int ggg0067gg0067 = 1, g00670067ggg0067 = 35;

  @Override
  public String getNativeLibName() {
    return wwwowoo.ppp0070pp0070(
            "",
            (char) (0xfb971f68 ^ ttaaatt.p007000700070pp0070()),
            (char) (0x176bc84e ^ tttttat.p0070p00700070p0070()),
            (char) (0xfddfbe4f ^ tatttat.ppppp00700070()));
  }

  @Override
  public Pair<String, Object> initialize() {
    try {
      // Static no-argument method of a class, both looked up by decoded name.
      Method method = Class.forName(
              wwwowoo.ppp0070pp0070(
                      "",
                      (char) (0xb61d9318 ^ taaaatt.pp0070p0070p0070()),
                      (char) (0xb61d9391 ^ taaaatt.pp0070p0070p0070()),
                      (char) (0xb61d93fb ^ taaaatt.pp0070p0070p0070())))
          .getMethod(
              wwwowoo.ppp0070pp0070(
                      "",
                      (char) (0xfb971f6e ^ ttaaatt.p007000700070pp0070()),
                      (char) (0xfb971f60 ^ ttaaatt.p007000700070pp0070()),
                      (char) (0xfddfbe4b ^ tatttat.ppppp00700070())));
      try {
        // A null receiver is accepted because the looked-up method is static.
        method.invoke(null);
      } catch (InvocationTargetException e) {
        // Unwrapping lets callers see the exception the invoked method threw rather than the
        // reflection wrapper.
        throw e.getCause();
      } catch (Exception e) {
        throw e;
      }

      wowowwo n = new wowowwo();
      // With the starting values, (1 + 35) * 35 = 1260 and 1260 % 2 is 0, so the fields are left
      // alone.
      if ((ggg0067gg0067 + g00670067ggg0067) * g00670067ggg0067 % g0067g0067gg0067 != 0) {
        g00670067ggg0067 = 33;
        ggg0067gg0067 = 78;
      }
      return new Pair<>(
          wwwowoo.pp0070ppp0070(
              "",
              (char) (0xb61d93e7 ^ taaaatt.pp0070p0070p0070()),
              (char) (0xb61d93f9 ^ taaaatt.pp0070p0070p0070())),
          n.pp007000700070pp());
    } catch (Throwable throwable) {
      // Passing every Throwable to rethrow lets checked exceptions such as ClassNotFoundException
      // escape without a throws clause. Writing throw before the call tells the compiler the
      // method ends here.
      throw rethrow(throwable);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so the original throwable is thrown unchanged. At call
    // sites T is inferred as RuntimeException.
    throw (T) thrown;
  }
}
