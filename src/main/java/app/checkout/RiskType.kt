/*
 * Lists two cases, each paired with an integer code: SUCCESS is 1 and VERIFY_CCV is 2.
 */
package app.checkout

enum class RiskType(val riskType: Int) {
    SUCCESS(1),
    VERIFY_CCV(2)
}
