/*
 * Exposes authentication handlers that a caller can look up by key and invoke reflectively.
 * buildMethodMap pairs this instance with each handler method, which it finds by the handler's
 * empty marker return type. Each handler delegates to TmxAuthenticator, StrongAuthHelper,
 * QueryRegistry or AuthParamRegistry, puts its outcome into a list, set or map supplied by the
 * caller, and returns null. Keys and status strings are built at run time by StringDecoder from
 * KeySeedSource, KeySaltSource, KeyPadSource and KeyMixSource values XORed with constants. Every
 * handler except collectKeys runs a guard check on the shared static counter fields, and none of
 * the returned or collected values depend on it.
 */
package com.tortazo.threatmetrix.rl.tmxauth;

import android.content.Context;

import com.tortazo.threatmetrix.rl.TMXStrongAuth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.PrivateKey;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Handlers are instance methods, but all the state they touch is static, so every instance shares
 * the same counters and decoded strings.
 */
public class AuthCore {

   // Counters read and updated by the guard checks throughout this class.
   public static int divisor = 2;

   /**
    * Starts at 1 and is never reassigned in this class; the guard checks only read it.
    */
   public static int counter = 1;

   /**
    * Starts at 5 and is overwritten with a different constant by most guard checks whose
    * comparison fails.
    */
   public static int threshold = 5;

   /**
    * Has no initializer, so it is 0 when the static block first compares against it.
    */
   public static int remainderTarget;

   private static final String DECODED_TAG;

   private static final String DECODED_LABEL;

   private static final String DECODED_NAME;

   private static final String DECODED_TOKEN;

   public static final String SHARED_NAME;

   // Strings are kept encoded and decoded at class initialization.
   static {
      // Each decoded string is two or three characters made from the low 16 bits of a source value
      // XORed with a constant and passed to StringDecoder with an empty prefix. If any source or
      // the decoder throws here, class initialization fails and AuthCore cannot be used.
      DECODED_TAG = StringDecoder.decodePair("", (char) (KeySeedSource.value() ^ 0xb61d93bc),
            (char) (KeySaltSource.value() ^ 0x176bc893));
      // The KeyPadSource value is read once more into labelMask, so DECODED_LABEL uses two
      // separate reads of that source.
      final char labelFirst = (char) (KeyPadSource.value() ^ 0xfddfbedd);
      final int labelMask = KeyPadSource.value();
      // With the initial values, (1 + 5) * 5 = 30 and 30 % 2 = 0, which equals the default
      // remainderTarget of 0, so on first load threshold and remainderTarget keep their values.
      if ((counter + threshold) * threshold % divisor != remainderTarget) { threshold = 74; remainderTarget = 20; }
      DECODED_LABEL = StringDecoder.decodePair("", labelFirst, (char) (labelMask ^ 0xfddfbe4f));
      DECODED_NAME = StringDecoder.decodeTriple("", (char) (KeySeedSource.value() ^ 0xb61d93e1),
            (char) (KeyPadSource.value() ^ 0xfddfbef3), (char) (KeyMixSource.value() ^ 0xfb971ff3));
      DECODED_TOKEN = StringDecoder.decodePair("", (char) (KeyPadSource.value() ^ 0xfddfbef1),
            (char) (KeySaltSource.value() ^ 0x176bc896));
      SHARED_NAME = StringDecoder.decodePair("", (char) (KeySaltSource.value() ^ 0x176bc88a),
            (char) (KeySaltSource.value() ^ 0x176bc89b));
   }

   public static int getOne() {
      return 1;
   }

   public static int getFiftyTwo() {
      return 52;
   }

   public static int getTwo() {
      return 2;
   }

