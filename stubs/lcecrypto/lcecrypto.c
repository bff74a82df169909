/*
 * Stand-in for the native library "lcecrypto" (loaded by LceApplication, used by com.alvolio.Crypto).
 * It returns this stand-in's own signing keys, one per endpoint, and the salted string that
 * Crypto.getSaltedSha256Base64 hashes. The backend stand-in (stubs/src/stubs/backend/BackendStandIn.java,
 * method keyFor/salt) computes the same values to check each request's "verify" signature.
 * Key of an endpoint: "standin-key-<Endpoint>", plus "-<version>" for the functions that take a version.
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>
#include <stdlib.h>

#define KEY(fn, endpoint) \
    JNIEXPORT jstring JNICALL Java_com_alvolio_Crypto_##fn(JNIEnv *env, jobject self) { \
        return (*env)->NewStringUTF(env, "standin-key-" endpoint); \
    }

#define KEY_V(fn, endpoint) \
    JNIEXPORT jstring JNICALL Java_com_alvolio_Crypto_##fn(JNIEnv *env, jobject self, jstring version) { \
        return versioned(env, "standin-key-" endpoint, version); \
    }

static jstring versioned(JNIEnv *env, const char *base, jstring version) {
    if (version == NULL) return (*env)->NewStringUTF(env, base);
    const char *v = (*env)->GetStringUTFChars(env, version, NULL);
    size_t n = strlen(base) + strlen(v) + 2;
    char *buf = malloc(n);
    snprintf(buf, n, "%s-%s", base, v);
    (*env)->ReleaseStringUTFChars(env, version, v);
    jstring out = (*env)->NewStringUTF(env, buf);
    free(buf);
    return out;
}

/* The salted value: "<value>|<phrase>|standin-salt". */
JNIEXPORT jstring JNICALL Java_com_alvolio_Crypto_getSalt(JNIEnv *env, jobject self, jstring s1, jstring s2) {
    const char *a = (*env)->GetStringUTFChars(env, s1, NULL);
    const char *b = (*env)->GetStringUTFChars(env, s2, NULL);
    size_t n = strlen(a) + strlen(b) + 16;
    char *buf = malloc(n);
    snprintf(buf, n, "%s|%s|standin-salt", a, b);
    (*env)->ReleaseStringUTFChars(env, s1, a);
    (*env)->ReleaseStringUTFChars(env, s2, b);
    jstring out = (*env)->NewStringUTF(env, buf);
    free(buf);
    return out;
}

KEY(getMenuItems, "GetMenuItems")
KEY(getStoreOrderingHours, "StoreOrderingHours")
KEY(getFindDeliveryStore, "FindDeliveryStore")
KEY(getOrderHistoryForAccount, "GetOrderHistoryForAccount")
KEY(getPrizeDetails, "GetPrizeDetails")
KEY(login, "Login")
KEY(passwordInquiry, "PasswordInquiry")
KEY(changePassword, "ChangePassword")
KEY(canStoreDeliver, "CanStoreDeliver")
KEY(getCartTotalPrices, "GetCartTotalPrices")
KEY(getCustomerInfo, "GetCustomerInfo")
KEY_V(getPaymentTokensForAccount, "GetPaymentTokensForAccount")
KEY(orderValidation, "OrderValidation")
KEY(createCustomerAccount, "CreateCustomerAccount")
KEY(createGenericAccount, "CreateGenericAccount")
KEY(deleteAccount, "DeleteAccount")
KEY(deleteFavoriteOrder, "DeleteFavoriteOrder")
KEY(process3DSPayment, "Process3DSPayment")
KEY_V(cvvCheckoutAuthorization, "CVVCheckoutAuthorization")
KEY(getPreviousOrderForAccount, "GetPreviousOrderForAccount")
KEY(updateAccount, "UpdateAccount")
KEY_V(confirmOrder, "ConfirmOrder")
KEY(linkOrderToAccount, "LinkOrderToAccount")
KEY(getUpsellItem, "GetUpsellItem")
KEY(getFavoriteOrder, "GetFavoriteOrder")
KEY(addFavoriteOrder, "AddFavoriteOrder")
KEY(getFavoriteItems, "GetFavoriteItems")
KEY(addFavoriteItems, "AddFavoriteItems")
KEY(getCustomImages, "GetCustomImages")
KEY(removeFavoriteItems, "RemoveFavoriteItems")
KEY_V(getCustomMenu, "GetCustomMenu")
KEY(getCustomMenuPrice, "GetCustomMenuPrice")
KEY(getClosestStores, "GetClosestStores")
KEY(getStoreByLocationNumber, "GetStoreByLocationNumber")
KEY(validateNIT, "ValidateNIT")
KEY_V(registerToken, "RegisterToken")
KEY(appLog, "AppLog")
KEY(getOrderDetails, "GetOrderDetails")
KEY(getOrderTrackerInfo, "order-tracker")
KEY(generateJWT, "GenerateJWT")
KEY(generateCybersourceKey, "GenerateKey")
KEY(validate3DSPayment, "Validate3DSPayment")
KEY_V(isRiskyCustomer, "IsRiskyCustomer")
KEY(sendEmail, "SendEmail")
KEY(createNotificationHubRegistration, "CreateNotificationHubRegistration")
KEY_V(removePaymentTokenFromAccount, "RemovePaymentTokenFromAccount")
