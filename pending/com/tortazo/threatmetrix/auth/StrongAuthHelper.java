/*
 * Registers, looks up, removes and uses per-identifier signing keys held in a platform KeyStore,
 * and builds signed step-up authentication requests from them. The identifier is lowercased and
 * hashed to hex with HexUtils.digestToHex, and that hex, appended to a decoded prefix, forms the
 * keystore alias, so the raw identifier is never used as an alias. Registration and authentication
 * run checkAuthenticationStatus first, so the device-credential prompt gates key creation and
 * signing. registerKey tries up to three key parameter sets through createKeyPair and returns the
 * hex certificate chain. authenticate picks a user-presence or device-presence Signer, and
 * buildStepUpResult DER-encodes the signed request, returned as hex inside an AuthParamResult.
 */
package com.tortazo.threatmetrix.auth;

import static com.tortazo.threatmetrix.rl.TMXStrongAuth.generateAuthParamResult;
import static java.util.Arrays.asList;
import static java.util.Collections.singleton;
import static java.util.Collections.singletonList;

import android.content.Context;
import android.security.KeyChain;
import android.security.KeyPairGeneratorSpec;

import com.tortazo.threatmetrix.rl.TMXStrongAuth;
import com.tortazo.threatmetrix.rl.TMXStrongAuth.AuthResult;
import com.tortazo.threatmetrix.rl.TMXStrongAuth.AuthenticationStatus;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

/**
 * Has no instance state; the static fields are constants and all work happens in static methods
 * and the two Signer implementations.
 */
public class StrongAuthHelper {

  /**
   * Tag passed to every AuthLogger call in this class.
   */
  private static final String logTag = AuthLogger.getTag(StrongAuthHelper.class);
  /**
   * Decoded once when the class is initialised, from characters derived from DecodeSeed.
   */
  private static final String keyStoreType = StringDecoder.decode("",
    (char) (DecodeSeed.value() ^ 0x176bc891), (char) (DecodeSeed.value() ^ 0x176bc89a));
  /**
   * Decoded once at class initialisation from characters mixing DecodeSalt, DecodeMask and
   * DecodeSeed values.
   */
  private static final String keyStoreProvider = StringDecoder.decode("",
    (char) (DecodeSalt.value() ^ 0xb61d93cd), (char) (DecodeMask.value() ^ 0xfddfbeb3),
    (char) (DecodeSeed.value() ^ 0x176bc892));

  /**
   * Returns TMX_STRONG_AUTH_NOT_POSSIBLE unless a callback is supplied and the SDK level is at
   * least 21; otherwise the result of DeviceCredentialPrompt.confirmDeviceCredential is passed
   * through unchanged.
   */
  public static AuthenticationStatus checkAuthenticationStatus(Context context,
                                                        String authDescription,
                                                        String suppliedDeviceCredentialPromptTitle,
                                                        TMXStrongAuth.StrongAuthCallback callback) {
    AuthenticationStatus result = AuthenticationStatus.TMX_STRONG_AUTH_NOT_POSSIBLE;
    // A null callback or an older platform skips the prompt entirely; callers turn NOT_POSSIBLE
    // into NOT_SUPPORTED.
    if ((callback != null) && (ConfigFlags.sdkVersion >= 21)) {
      result =
        DeviceCredentialPrompt.confirmDeviceCredential(context, authDescription,
          suppliedDeviceCredentialPromptTitle, callback);
    }
    return result;
  }

  /**
   * Callers pass the hashed hex form of the identifier, not the raw identifier, and it is appended
   * to a decoded prefix to form the alias. Any listed keystore failure is swallowed and yields
   * null, so callers cannot tell a missing entry from a failed load.
   */
  private static KeyStore.Entry loadKeyStoreEntry(String identifier) {
    KeyStore.Entry result = null;
    String alias = StringDecoder.decode("", (char) (DecodeOffset.value() ^ 0xfb971f18),
      (char) (DecodeSalt.value() ^ 0xb61d938b), (char) (DecodeSeed.value() ^ 0x176bc890)).concat(identifier);
    try {
      KeyStore keyStore = KeyStore.getInstance(StringDecoder.decode("",
        (char) (DecodeSeed.value() ^ 0x176bc818), (char) (DecodeSeed.value() ^ 0x176bc894)));
      // A KeyStore must be loaded before any query; a null parameter loads it without an input
      // stream.
      keyStore.load(null);
      // KeyStore.getEntry returns null when no entry exists under the alias; the null protection
      // parameter means no password is supplied.
      result = keyStore.getEntry(alias, null);
    } catch (IOException | NoSuchAlgorithmException | CertificateException | UnrecoverableEntryException | KeyStoreException ignored) {
    }
    return result;
  }

