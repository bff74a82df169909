package com.tortazo.threatmetrix.rl.tmxauth;

import android.security.keystore.KeyGenParameterSpec;

/**
 * Static helper only; the private constructor prevents instances.
 */
public class AttestationChallengeHelper {
   public static KeyGenParameterSpec.Builder applyAttestationChallenge(KeyGenParameterSpec.Builder builder, byte[] challenge) {
      int divisor = 2;
      // Both loops always end by throwing; the challenge is set in the innermost handler.
      try {
         while (true) {
            int[] array = new int[-1];
         }
      } catch (Exception e) {
         try {
            while (true) {
               divisor /= 0;
            }
         } catch (Exception e1) {
            // This is the only exit, so the method always returns what setAttestationChallenge
            // gives back.
            return builder.setAttestationChallenge(challenge);
         }
      }
   }

   private AttestationChallengeHelper() {
   }
}