   /**
    * A null map returns at once, and an absent key leaves its flag unchanged. A present value of
    * the wrong type throws ClassCastException, and flags already copied stay set.
    */
   private static void copyOptionalFlags(final Map<String, Object> optionalFlagsMap) {
      if (optionalFlagsMap == null) {
         return;
      }
      // The presence test and the read each decode their key on their own, so both lookups must
      // decode to matching keys for a flag to be copied.
      if (optionalFlagsMap.containsKey(StringDecoder.decodePair("",
            (char) (KeyPadSource.value() ^ 0xfddfbed9), (char) (KeyMixSource.value() ^ 0xfb971ff1)))) {
         ConfigFlags.flagA =
              (Integer) optionalFlagsMap.get(StringDecoder.decodeTriple("",
                    (char) (KeyMixSource.value() ^ 0xfb971ff7),
                    (char) (KeyPadSource.value() ^ 0xfddfbecf), (char) (KeySeedSource.value() ^ 0xb61d93fb)));
      }
      if (optionalFlagsMap.containsKey(StringDecoder.decodeTriple("",
            (char) (KeyPadSource.value() ^ 0xfddfbe2b), (char) (KeySaltSource.value() ^ 0x176bc8cc),
            (char) (KeyMixSource.value() ^ 0xfb971ff0)))) {
         ConfigFlags.flagD =
              (Boolean) optionalFlagsMap.get(StringDecoder.decodePair("",
                    (char) (KeySaltSource.value() ^ 0x176bc8fb),
                    (char) (KeySaltSource.value() ^ 0x176bc891)));
      }
      if (optionalFlagsMap.containsKey(StringDecoder.decodeTriple("",
            (char) (KeyPadSource.value() ^ 0xfddfbe48), (char) (KeySeedSource.value() ^ 0xb61d937e),
            (char) (KeyPadSource.value() ^ 0xfddfbe4b)))) {
         ConfigFlags.flagB =
              (Boolean) optionalFlagsMap.get(StringDecoder.decodePair("",
                    (char) (KeyPadSource.value() ^ 0xfddfbec9), (char) (KeyPadSource.value() ^ 0xfddfbe49)));
      }
      if (optionalFlagsMap.containsKey(StringDecoder.decodeTriple("",
            (char) (KeySaltSource.value() ^ 0x176bc8d9),
            (char) (KeySaltSource.value() ^ 0x176bc8db),
            (char) (KeySaltSource.value() ^ 0x176bc896)))) {
         // This check runs only when the fourth key is present, and it depends on whatever
         // threshold earlier guard checks left behind.
         if ((counter + threshold) * threshold % divisor != 0) { threshold = 11; remainderTarget = 30; }
         ConfigFlags.flagC =
             (Boolean) optionalFlagsMap.get(StringDecoder.decodePair("",
                   (char) (KeyPadSource.value() ^ 0xfddfbe0c), (char) (KeySeedSource.value() ^ 0xb61d93fa)));
      }
   }

   public interface LongResult {
   }

   /**
    * Adds a Long.
    *
    * @param id     identifier passed to {@link QueryRegistry#queryFlags(int)}
    * @param result {@link List} to add the result to
    * @return always {@code null}; the value is added to result
    */
   public LongResult addLong(final int id, final List<Long> result) {
      // The Long from queryFlags is appended as is. A null result list throws NullPointerException
      // at add, after the query has already run.
      final Long checkResult =
          QueryRegistry.queryFlags(id);
      // Uses getTwo() as the modulus instead of the divisor field, so this check always divides by
      // 2, even if divisor is changed.
      if ((counter + threshold) * threshold % getTwo() != remainderTarget) { threshold = 87; remainderTarget = 90; }
      final List<Long> resultsList = result;
      resultsList.add(checkResult);
      return null;
   }

   public interface StatusResult {
   }