  /**
   * Create a new pair of signing keys.
   *
   * @param keyType Type of generated key.
   * @return The generated keypair.
   */
  private static KeyPair createKeyPair(String keyType, Context context, String keystoreProvider,
                                       String alias, String x500Name,
                                       BigInteger serial, Calendar start, Calendar end,
                                       boolean signatureKey, boolean encryptionKey,
                                       byte[] algorithmParameterSpec) {
    // Each failed precondition returns null rather than throwing, which lets registerKey move on
    // to its next parameter set.
    if (!KeyChain.isKeyAlgorithmSupported(keyType)) {
      return null;
    }
    // With the factory flag set, KeyPairFactory receives every argument including
    // algorithmParameterSpec, and none of the checks below apply.
    if (ConfigFlags.useKeyPairFactory) {
      return KeyPairFactory.generateKeyPair(keyType, keystoreProvider, alias,
        x500Name, serial, start, end, signatureKey, encryptionKey, algorithmParameterSpec);
    }
    try {
      // A key that must support encryption is only generated for algorithms KeyChain reports as
      // bound to the device.
      if (encryptionKey && !KeyChain.isBoundKeyAlgorithm(keyType)) {
        return null;
      }
      // The KeyPairGeneratorSpec path is only used on API 19 to 22
      int sdkVersion = ConfigFlags.sdkVersion;
      // Also requires the keyPairGeneratorSpecAllowed flag; for example, SDK 23 returns null here
      // even when the flag is set.
      if ((sdkVersion < 19) || (sdkVersion >= 23) || !ConfigFlags.keyPairGeneratorSpecAllowed) {
        return null;
      }
      // The certificate subject is a decoded prefix followed by x500Name, which registerKey fills
      // with the hashed identifier hex; start and end bound the self-issued certificate's
      // validity.
      KeyPairGeneratorSpec.Builder builder = new KeyPairGeneratorSpec.Builder(context).setAlias(alias).setSubject(
        new X500Principal(StringDecoder.decode("", (char) (DecodeSeed.value() ^ 0x176bc8cb),
          (char) (DecodeSeed.value() ^ 0x176bc89b)) + x500Name)).setSerialNumber(serial)
        .setStartDate(start.getTime()).setEndDate(end.getTime());
      builder.setKeyType(keyType);

      // Only the encryption-capable attempts ask the spec to require encryption.
      if (encryptionKey) {
        builder.setEncryptionRequired();
      }
      // The provider name comes from the caller; an unknown provider raises
      // NoSuchProviderException, caught below as null.
      KeyPairGenerator keyPairGenerator =
        KeyPairGenerator.getInstance(keyType, keystoreProvider);
      // The generator must be initialised with the built spec before generateKeyPair is called.
      keyPairGenerator.initialize(builder.build());

      // registerKey afterwards reads the certificate chain for this same alias from its keystore.
      return keyPairGenerator.generateKeyPair();
    } catch (InvalidAlgorithmParameterException | NoSuchProviderException iapEx) {
      AuthLogger.i(logTag, StringDecoder.decode("", (char) (DecodeSalt.value() ^ 0xb61d93a9),
        (char) (0x176bc89b ^ DecodeSeed.value())), iapEx.toString());
      return null;
    } catch (NoSuchAlgorithmException algEx) {
      AuthLogger.Log.logWithCause(logTag, StringDecoder.decode("",
        (char) (DecodeSalt.value() ^ 0xb61d9306), (char) (DecodeOffset.value() ^ 0xfb971f7a),
        (char) (DecodeOffset.value() ^ 0xfb971ff5)), algEx.toString());
      return null;
    } catch (IllegalStateException ill) {
      AuthLogger.Log.logWithCause(logTag, StringDecoder.decode("",
        (char) (DecodeSalt.value() ^ 0xb61d9324), (char) (DecodeSeed.value() ^ 0x176bc87d),
        (char) (DecodeSalt.value() ^ 0xb61d93fd)), ill.toString());
    }
    return null;
  }

  /**
   * Outcome: MISSING_PARAMETER for a blank identifier, DEREGISTERED when the alias existed and was
   * deleted, CONTEXT_NOT_FOUND when it was absent, and DEREGISTRATION_FAILED otherwise, including
   * a blank digest or any caught exception.
   */
  public static TMXStrongAuth.AuthParamResult deregisterContext(String identifier) {

    AuthResult result = AuthResult.DEREGISTRATION_FAILED;
    String contextData = null;
    if(HexUtils.isBlank(identifier)) {
      result = AuthResult.MISSING_PARAMETER;
    } else {
      // Lowercasing before hashing makes identifiers that differ only in case, such as "User" and
      // "user", map to the same alias.
      contextData = identifier.toLowerCase();
      contextData = HexUtils.digestToHex(contextData.getBytes());

      // If hashing gives a blank result the keystore is not touched and the result stays
      // DEREGISTRATION_FAILED.
      if (!HexUtils.isBlank(contextData)) {
        String alias = StringDecoder.decode("", (char) (DecodeSalt.value() ^ 0xb61d937d),
          (char) (DecodeSeed.value() ^ 0x176bc892)).concat(contextData);
        try {
          KeyStore keyStore = KeyStore.getInstance(StringDecoder.decode("",
            (char) (DecodeSeed.value() ^ 0x176bc8f4), (char) (DecodeSalt.value() ^ 0xb61d93f9)));
          keyStore.load(null);

          // Deletion is only attempted for an existing alias, so a second deregistration of the
          // same identifier returns CONTEXT_NOT_FOUND.
          if (keyStore.containsAlias(alias)) {
            keyStore.deleteEntry(alias);
            result = AuthResult.DEREGISTERED;
          } else {
            AuthLogger.i(logTag, StringDecoder.decode("", (char) (DecodeSeed.value() ^ 0x176bc80e),
              (char) (DecodeSeed.value() ^ 0x176bc894)));
            result = AuthResult.CONTEXT_NOT_FOUND;
          }
        } catch (RuntimeException | KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException ex) {
          AuthLogger.Log.d(logTag, StringDecoder.decode("", (char) (DecodeOffset.value() ^ 0xfb971fe3),
            (char) (DecodeMask.value() ^ 0xfddfbe90), (char) (DecodeSeed.value() ^ 0x176bc890)) + alias);
        }
      }
    }
    return generateAuthParamResult(result, null);
  }

