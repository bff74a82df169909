/*
 * Receives the setup (fingerprint) and step-up results that Cardinal3DSManager forwards.
 */
package app.cardinal

interface Cardinal3DSCallback {
    fun on3dsFingerprintSuccess(cid: String)
    fun on3dsFingerprintFailure(response: m2.e)
    fun on3dsStepUpSuccess(response: m2.e)
    fun on3dsStepUpFailure(response: m2.e)
}