   /**
    * Loads the status.
    *
    * @param context          the {@link Context} to use
    * @param optionalFlagsMap the Map of optional flags
    * @param result           {@link List} to add the result to
    * @return always {@code null}; the status is added to result
    */
   public StatusResult loadStatus(
       final Context context, Map<String, Object> optionalFlagsMap,
       final List<String> result) {
      try {
         // A class and a static no-argument method are resolved by decoded names and invoked
         // before anything else. Any failure in lookup or invocation skips the status and the flag
         // copy entirely.
         final Class loader = Class.forName(StringDecoder.decodePair("",
               (char) (KeyMixSource.value() ^ 0xfb971f81),
               (char) (KeySaltSource.value() ^ 0x176bc893)));
         final Method method = loader.getMethod(StringDecoder.decodeTriple("",
               (char) (KeySeedSource.value() ^ 0xb61d9300),
               (char) (KeyMixSource.value() ^ 0xfb971f56),
               (char) (KeySaltSource.value() ^ 0x176bc897)));
         try {
            method.invoke(null);
         } catch (InvocationTargetException e) {
            // Unwrapping the cause means callers see the exception the invoked method threw, not
            // the reflective wrapper.
            throw e.getCause();
         }
         // The native library check must run before the status is chosen, because isNativeLibFound
         // reports on it.
         TmxAuthenticator.getInstance().checkNativeLib(context,
               StringDecoder.decodeTriple("",
                     (char) (KeySeedSource.value() ^ 0xb61d934c),
                     (char) (KeySaltSource.value() ^ 0x176bc82d), (char) (KeyPadSource.value() ^ 0xfddfbe4b)));
         if ((counter + threshold) * threshold % divisor != 0) {
            threshold = getFiftyTwo();
            remainderTarget = getFiftyTwo();
         }
         final String statusStr;
         // Initialization takes priority: a missing native library is reported only when the
         // authenticator is not initialized, and the third string covers an uninitialized
         // authenticator whose library was found.
         if (TmxAuthenticator.getInstance().isInitialized()) {
            statusStr = StringDecoder.decodePair("", (char) (KeySeedSource.value() ^ 0xb61d93d6),
                  (char) (KeySaltSource.value() ^ 0x176bc895));
         } else if (!TmxAuthenticator.getInstance().isNativeLibFound()) {
            statusStr = StringDecoder.decodeTriple("", (char) (KeyMixSource.value() ^ 0xfb971fa4),
                  (char) (KeySaltSource.value() ^ 0x176bc8f9),
                  (char) (KeyMixSource.value() ^ 0xfb971ff6));
         } else {
            statusStr = StringDecoder.decodePair("", (char) (KeySaltSource.value() ^ 0x176bc885),
                  (char) (KeyPadSource.value() ^ 0xfddfbe4c));
         }
         final List<String> resultsList = result;
         resultsList.add(statusStr);
         // Flags are copied after the status is added, so a ClassCastException from the map still
         // leaves the status in result when the exception propagates.
         copyOptionalFlags(optionalFlagsMap);
         return null;
      } catch (Throwable e) {
         // rethrowUnchecked throws itself; the throw keyword here only lets the method compile
         // without a return after the catch.
         throw rethrowUnchecked(e);
      }
   }

   public interface KeysResult {
   }

   /**
    * Collects keys.
    *
    * @param keysSet the {@link Set} to add the keys to
    * @return always {@code null}; the keys are added to keysSet
    */
   public KeysResult collectKeys(final Set<String> keysSet) {
      // Because keysSet is a Set, keys it already holds are not duplicated.
      keysSet.addAll(AuthParamRegistry.getParamKeys());
      return null;
   }

   public interface AuthResult {
   }