  /**
   * Encodes the identifier as a DER name with a single attribute.
   */
  private static byte[] encodeIdentifier(String identifier) {
    // The outer list holds one set, which holds one two-element list of the identifier attribute
    // OID and the identifier string; the same shape is used for subjects in legacy and
    // device-presence signing.
    return DerEncoder.encodeToDer(singletonList(new HashSet<>(singletonList(
      asList(DerEncoder.identifierAttributeOid, identifier)))));
  }

  /**
   * Order matters: input check, existing-key check, credential prompt, keystore load, then key
   * generation and certificate export. REGISTERED results carry hex certificate data; every other
   * outcome carries null.
   */
  public static TMXStrongAuth.AuthParamResult registerKey(Context context,
                                                          String description,
                                                          String suppliedDeviceCredentialPromptTitle,
                                                          String identifier, byte[] challenge,
                                                          TMXStrongAuth.StrongAuthCallback callback) {
    AuthResult result = AuthResult.REGISTRATION_FAILED;
    String contextData = null;
    // A blank identifier returns MISSING_PARAMETER before any keystore access or prompt.
    if(HexUtils.isBlank(identifier)) {
      result = AuthResult.MISSING_PARAMETER;
    } else {
      contextData = identifier.toLowerCase();
      // Uses the same lowercase-then-digest derivation as deregisterContext and checkRegistration,
      // so all three address the same alias for a given identifier.
      contextData = HexUtils.digestToHex(contextData.getBytes());
      // A null digest skips everything and leaves REGISTRATION_FAILED.
      if (contextData != null) {
        // An existing private key entry short-circuits to ALREADY_REGISTERED without prompting the
        // user.
        if (loadKeyStoreEntry(contextData) instanceof KeyStore.PrivateKeyEntry) {
          // This has already been used on this device.
          AuthLogger.i(logTag, StringDecoder.decode("", (char) (DecodeOffset.value() ^ 0xfb971f81),
            (char) (DecodeSeed.value() ^ 0x176bc8ad), (char) (DecodeSalt.value() ^ 0xb61d93ff)));
          result = AuthResult.ALREADY_REGISTERED;
        } else {
          KeyStore keyStore;

          // The user is prompted only once it is known a new key is needed.
          AuthenticationStatus authenticationCheckStatus =
            checkAuthenticationStatus(context, description, suppliedDeviceCredentialPromptTitle,
              callback);

          // NOT_POSSIBLE, from a missing callback or an old platform, becomes NOT_SUPPORTED.
          if (authenticationCheckStatus == AuthenticationStatus.TMX_STRONG_AUTH_NOT_POSSIBLE) {
            AuthLogger.i(logTag, StringDecoder.decode("", (char) (DecodeOffset.value() ^ 0xfb971f87),
              (char) (DecodeSeed.value() ^ 0x176bc8c6), (char) (DecodeOffset.value() ^ 0xfb971ff5)));
            result = AuthResult.NOT_SUPPORTED;
          } else if (authenticationCheckStatus == AuthenticationStatus.TMX_STRONG_AUTH_CANCELLED) {
            AuthLogger.i(logTag, StringDecoder.decode("", (char) (DecodeOffset.value() ^ 0xfb971f87),
              (char) (DecodeMask.value() ^ 0xfddfbef3), (char) (DecodeSeed.value() ^ 0x176bc891)));
            result = AuthResult.REGISTRATION_CANCELLED;
          } else if (authenticationCheckStatus == AuthenticationStatus.TMX_STRONG_AUTH_OK) {
            try {
              keyStore = KeyStore.getInstance(StringDecoder.decode("",
                (char) (DecodeSeed.value() ^ 0x176bc8e9), (char) (DecodeOffset.value() ^ 0xfb971f41),
                (char) (DecodeSeed.value() ^ 0x176bc895)));
              // The keystore is loaded here so the certificate chain for the new alias can be read
              // once the key exists.
              keyStore.load(null);
            } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException e) {
              AuthLogger.Log.d(logTag, StringDecoder.decode("", (char) (DecodeSalt.value() ^ 0xb61d938a),
                (char) (DecodeSeed.value() ^ 0x176bc891)));
              // A keystore that cannot be opened ends registration immediately with
              // REGISTRATION_FAILED.
              return generateAuthParamResult(AuthResult.REGISTRATION_FAILED, null);
            }

            // BigInteger(32, random) gives a non-negative serial uniformly between 0 and 2^32 - 1.
            BigInteger serial = new BigInteger(32, new SecureRandom());

            Calendar start = Calendar.getInstance();
            Calendar end = Calendar.getInstance();
            // Validity runs from the current time to the same moment five years later; all three
            // attempts share these values.
            end.add(Calendar.YEAR, 5);

            String alias = StringDecoder.decode("", (char) (DecodeMask.value() ^ 0xfddfbe81),
              (char) (DecodeMask.value() ^ 0xfddfbe49)).concat(contextData);
            // First attempt asks for a key usable for both signing and encryption.
            KeyPair keys =
              createKeyPair(StringDecoder.decode("", (char) (DecodeMask.value() ^ 0xfddfbe49),
                  (char) (DecodeSalt.value() ^ 0xb61d9319), (char) (DecodeSeed.value() ^ 0x176bc894)),
                context,
                StringDecoder.decode("", (char) (DecodeOffset.value() ^ 0xfb971fdb),
                  (char) (DecodeSalt.value() ^ 0xb61d93a4), (char) (DecodeSalt.value() ^ 0xb61d93f8)),
                alias, contextData, serial, start, end, true, true, challenge);
            // Fall back to other key parameters if generation failed
            if (keys == null) {
              // Second attempt uses a different key type and provider but still requires both
              // signing and encryption.
              keys =
                createKeyPair(StringDecoder.decode("", (char) (DecodeSalt.value() ^ 0xb61d93e5),
                    (char) (DecodeSalt.value() ^ 0xb61d933d), (char) (DecodeSeed.value() ^ 0x176bc892)),
                  context,
                  StringDecoder.decode("", (char) (DecodeOffset.value() ^ 0xfb971f4a),
                    (char) (DecodeSalt.value() ^ 0xb61d93fc)),
                  alias, contextData, serial, start, end, true, true, challenge);
            }
            // Last attempt passes encryptionKey false, so the bound-algorithm check and
            // setEncryptionRequired are skipped, which lets devices without a bound key for the
            // requested algorithm still register.
            if (keys == null) {
              keys =
                createKeyPair(StringDecoder.decode("", (char) (DecodeSalt.value() ^ 0xb61d9312),
                    (char) (DecodeSalt.value() ^ 0xb61d938c), (char) (DecodeSeed.value() ^ 0x176bc894)),
                  context,
                  StringDecoder.decode("", (char) (DecodeSalt.value() ^ 0xb61d937e),
                    (char) (DecodeOffset.value() ^ 0xfb971fc0), (char) (DecodeSalt.value() ^ 0xb61d93f8)),
                  alias, contextData, serial, start, end, true, false, challenge);
            }

            // If every attempt failed or a half of the pair is missing, control reaches the final
            // return with REGISTRATION_FAILED.
            if ((keys != null) && (keys.getPrivate() != null) && (keys.getPublic() != null)) {
              try {
                Certificate[] chain = keyStore.getCertificateChain(alias);
                // An empty chain means no certificate can be exported, so registration fails.
                if (chain.length == 0) {
                  return generateAuthParamResult(AuthResult.REGISTRATION_FAILED, null);
                }
                // Only a lone X.509 certificate is checked for a missing or too-short signature;
                // longer chains are exported as they are.
                if ((chain.length == 1) && (chain[0] instanceof X509Certificate)) {
                  X509Certificate certificate = (X509Certificate)chain[0];
                  byte[] signature = certificate.getSignature();
                  // Certificates without a usable signature are signed again with the new key
                  if ((signature == null) || (signature.length <= 2)) {
                    // The to-be-signed portion is signed with the freshly generated private key
                    // through signPayload.
                    byte[] toBeSigned = certificate.getTBSCertificate();
                    byte[] signedBits = signPayload(keys.getPrivate(), toBeSigned);
                    // signPayload returns null when signing is disabled or fails, which ends
                    // registration with REGISTRATION_FAILED.
                    if (signedBits == null) {
                      AuthLogger.Log.e(logTag, StringDecoder.decode("",
                        (char) (DecodeSalt.value() ^ 0xb61d9314), (char) (DecodeMask.value() ^ 0xfddfbe13),
                        (char) (DecodeMask.value() ^ 0xfddfbe4e)));
                      return generateAuthParamResult(AuthResult.REGISTRATION_FAILED, null);
                    }
                    // Rebuilds a certificate as the sequence of TBS bytes, an algorithm identifier
                    // holding the key's OID, and the new signature as a bit string, matching the
                    // X.509 Certificate layout.
                    byte[] encoded =
                      DerEncoder.encodeToDer(asList(toBeSigned,
                        singletonList(getKeyOid(keys.getPrivate())),
                        DerEncoder.encodeBitString(signedBits)));
                    return generateAuthParamResult(AuthResult.REGISTERED, HexUtils.toHex(encoded));
                  }
                }
                // Capacity is estimated from the first certificate: two hex characters per byte
                // plus one separator each, e.g. three certificates of 500 bytes reserve 3 * (1000
                // + 1) = 3003 characters; the builder grows if later certificates are larger.
                byte[] encoded = chain[0].getEncoded();
                StringBuilder certificateChain = new StringBuilder(chain.length * ((encoded.length
                  * 2)
                  + 1));

                certificateChain.append(HexUtils.toHex(encoded));
                // The separator is written before every certificate after the first, so a single
                // certificate yields its hex alone with no trailing separator.
                for (int i = 1; i < chain.length; ++i) {
                  certificateChain.append(StringDecoder.decode("", (char) (DecodeMask.value() ^ 0xfddfbe24),
                    (char) (DecodeSalt.value() ^ 0xb61d93f8)));
                  certificateChain.append(HexUtils.toHex(chain[i].getEncoded()));
                }
                return generateAuthParamResult(AuthResult.REGISTERED, certificateChain.toString());
              } catch (CertificateException | KeyStoreException ce) {
                return generateAuthParamResult(AuthResult.REGISTRATION_FAILED, null);
              }
            }
          } else {
            AuthLogger.i(logTag, StringDecoder.decode("", (char) (DecodeOffset.value() ^ 0xfb971f8c),
              (char) (DecodeSalt.value() ^ 0xb61d93fa)));
          }
        }
      }
    }

