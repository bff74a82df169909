package com.tortazo.threatmetrix.rl.tmxauth;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;

import com.tortazo.threatmetrix.rl.TMXStrongAuth;

/**
* DeviceCredentialHelper is a class which provides a helper function for confirming a user's device
* credentials.
*/

public class DeviceCredentialHelper {
   private static final String logTag = LogUtil.tagFor(DeviceCredentialHelper.class);

   /**
    * Asks the user to confirm their device credentials
    *
    * @param context Current context
    * @param heading Heading to display to user
    * @param description Text describing the reason for confirming credentials
    * @param authCallback Callback that launches the confirmation intent and returns its result code
    * @return TMX_STRONG_AUTH_OK if device credentials are accepted by user, TMX_STRONG_AUTH_CANCELLED
    * if user chooses to cancel confirmation, TMX_STRONG_AUTH_NOT_POSSIBLE if confirmation cannot be started,
    * or TMX_STRONG_AUTH_FAILED if the callback fails or returns any other result
    */

   public static TMXStrongAuth.AuthenticationStatus confirmDeviceCredential(Context context, String heading, String description, TMXStrongAuth.StrongAuthCallback authCallback) {
      if (authCallback == null) {
         LogUtil.logger.d(logTag, StringDecoder.decodePair("",
                 (char) (StringKeySource.key() ^ 0xfb971faf),
                 (char) (StringKeySeed.key() ^ 0x176bc894)));
         return TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_NOT_POSSIBLE;
      }

      Object keyguardSvcObj = context.getSystemService(StringDecoder.decodePair("",
              (char) (StringKeyBase.key() ^ 0xfddfbe2b), (char) (StringKeyStore.key() ^ 0xb61d93f9)));
      if (!(keyguardSvcObj instanceof KeyguardManager)) {
         LogUtil.logger.d(logTag, StringDecoder.decodePair("",
                 (char) (StringKeySeed.key() ^ 0x176bc86d),
                 (char) (StringKeySeed.key() ^ 0x176bc895)));
         return TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_NOT_POSSIBLE;
      }

      KeyguardManager keyguardSvc = (KeyguardManager) keyguardSvcObj;
      Intent intent = keyguardSvc.createConfirmDeviceCredentialIntent(heading, description);

      if (intent == null) {
         LogUtil.logger.d(logTag, StringDecoder.decodeTriple("",
                 (char) (StringKeyBase.key() ^ 0xfddfbeb9), (char) (StringKeyBase.key() ^ 0xfddfbe77),
                 (char) (StringKeySource.key() ^ 0xfb971ff2)));
         return TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_NOT_POSSIBLE;
      }

      // The callback launches the intent and returns its result code
      int result;
      try {
         result = authCallback.callIntent(intent);
      } catch (Throwable throwable) {
         LogUtil.e(logTag, StringDecoder.decodeTriple("",
                 (char) (StringKeySeed.key() ^ 0x176bc81d), (char) (StringKeyBase.key() ^ 0xfddfbed1),
                 (char) (0x176bc897 ^ StringKeySeed.key())) + throwable.toString());
         return TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_FAILED;
      }

      if ((offsetA + counter) * counter % getDivisor() != expected) {
         counter = getModulusOffset();
         expected = getModulusOffset();
      }

      if (result == Activity.RESULT_OK) {
         return TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_OK;
      } else if (result == 0) {
         LogUtil.logger.d(logTag, StringDecoder.decodeTriple("",
                 (char) (StringKeyStore.key() ^ 0xb61d93ba),
                 (char) (StringKeySource.key() ^ 0xfb971f5a),
                 (char) (StringKeyStore.key() ^ 0xb61d93fa)));
         return TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_CANCELLED;
      } else {
         LogUtil.logger.d(logTag, StringDecoder.decodeTriple("",
                 (char) (StringKeyStore.key() ^ 0xb61d93ec), (char) (StringKeySource.key() ^ 0xfb971f24),
                 (char) (0x176bc897 ^ StringKeySeed.key())) + result);
         return TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_FAILED;
      }
   }

   // Prevent instantiation: This is a utility class
   private DeviceCredentialHelper() { }


 public static int counter = 87;
 public static int offsetA = 1;
 public static int modulus = 2;
 public static int getModulusOffset(){
  return 12;
 }
 public static int expected;

 static {
  if ((offsetA + counter) * counter % modulus != expected) {
   counter = getModulusOffset();
   expected = getModulusOffset();
  }
 }

 public static int getDivisor() { return 2; }
}