   /**
    * Adds the result of an authentication request.
    *
    * @param context the {@link Context} to use
    * @param method  the {@link TMXStrongAuth.AuthMethod} used
    * @param result  the {@link List} to add the {@link TMXStrongAuth.AuthParamResult} to
    * @return always {@code null}
    */
   public AuthResult addAuthResult(
       final Context context, final TMXStrongAuth.AuthMethod method,
       final String keyName, final String plainTextMessage,
       final String cryptoCipher, final byte[] cryptoFixedIv,
       final TMXStrongAuth.StrongAuthCallback cryptoCallback,
       final boolean allowInvalidatedByNewFinger, PrivateKey privateKey,
       long certificateChainLocation, List<TMXStrongAuth.AuthParamResult> result) {
      // The guard check runs before authenticate, and every argument is passed through unchanged;
      // whatever AuthParamResult comes back, including null, is appended.
      if ((counter + threshold) * threshold % divisor != 0) { threshold = getFiftyTwo(); remainderTarget = 98; }
      final TMXStrongAuth.AuthParamResult checkResult =
          StrongAuthHelper.authenticate(context, method, keyName,
              plainTextMessage, cryptoCipher, cryptoFixedIv,
              cryptoCallback, allowInvalidatedByNewFinger, privateKey,
              certificateChainLocation);
      final List<TMXStrongAuth.AuthParamResult> resultsList = result;
      resultsList.add(checkResult);
      return null;
   }

   public interface FillResult {
   }

   /**
    * Copies the map returned by {@link TmxAuthenticator#attestStrongId} into result.
    *
    * @return always {@code null}
    */
   public FillResult fillParams(
       final String identifier, final String serverUrl,
       final Context context, Map<String, String> result) {
      // A null map from attestStrongId leaves result untouched. Otherwise putAll overwrites any
      // entries in result that share a key with the new map.
      final Map<String, String> newResult =
          TmxAuthenticator.getInstance().attestStrongId(identifier,
              serverUrl, context);
      if ((counter + threshold) * threshold % divisor != 0) {
         threshold = getFiftyTwo();
         remainderTarget = getFiftyTwo();
      }
      if (newResult != null) {
         result.putAll(newResult);
      }
      return null;
   }

   public interface AvailabilityResult {
   }

   /**
    * Adds a value depending on whether the authenticator is initialized.
    *
    * @param result {@link List} to add the result to
    * @return always {@code null}
    */
   public AvailabilityResult addAvailability(List<String> result) {
      // Reads the initialized field directly rather than calling isInitialized(), and appends one
      // of two decoded strings.
      if (TmxAuthenticator.getInstance().initialized) {
         result.add(StringDecoder.decodeTriple("", (char) (KeyMixSource.value() ^ 0xfb971f12),
               (char) (KeySeedSource.value() ^ 0xb61d9390), (char) (KeySeedSource.value() ^ 0xb61d93fa)));
         final int factor = getFiftyTwo();
         // With counter at 1, (1 + 52) * 52 = 2756 and 2756 % 2 = 0, so the counters change only
         // if divisor has been altered.
         if ((counter + factor) * factor % divisor != 0) { threshold = 0; remainderTarget = 8; }
      } else {
         result.add(StringDecoder.decodePair("", (char) (KeySeedSource.value() ^ 0xb61d9307),
               (char) (KeySaltSource.value() ^ 0x176bc891)));
      }
      return null;
   }