    return generateAuthParamResult(result, null);
  }

  /**
   * Returns ALREADY_REGISTERED when the hashed alias exists and CONTEXT_NOT_FOUND when it does
   * not; a blank identifier, a blank digest and a caught keystore failure all reach the final
   * MISSING_PARAMETER return.
   */
  public static TMXStrongAuth.AuthParamResult checkRegistration(String identifier) {
    if (!HexUtils.isBlank(identifier)) {
      String contextData = identifier.toLowerCase();

      contextData = HexUtils.digestToHex(contextData.getBytes());
      if (!HexUtils.isBlank(contextData)) {
        String alias = StringDecoder.decode("", (char) (DecodeOffset.value() ^ 0xfb971fb5),
          (char) (DecodeSalt.value() ^ 0xb61d93f6)).concat(contextData);
        try {
          KeyStore keyStore = KeyStore.getInstance(StringDecoder.decode("",
            (char) (DecodeMask.value() ^ 0xfddfbe55), (char) (DecodeSalt.value() ^ 0xb61d932c),
            (char) (DecodeMask.value() ^ 0xfddfbe49)));
          keyStore.load(null);

          // Only the alias's presence is checked, not whether it holds a private key entry.
          if (keyStore.containsAlias(alias)) {
            return generateAuthParamResult(AuthResult.ALREADY_REGISTERED, null);
          } else {
            return generateAuthParamResult(AuthResult.CONTEXT_NOT_FOUND, null);
          }
        } catch (RuntimeException | KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException con) {
          AuthLogger.Log.d(logTag, StringDecoder.decode("", (char) (DecodeMask.value() ^ 0xfddfbef1),
            (char) (DecodeOffset.value() ^ 0xfb971fa6), (char) (DecodeOffset.value() ^ 0xfb971ff0)) + alias);
        }
      }
    }
    return generateAuthParamResult(AuthResult.MISSING_PARAMETER, null);
  }

  /**
   * Picks the primary signature OID when the key's algorithm name matches the decoded name
   * case-insensitively, and the secondary OID for any other algorithm.
   */
  private static byte[] keyAlgorithmOid(PrivateKey key) {
    final String alg = StringDecoder.decode("", (char) (DecodeMask.value() ^ 0xfddfbe12),
      (char) (DecodeSeed.value() ^ 0x176bc89a), (char) (DecodeSeed.value() ^ 0x176bc890));
    return alg.equalsIgnoreCase(key.getAlgorithm()) ? DerEncoder.primarySignatureOid
      : DerEncoder.secondarySignatureOid;
  }

  /**
   * Public access to keyAlgorithmOid, used by registerKey's re-signing and by SigningIdentity.
   */
  public static byte[] getKeyOid(PrivateKey key) {
    return keyAlgorithmOid(key);
  }

  /**
   * Public entry to signPayload for Signer implementations outside this class's static methods.
   */
  public static byte[] signWithKey(PrivateKey key, byte[] data) {
    return signPayload(key, data);
  }

  /**
   * Returns the signature bytes, or null when signing is disabled by ConfigFlags or the platform
   * rejects the algorithm or key; callers treat null as failure.
   */
  private static byte[] signPayload(PrivateKey key, byte[] payload) {
    final String algorithm;
    try {
      if (!ConfigFlags.signingSupported) {
        AuthLogger.Log.d(logTag, StringDecoder.decode("", (char) (DecodeOffset.value() ^ 0xfb971f15),
          (char) (DecodeSeed.value() ^ 0x176bc892), (char) (DecodeMask.value() ^ 0xfddfbe49)));
        return null;
      }
      // The signature algorithm name is chosen from the key's own algorithm name, compared
      // case-insensitively.
      if (StringDecoder.decode("", (char) (DecodeSalt.value() ^ 0xb61d938d),
        (char) (DecodeOffset.value() ^ 0xfb971fd3),
        (char) (DecodeSalt.value() ^ 0xb61d93ff)).equalsIgnoreCase(key.getAlgorithm())) {
        algorithm = StringDecoder.decode("", (char) (DecodeMask.value() ^ 0xfddfbed6),
          (char) (DecodeSalt.value() ^ 0xb61d93f0), (char) (DecodeSeed.value() ^ 0x176bc897));
      } else {
        algorithm = StringDecoder.decode("", (char) (DecodeSeed.value() ^ 0x176bc80c),
          (char) (DecodeOffset.value() ^ 0xfb971f5e), (char) (DecodeOffset.value() ^ 0xfb971ff6));
      }
      // The Signature API requires initSign before update and update before sign; sign returns the
      // signature over every byte passed to update.
      final Signature signature = Signature.getInstance(algorithm);
      signature.initSign(key);
      signature.update(payload);
      return signature.sign();
    } catch (NoSuchAlgorithmException | SignatureException | InvalidKeyException e) {
      AuthLogger.i(logTag, StringDecoder.decode("", (char) (DecodeSalt.value() ^ 0xb61d9372),
        (char) (DecodeMask.value() ^ 0xfddfbe46)), e.toString());
      return null;
    }
  }

  /**
   * Dispatches on method; the legacy key arguments matter only for device presence, and any other
   * method, including null, returns MISSING_FUNCTION.
   */
  public static TMXStrongAuth.AuthParamResult authenticate(Context context, TMXStrongAuth.AuthMethod method, String description, String suppliedDeviceCredentialPromptTitle, String identifier, byte[] data, TMXStrongAuth.StrongAuthCallback callback,
                                                    boolean legacy, PrivateKey legacyKey, long legacySerialNumber) {
    if (method == TMXStrongAuth.AuthMethod.TMX_USER_PRESENCE) {
      return authenticateUserPresence(context, description, suppliedDeviceCredentialPromptTitle, identifier, data, method, callback);
    } else if (method == TMXStrongAuth.AuthMethod.TMX_DEVICE_PRESENCE) {
      return authenticateDevicePresence(context, description, suppliedDeviceCredentialPromptTitle, identifier, data, method, callback, legacy, legacyKey, legacySerialNumber);
    } else {
      return generateAuthParamResult(AuthResult.MISSING_FUNCTION, null);
    }
  }

  private static TMXStrongAuth.AuthParamResult authenticateUserPresence(
    Context context, String actionDescription,
    String suppliedDeviceCredentialPromptTitle, String identifier,
    byte[] challenge, TMXStrongAuth.AuthMethod method,
    TMXStrongAuth.StrongAuthCallback callback) {
    // The stored key is loaded before prompting, so an unregistered identifier returns
    // CONTEXT_NOT_FOUND without showing a prompt.
    final SigningIdentity signingIdentity = loadSigningIdentity(identifier);
    if (signingIdentity == null) {
      AuthLogger.i(logTag, StringDecoder.decode("", (char) (DecodeOffset.value() ^ 0xfb971fad),
        (char) (DecodeSalt.value() ^ 0xb61d93fd)));
      return generateAuthParamResult(AuthResult.CONTEXT_NOT_FOUND, null);
    }
    final AuthenticationStatus status = checkAuthenticationStatus(context, actionDescription, suppliedDeviceCredentialPromptTitle, callback);
    if (status == AuthenticationStatus.TMX_STRONG_AUTH_OK) {
      // The prompt title, not actionDescription, is what buildStepUpResult digests and embeds as
      // content.
      return buildStepUpResult(suppliedDeviceCredentialPromptTitle, challenge, method, signingIdentity);
    } else if (status == AuthenticationStatus.TMX_STRONG_AUTH_NOT_POSSIBLE) {
      AuthLogger.i(logTag, StringDecoder.decode("", (char) (DecodeOffset.value() ^ 0xfb971f0e),
        (char) (DecodeOffset.value() ^ 0xfb971fb3), (char) (DecodeOffset.value() ^ 0xfb971ff0)));
      return generateAuthParamResult(AuthResult.NOT_SUPPORTED, null);
    } else if (status == AuthenticationStatus.TMX_STRONG_AUTH_CANCELLED) {
      AuthLogger.i(logTag, StringDecoder.decode("", (char) (DecodeOffset.value() ^ 0xfb971fb7),
        (char) (DecodeSalt.value() ^ 0xb61d93fa)));
      return generateAuthParamResult(AuthResult.STEPUP_CANCELLED, null);
    } else {
      AuthLogger.i(logTag, StringDecoder.decode("", (char) (DecodeOffset.value() ^ 0xfb971f82),
        (char) (DecodeSeed.value() ^ 0x176bc89a)));
      return generateAuthParamResult(AuthResult.STEPUP_FAILED, null);
    }
  }

  private static TMXStrongAuth.AuthParamResult authenticateDevicePresence(
    Context context, String actionDescription,
    String suppliedDeviceCredentialPromptTitle, String identifier,
    byte[] challenge, TMXStrongAuth.AuthMethod method,
    TMXStrongAuth.StrongAuthCallback callback,
    boolean legacy, PrivateKey legacyKey,
    long legacySerialNumber) {
    // The credential prompt runs before either signer is chosen, so a missing legacy key is only
    // reported after the user has confirmed.
    final AuthenticationStatus status = checkAuthenticationStatus(context, actionDescription, suppliedDeviceCredentialPromptTitle, callback);
    if (status == AuthenticationStatus.TMX_STRONG_AUTH_OK) {
      if (!legacy) {
        DeviceAuthenticator authenticator = DeviceAuthenticator.getInstance();
        // An uninitialised DeviceAuthenticator means no device signer exists, giving
        // NOT_SUPPORTED.
        if (authenticator.isInitialized()) {
          // Signer backed by DeviceAuthenticator: its subject is the DER-encoded identifier, its
          // serial is zero and its OID is fixed to the primary signature OID.
          class AuthenticatorSigner implements Signer {
            @Override
            public byte[] getSubject() {
              return buildIdentifierBlob(identifier);
            }

            @Override
            public BigInteger getSerialNumber() {
              return BigInteger.ZERO;
            }

            @Override
            public byte[] getOid() {
              return DerEncoder.primarySignatureOid;
            }

            @Override
            public byte[] signData(byte[] bytes) {
              // Fetches the singleton again at signing time and passes the context's
              // ContentResolver to its sign call.
              return DeviceAuthenticator.getInstance().sign(bytes, context.getContentResolver());
            }
          }
          return buildStepUpResult(suppliedDeviceCredentialPromptTitle, challenge, method, new AuthenticatorSigner());
        }
        return generateAuthParamResult(AuthResult.NOT_SUPPORTED, null);
      } else {
        // Legacy mode needs a caller-supplied key; without one the result is CONTEXT_NOT_FOUND.
        if (legacyKey == null) {
          return generateAuthParamResult(AuthResult.CONTEXT_NOT_FOUND, null);
        }
        // The legacy serial is widened from long to BigInteger and the subject is built from the
        // identifier, not read from a certificate.
        return buildStepUpResult(suppliedDeviceCredentialPromptTitle, challenge, method, new SigningIdentity(legacyKey, BigInteger.valueOf(legacySerialNumber), encodeIdentifier(identifier)));
      }
    } else if (status == AuthenticationStatus.TMX_STRONG_AUTH_NOT_POSSIBLE) {
      AuthLogger.i(logTag, StringDecoder.decode("", (char) (DecodeSalt.value() ^ 0xb61d937b),
        (char) (DecodeSalt.value() ^ 0xb61d93fa)));
      return generateAuthParamResult(AuthResult.NOT_SUPPORTED, null);
    } else if (status == AuthenticationStatus.TMX_STRONG_AUTH_CANCELLED) {
      AuthLogger.i(logTag, StringDecoder.decode("", (char) (DecodeOffset.value() ^ 0xfb971f61),
        (char) (DecodeOffset.value() ^ 0xfb971ff6)));
      return generateAuthParamResult(AuthResult.STEPUP_CANCELLED, null);
    } else {
      // Unexpected statuses are logged at error level with the status appended before returning
      // STEPUP_FAILED.
      AuthLogger.Log.e(logTag, StringDecoder.decode("", (char) (DecodeSeed.value() ^ 0x176bc8c7),
        (char) (DecodeSeed.value() ^ 0x176bc894)) + status);
      return generateAuthParamResult(AuthResult.STEPUP_FAILED, null);
    }
  }

  /**
   * Builds the signed request: digest the description, DER-encode four signed attributes, sign
   * that encoding with the Signer, then wrap everything in a signed-data content structure
   * returned as hex with STEPUP_COMPLETE.
   */
  private static TMXStrongAuth.AuthParamResult buildStepUpResult(String actionDescription,
                                                                 byte[] challenge,
                                                                 TMXStrongAuth.AuthMethod method,
                                                                 Signer signingIdentity) {
    MessageDigest md;
    String authenticationRequest = null;
    try {
      // If the platform lacks the digest algorithm no request can be built, so NOT_SUPPORTED is
      // returned before signing.
      md = MessageDigest.getInstance(StringDecoder.decode("", (char) (DecodeSalt.value() ^ 0xb61d932f),
        (char) (DecodeOffset.value() ^ 0xfb971fa1), (char) (DecodeMask.value() ^ 0xfddfbe4b)));
    } catch (NoSuchAlgorithmException e) {
      return generateAuthParamResult(AuthResult.NOT_SUPPORTED, null);
    }
    byte[] digest;
    byte[] data;
    try {
      // The description's UTF-8 bytes are both hashed here and later embedded unchanged as the
      // encapsulated content.
      data = actionDescription.getBytes(StandardCharsets.UTF_8);
      md.update(data);
      digest = md.digest();
      md.reset();
    } catch (IllegalArgumentException e) {
      return generateAuthParamResult(AuthResult.MISSING_PARAMETER, null);
    }

    // Signed attributes: the description digest, the caller's challenge, the data content type,
    // and the authentication method's name.
    final Set<List<Object>> displaySet = new HashSet<>(3);

    displaySet.add(asList(DerEncoder.messageDigestAttributeOid, singleton(DerEncoder.encodeOctetString(digest))));
    displaySet.add(asList(DerEncoder.challengeAttributeOid, singleton(DerEncoder.encodeOctetString(challenge))));
    displaySet.add(asList(DerEncoder.contentTypeAttributeOid, singleton(DerEncoder.dataContentTypeOid)));
    displaySet.add(asList(DerEncoder.authMethodAttributeOid, singleton(DerEncoder.encodeOctetString(method.methodName.getBytes()))));
    // This encoding is the exact input to the signature and is embedded again in the signer entry,
    // so both must come from the same bytes.
    final byte[] displayData = DerEncoder.encodeToDer(displaySet);

    AuthLogger.Log.d(logTag, StringDecoder.decode("", (char) (DecodeOffset.value() ^ 0xfb971fbf),
      (char) (DecodeSeed.value() ^ 0x176bc893)) + HexUtils.toHex(displayData));

    // The signature covers the encoded attributes, not the description directly; the description
    // is bound through its digest.
    final byte[] sig = signingIdentity.signData(displayData);

    // A null signature, from a failed or disabled signer, ends the step-up with STEPUP_FAILED.
    if (sig == null) {
      AuthLogger.Log.e(logTag, StringDecoder.decode("", (char) (DecodeSeed.value() ^ 0x176bc8f5),
        (char) (DecodeMask.value() ^ 0xfddfbe4a)));
      return generateAuthParamResult(AuthResult.STEPUP_FAILED, null);
    }

    // Laid out as a CMS SignedData: version 1, the digest algorithm set, the content type with the
    // tagged description, and one signer entry holding version 1, subject and serial, digest
    // algorithm, the tagged signed attributes, the signer's OID and the signature.
    final List<Object> rdn =
      new ArrayList<>(asList(1, singleton(asList(DerEncoder.digestAlgorithmOid, null)), // Algorithm parameters
        asList(DerEncoder.dataContentTypeOid, DerEncoder.encodeTagged(
          singletonList(DerEncoder.encodeOctetString(data)),
          (byte) 2, (byte) 0)), singleton(
          asList(1, asList(signingIdentity.getSubject(),
            signingIdentity.getSerialNumber()),
            asList(DerEncoder.digestAlgorithmOid, null),
            DerEncoder.encodeTagged(displayData, (byte) 2,
              (byte) 0),
            asList(signingIdentity.getOid()),
            DerEncoder.encodeOctetString(sig)))));
    // The outer content info pairs the signed-data content type OID with the tagged signed data.
    final List<Object> contentInfo = asList(DerEncoder.signedDataContentTypeOid,
      DerEncoder.encodeTagged(singletonList(rdn), (byte) 2, (byte) 0));

    authenticationRequest= HexUtils.toHex(DerEncoder.encodeToDer(contentInfo));

    return generateAuthParamResult(AuthResult.STEPUP_COMPLETE, authenticationRequest);
  }

  /**
   * Contract used by buildStepUpResult: subject and serial identify the signer, the OID names the
   * signature algorithm, and signData returns signature bytes or null to mark failure.
   */
  public interface Signer {
    byte[] getSubject();

    BigInteger getSerialNumber();

    byte[] getOid();

    byte[] signData(byte[] data);
  }

  /**
   * Public access to encodeIdentifier.
   */
  public static byte[] buildIdentifierBlob(String identifier) {
    return encodeIdentifier(identifier);
  }

  /**
   * Returns null when no private key entry exists for the hashed identifier, which
   * authenticateUserPresence reports as CONTEXT_NOT_FOUND.
   */
  private static SigningIdentity loadSigningIdentity(String identifier) {
    // Stays zero when the stored certificate is not X.509.
    BigInteger serialNumber = BigInteger.ZERO;
    byte[] subjectBlob;
    // Uses the same lowercase-then-digest derivation as registerKey, so a key registered under any
    // letter case is found.
    KeyStore.Entry entry = loadKeyStoreEntry(HexUtils.digestToHex(identifier.toLowerCase().getBytes()));
    if (!(entry instanceof KeyStore.PrivateKeyEntry)) return null;
    KeyStore.PrivateKeyEntry keyEntry = (KeyStore.PrivateKeyEntry) entry;
    PrivateKey privateKey = keyEntry.getPrivateKey();
    Certificate cert = keyEntry.getCertificate();
    // An X.509 certificate supplies the real serial and the encoded subject name; otherwise the
    // subject is rebuilt from the identifier.
    if (cert instanceof X509Certificate) {
      X509Certificate x509Cert = (X509Certificate) cert;
      serialNumber = x509Cert.getSerialNumber();
      subjectBlob = x509Cert.getSubjectX500Principal().getEncoded();
    } else {
      subjectBlob = encodeIdentifier(identifier);
    }
    return new SigningIdentity(privateKey, serialNumber, subjectBlob);
  }

  /**
   * Signer backed by a private key; the OID and signature come from this class's static helpers,
   * so algorithm choice follows the key's algorithm name.
   */
  public static class SigningIdentity implements Signer {
    public final PrivateKey privateKey;
    public final BigInteger serialNumber;
    public final byte[] subjectBytes;

    public SigningIdentity(PrivateKey privateKey, BigInteger serialNumber, byte[] subjectBytes) {
      this.privateKey = privateKey;
      this.serialNumber = serialNumber;
      this.subjectBytes = subjectBytes;
    }

    @Override
    public byte[] getSubject() {
      return subjectBytes;
    }

    @Override
    public BigInteger getSerialNumber() {
      return serialNumber;
    }

    @Override
    public byte[] getOid() {
      return StrongAuthHelper.getKeyOid(privateKey);
    }

    @Override
    public byte[] signData(byte[] data) {
      return StrongAuthHelper.signWithKey(privateKey, data);
    }

  }

}
