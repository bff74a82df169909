/*
 * Stand-in for the native library "lcecrypto" that com.alvolio.Crypto loads (the original can't be
 * had). It hands Crypto this stand-in's own signing key for each endpoint, "standin-key:<Endpoint>"
 * (with ":<version>" for the endpoints whose key depends on it), and a salt for the salted hash.
 * The backend stand-in (stubs/src/stubs/backend/BackendStandIn.java) checks signatures with the
 * same keys. Built by the pom with gcc into target/native/liblcecrypto.so.
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>

static jstring key(JNIEnv *env, const char *endpoint, jstring version) {
    char buf[256];
    if (version == NULL) {
        snprintf(buf, sizeof buf, "standin-key:%s", endpoint);
    } else {
        const char *v = (*env)->GetStringUTFChars(env, version, NULL);
        snprintf(buf, sizeof buf, "standin-key:%s:%s", endpoint, v);
        (*env)->ReleaseStringUTFChars(env, version, v);
    }
    return (*env)->NewStringUTF(env, buf);
}

/* The value and phrase joined with the stand-in's own salt. */
JNIEXPORT jstring JNICALL Java_com_alvolio_Crypto_getSalt(JNIEnv *env, jobject self, jstring value, jstring phrase) {
    const char *a = (*env)->GetStringUTFChars(env, value, NULL);
    const char *b = (*env)->GetStringUTFChars(env, phrase, NULL);
    size_t n = strlen(a) + strlen(b) + 32;
    char buf[n];
    snprintf(buf, n, "%s|%s|standin-salt", a, b);
    (*env)->ReleaseStringUTFChars(env, value, a);
    (*env)->ReleaseStringUTFChars(env, phrase, b);
    return (*env)->NewStringUTF(env, buf);
}