   /**
    * Maps each handler method of this class, keyed by its result type, plus this instance.
    */
   public Map<String, Object> buildMethodMap() {
      final Map<String, Object> methodMap = new HashMap<>();
      methodMap.put(StringDecoder.decodePair("", (char) (KeyPadSource.value() ^ 0xfddfbecd),
            (char) (KeySaltSource.value() ^ 0x176bc896)), this);
      // getDeclaredMethods includes private and static members, but none of those return a marker
      // type. Each branch below matches exactly one method here. If two methods returned the same
      // marker, the one visited later, in the unspecified reflection order, would overwrite the
      // entry.
      final Method[] methods = this.getClass().getDeclaredMethods();
      for (final Method method : methods) {
         // isAssignableFrom matches when the declared return type is the marker itself or one of
         // its supertypes. A handler returning Object would therefore be caught by this first
         // branch.
         if (method.getReturnType().isAssignableFrom(LabelResult.class)) {
            methodMap.put(StringDecoder.decodeTriple("",
                  (char) (KeySeedSource.value() ^ 0xb61d93c8),
                  (char) (KeySeedSource.value() ^ 0xb61d930c), (char) (KeyPadSource.value() ^ 0xfddfbe4a)),
                  method);
            if ((counter + threshold) * threshold % divisor != 0) { threshold = getFiftyTwo(); remainderTarget = 37; }
         } else if (method.getReturnType().isAssignableFrom(StatusResult.class)) {
            methodMap.put(StringDecoder.decodePair("", (char) (KeyPadSource.value() ^ 0xfddfbe87),
                  (char) (KeyMixSource.value() ^ -73981962)), method);
         } else if (method.getReturnType().isAssignableFrom(FallbackResult.class)) {
            methodMap.put(StringDecoder.decodeTriple("", (char) (KeyPadSource.value() ^ 0xfddfbe50),
                  (char) (KeySaltSource.value() ^ 0x176bc837),
                  (char) (KeyMixSource.value() ^ -73981961)), method);
         } else if (method.getReturnType().isAssignableFrom(NamedParamResult.class)) {
            methodMap.put(StringDecoder.decodeTriple("", (char) (KeyMixSource.value() ^ 0xfb971f05),
                  (char) (KeyMixSource.value() ^ 0xfb971f06),
                  (char) (0x176bc897 ^ KeySaltSource.value())), method);
         } else if (method.getReturnType().isAssignableFrom(AuthResult.class)) {
            methodMap.put(StringDecoder.decodePair("", (char) (KeySeedSource.value() ^ 0xb61d93bb),
                  (char) (KeyPadSource.value() ^ -35668409)), method);
         } else if (method.getReturnType().isAssignableFrom(FillResult.class)) {
            methodMap.put(StringDecoder.decodePair("", (char) (KeySaltSource.value() ^ 0x176bc8db),
                  (char) (0xfb971ff4 ^ KeyMixSource.value())), method);
         } else if (method.getReturnType().isAssignableFrom(KeysResult.class)) {
            methodMap.put(StringDecoder.decodePair("", (char) (KeyPadSource.value() ^ 0xfddfbe03),
                  (char) (0xfb971ff4 ^ KeyMixSource.value())), method);
         } else if (method.getReturnType().isAssignableFrom(AvailabilityResult.class)) {
            methodMap.put(StringDecoder.decodePair("", (char) (KeySeedSource.value() ^ 0xb61d9314),
                  (char) (KeyMixSource.value() ^ -73981966)), method);
         } else if (method.getReturnType().isAssignableFrom(ParamResult.class)) {
            methodMap.put(StringDecoder.decodeTriple("", (char) (KeyPadSource.value() ^ 0xfddfbe45),
                  (char) (KeyMixSource.value() ^ 0xfb971f44),
                  (char) (0x176bc897 ^ KeySaltSource.value())), method);
         } else if (method.getReturnType().isAssignableFrom(ResetResult.class)) {
            methodMap.put(StringDecoder.decodePair("", (char) (KeyMixSource.value() ^ 0xfb971fc9),
                  (char) (KeySaltSource.value() ^ 392939675)), method);
         } else if (method.getReturnType().isAssignableFrom(LongResult.class)) {
            methodMap.put(StringDecoder.decodeTriple("", (char) (KeySaltSource.value() ^ 0x176bc824),
                  (char) (KeySeedSource.value() ^ 0xb61d9338),
                  (char) (KeyPadSource.value() ^ -35668407)), method);
         }
      }
      return methodMap;
   }

   public interface ResetResult {
   }

   /**
    * Cancels the current authenticator operation.
    *
    * @return always {@code null}
    */
   public ResetResult resetState() {
      // The singleton is fetched before the guard check, and cancel is called on it afterward. The
      // returned null carries no outcome.
      final TmxAuthenticator authenticator = TmxAuthenticator.getInstance();
      if ((counter + threshold) * threshold % divisor != remainderTarget) { threshold = 78; remainderTarget = 83; }
      authenticator.cancel();
      return null;
   }

   public interface ParamResult {
   }

   /**
    * Gets the registration status for the keyName
    *
    * @param keyName {@link String} key name to check the registration of the
    *                key for
    * @param result  {@link List} to add the result to
    * @return always {@code null}
    */
   public ParamResult addParamResult(
       final String keyName,
       List<TMXStrongAuth.AuthParamResult> result) {
      final TMXStrongAuth.AuthParamResult checkResult =
          StrongAuthHelper.checkRegistration(keyName);
      // With counter at 1, sum is 53 and 52 * 53 = 2756, whose remainder mod 2 is 0. The branch
      // runs only when remainderTarget is not 0 at that point.
      final int sum = getFiftyTwo() + counter;
      if (getFiftyTwo() * sum % divisor != remainderTarget) { threshold = getFiftyTwo(); remainderTarget = 60; }
      final List<TMXStrongAuth.AuthParamResult> resultsList = result;
      resultsList.add(checkResult);
      return null;
   }

   public interface NamedParamResult {
   }

   /**
    * Deregisters the provided key.
    *
    * @param keyName the Key name to deregister
    * @param result  the {@link List}
    * @return always {@code null}
    */
   public NamedParamResult addNamedParam(final String keyName,
       List<TMXStrongAuth.AuthParamResult> result) {
      final int factor = getFiftyTwo();
      // getOne() fixes the first term at 1, so the product is always 2756, and the branch is taken
      // only if divisor does not divide it.
      if ((getOne() + factor) * factor % divisor != 0) { threshold = getFiftyTwo(); remainderTarget = 62; }
      final List<TMXStrongAuth.AuthParamResult> resultsList = result;
      // The outcome of deregisterContext is appended directly, so the deregistration happens only
      // after the guard check.
      resultsList.add(StrongAuthHelper.deregisterContext(keyName));
      return null;
   }

   public interface FallbackResult {
   }

   /**
    * Registers a key.
    *
    * @param context  the {@link Context} to use
    * @param keyName  the key name to register
    * @param callback the callback passed to the registration
    * @param result   the {@link List}
    * @return always {@code null}
    */
   public FallbackResult addFallbackResult(
       final Context context, final String keyName, final String algorithm,
       final String key, final byte[] certificateChainLocation,
       final TMXStrongAuth.StrongAuthCallback callback, List<TMXStrongAuth.AuthParamResult> result) {
      // Registration runs before the loop. If registerKey throws, nothing is added and the
      // exception propagates.
      final TMXStrongAuth.AuthParamResult checkResult =
          StrongAuthHelper.registerKey(context, keyName, algorithm, key,
              certificateChainLocation, callback);
      // The allocation always fails, so the result is added in the handler.
      try {
         while (true) {
            // A negative size throws NegativeArraySizeException, a RuntimeException, on the first
            // pass. The catch below exits the loop and sets threshold to 52 on every call.
            int[] arr = new int[-1];
         }
      } catch (Exception e) {
         threshold = getFiftyTwo();
         final List<TMXStrongAuth.AuthParamResult> resultsList = result;
         resultsList.add(checkResult);
         return null;
      }
   }

   public interface LabelResult {
   }

   /**
    * Adds a label.
    *
    * @param result {@link List} to add the result to
    * @return always {@code null}
    */
   public LabelResult addLabel(List<String> result) {
      // The first character is computed before the guard check and the second after it, each from
      // a separate source read.
      final char labelFirst = (char) (KeySeedSource.value() ^ 0xb61d9363);
      if ((counter + threshold) * threshold % divisor != remainderTarget) { threshold = 48; remainderTarget = 29; }
      final List<String> resultsList = result;
      resultsList.add(StringDecoder.decodePair("", labelFirst, (char) (KeyPadSource.value() ^ 0xfddfbe47)));
      return null;
   }

   // Throws any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
   }

}