JNIEXPORT jstring JNICALL Java_com_alvolio_Crypto_getMenuItems(JNIEnv *env, jobject self) { return key(env, "GetMenuItems", NULL); }
JNIEXPORT jstring JNICALL Java_com_alvolio_Crypto_getStoreOrderingHours(JNIEnv *env, jobject self) { return key(env, "StoreOrderingHours", NULL); }
JNIEXPORT jstring JNICALL Java_com_alvolio_Crypto_getFindDeliveryStore(JNIEnv *env, jobject self) { return key(env, "FindDeliveryStore", NULL); }
JNIEXPORT jstring JNICALL Java_com_alvolio_Crypto_getOrderHistoryForAccount(JNIEnv *env, jobject self) { return key(env, "GetOrderHistoryForAccount", NULL); }
JNIEXPORT jstring JNICALL Java_com_alvolio_Crypto_getPrizeDetails(JNIEnv *env, jobject self) { return key(env, "GetPrizeDetails", NULL); }
JNIEXPORT jstring JNICALL Java_com_alvolio_Crypto_login(JNIEnv *env, jobject self) { return key(env, "Login", NULL); }
JNIEXPORT jstring JNICALL Java_com_alvolio_Crypto_passwordInquiry(JNIEnv *env, jobject self) { return key(env, "PasswordInquiry", NULL); }
JNIEXPORT jstring JNICALL Java_com_alvolio_Crypto_changePassword(JNIEnv *env, jobject self) { return key(env, "ChangePassword", NULL); }
JNIEXPORT jstring JNICALL Java_com_alvolio_Crypto_canStoreDeliver(JNIEnv *env, jobject self) { return key(env, "CanStoreDeliver", NULL); }
JNIEXPORT jstring JNICALL Java_com_alvolio_Crypto_getCartTotalPrices(JNIEnv *env, jobject self) { return key(env, "GetCartTotalPrices", NULL); }
JNIEXPORT jstring JNICALL Java_com_alvolio_Crypto_getCustomerInfo(JNIEnv *env, jobject self) { return key(env, "GetCustomerInfo", NULL); }
JNIEXPORT jstring JNICALL Java_com_alvolio_Crypto_orderValidation(JNIEnv *env, jobject self) { return key(env, "OrderValidation", NULL); }
JNIEXPORT jstring JNICALL Java_com_alvolio_Crypto_createCustomerAccount(JNIEnv *env, jobject self) { return key(env, "CreateCustomerAccount", NULL); }
JNIEXPORT jstring JNICALL Java_com_alvolio_Crypto_createGenericAccount(JNIEnv *env, jobject self) { return key(env, "CreateGenericAccount", NULL); }
JNIEXPORT jstring JNICALL Java_com_alvolio_Crypto_deleteAccount(JNIEnv *env, jobject self) { return key(env, "DeleteAccount", NULL); }
JNIEXPORT jstring JNICALL Java_com_alvolio_Crypto_deleteFavoriteOrder(JNIEnv *env, jobject self) { return key(env, "DeleteFavoriteOrder", NULL); }
JNIEXPORT jstring JNICALL Java_com_alvolio_Crypto_process3DSPayment(JNIEnv *env, jobject self) { return key(env, "Process3DSPayment", NULL); }
JNIEXPORT jstring JNICALL Java_com_alvolio_Crypto_getPreviousOrderForAccount(JNIEnv *env, jobject self) { return key(env, "GetPreviousOrderForAccount", NULL); }
JNIEXPORT jstring JNICALL Java_com_alvolio_Crypto_updateAccount(JNIEnv *env, jobject self) { return key(env, "UpdateAccount", NULL); }
JNIEXPORT jstring JNICALL Java_com_alvolio_Crypto_linkOrderToAccount(JNIEnv *env, jobject self) { return key(env, "LinkOrderToAccount", NULL); }
JNIEXPORT jstring JNICALL Java_com_alvolio_Crypto_getUpsellItem(JNIEnv *env, jobject self) { return key(env, "GetUpsellItem", NULL); }
JNIEXPORT jstring JNICALL Java_com_alvolio_Crypto_getFavoriteOrder(JNIEnv *env, jobject self) { return key(env, "GetFavoriteOrder", NULL); }
JNIEXPORT jstring JNICALL Java_com_alvolio_Crypto_addFavoriteOrder(JNIEnv *env, jobject self) { return key(env, "AddFavoriteOrder", NULL); }
JNIEXPORT jstring JNICALL Java_com_alvolio_Crypto_getFavoriteItems(JNIEnv *env, jobject self) { return key(env, "GetFavoriteItems", NULL); }
JNIEXPORT jstring JNICALL Java_com_alvolio_Crypto_addFavoriteItems(JNIEnv *env, jobject self) { return key(env, "AddFavoriteItems", NULL); }
JNIEXPORT jstring JNICALL Java_com_alvolio_Crypto_getCustomImages(JNIEnv *env, jobject self) { return key(env, "GetCustomImages", NULL); }
JNIEXPORT jstring JNICALL Java_com_alvolio_Crypto_removeFavoriteItems(JNIEnv *env, jobject self) { return key(env, "RemoveFavoriteItems", NULL); }
JNIEXPORT jstring JNICALL Java_com_alvolio_Crypto_getCustomMenuPrice(JNIEnv *env, jobject self) { return key(env, "GetCustomMenuPrice", NULL); }
JNIEXPORT jstring JNICALL Java_com_alvolio_Crypto_getClosestStores(JNIEnv *env, jobject self) { return key(env, "GetClosestStores", NULL); }
JNIEXPORT jstring JNICALL Java_com_alvolio_Crypto_getStoreByLocationNumber(JNIEnv *env, jobject self) { return key(env, "GetStoreByLocationNumber", NULL); }
JNIEXPORT jstring JNICALL Java_com_alvolio_Crypto_validateNIT(JNIEnv *env, jobject self) { return key(env, "ValidateNIT", NULL); }
JNIEXPORT jstring JNICALL Java_com_alvolio_Crypto_generateJWT(JNIEnv *env, jobject self) { return key(env, "GenerateJWT", NULL); }
JNIEXPORT jstring JNICALL Java_com_alvolio_Crypto_generateCybersourceKey(JNIEnv *env, jobject self) { return key(env, "GenerateKey", NULL); }
JNIEXPORT jstring JNICALL Java_com_alvolio_Crypto_appLog(JNIEnv *env, jobject self) { return key(env, "AppLog", NULL); }
JNIEXPORT jstring JNICALL Java_com_alvolio_Crypto_getOrderTrackerInfo(JNIEnv *env, jobject self) { return key(env, "order-tracker", NULL); }
JNIEXPORT jstring JNICALL Java_com_alvolio_Crypto_validate3DSPayment(JNIEnv *env, jobject self) { return key(env, "Validate3DSPayment", NULL); }
JNIEXPORT jstring JNICALL Java_com_alvolio_Crypto_sendEmail(JNIEnv *env, jobject self) { return key(env, "SendEmail", NULL); }
JNIEXPORT jstring JNICALL Java_com_alvolio_Crypto_createNotificationHubRegistration(JNIEnv *env, jobject self) { return key(env, "CreateNotificationHubRegistration", NULL); }
JNIEXPORT jstring JNICALL Java_com_alvolio_Crypto_getOrderDetails(JNIEnv *env, jobject self) { return key(env, "GetOrderDetails", NULL); }
JNIEXPORT jstring JNICALL Java_com_alvolio_Crypto_cvvCheckoutAuthorization(JNIEnv *env, jobject self, jstring version) { return key(env, "CVVCheckoutAuthorization", version); }
JNIEXPORT jstring JNICALL Java_com_alvolio_Crypto_confirmOrder(JNIEnv *env, jobject self, jstring version) { return key(env, "ConfirmOrder", version); }
JNIEXPORT jstring JNICALL Java_com_alvolio_Crypto_getCustomMenu(JNIEnv *env, jobject self, jstring version) { return key(env, "GetCustomMenu", version); }
JNIEXPORT jstring JNICALL Java_com_alvolio_Crypto_registerToken(JNIEnv *env, jobject self, jstring version) { return key(env, "RegisterToken", version); }
JNIEXPORT jstring JNICALL Java_com_alvolio_Crypto_isRiskyCustomer(JNIEnv *env, jobject self, jstring version) { return key(env, "IsRiskyCustomer", version); }
JNIEXPORT jstring JNICALL Java_com_alvolio_Crypto_getPaymentTokensForAccount(JNIEnv *env, jobject self, jstring version) { return key(env, "GetPaymentTokensForAccount", version); }
JNIEXPORT jstring JNICALL Java_com_alvolio_Crypto_removePaymentTokenFromAccount(JNIEnv *env, jobject self, jstring version) { return key(env, "RemovePaymentTokenFromAccount", version); }
