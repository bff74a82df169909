/*
 * Collects callbacks and helpers that have no state in common. accept logs a rate-limit flag, and
 * onFailure passes exceptions on to a location helper. read turns one JSON object into an
 * ApiResultHolder and requires name, importance and frames. getDeviceType sorts the device by its
 * declared system features. The companion helpers copy a host activity's default creation extras
 * and write a measure policy and composition locals onto a Compose UI node.
 */
package androidx.compose.animation

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.JsonReader
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import com.braze.location.GooglePlayLocationUtils
import e6.FailureListener
import he.Consumer
import p9.ListenerContract
import callbacks2.RegisterMethod
import api.call.FragmentInjector
import r7.ApiResultHolder
import s7.JsonReaderHelper

class AnimationFrameJsonAdapter : Consumer, FailureListener,ListenerContract.ListenerCallback,
    JsonReaderHelper.JsonReaderCallback {
    /**
     * The untyped value is cast to Boolean?, so null logs as "null" and any non-Boolean value
     * throws ClassCastException.
     */
    override fun accept(rateLimitedBool: Any?) {
        FragmentInjector.log("App foreground rate limited ? : ${rateLimitedBool as Boolean?}")
    }

    override fun onFailure(e: Exception) {
        GooglePlayLocationUtils.c(e)
    }

    companion object {
        fun concatValue(it: String, liveBattlePop: Any?): String {
            return StringBuilder(it).append(liveBattlePop).toString()
        }

        /**
         * Uses the host activity's extras instead of the fragment's own, and requireActivity
         * throws IllegalStateException when the fragment is not attached.
         */
        fun getDefaultCreationExtras(callingParent: Fragment, value: String): CreationExtras {
            val defaultViewModelCreationExtras = callingParent.requireActivity().defaultViewModelCreationExtras
            return defaultViewModelCreationExtras
        }


        /**
         * Two Updaters set the measure policy and the resolved locals. The returned key-hash
         * setter is applied later by the caller, for example through rememberAndApply, which hands
         * it to Composer.apply.
         */
        fun setNodeProperties(
            Companion: ComposeUiNode.Companion,
            startRestartGroup: Composer,
            rememberedMeasurePolicy: MeasurePolicy,
            startRestartGroup2: Composer,
            materialized: CompositionLocalMap,
        ): ComposeUiNode.(Int) -> Unit {
            Updater<ComposeUiNode>(startRestartGroup).set(
                rememberedMeasurePolicy, Companion.SetMeasurePolicy
            )
            Updater<ComposeUiNode>(startRestartGroup2).set(
                materialized,
                Companion.SetResolvedCompositionLocals
            )
            return Companion.SetCompositeKeyHash
        }

    }

    /**
     * Keys may arrive in any order. Unknown keys are consumed by skipValue so the reader stays
     * aligned, and for a repeated key the last value wins.
     */
    override fun read(jsonReader: JsonReader): ApiResultHolder {
        val reader = JsonReaderHelper.encoder
        jsonReader.beginObject()
        var name: String? = null
        var importance: Int? = null
        var frames: List<*>? = null
        while (jsonReader.hasNext()) {
            val nextName = jsonReader.nextName()
            when (nextName) {
                "frames" -> {
                    frames = JsonReaderHelper.readList(jsonReader, RegisterMethod())
                    if (frames == null) {
                        throw NullPointerException("Null frames")
                    }
                }
                "name" -> {
                    name = jsonReader.nextString()
                    if (name == null) {
                        throw NullPointerException("Null name")
                    }
                }
                "importance" -> importance = jsonReader.nextInt()
                else -> jsonReader.skipValue()
            }
        }
        jsonReader.endObject()
        // Missing names are gathered first so that a single error names every gap. An object
        // holding only "name" and "frames" gives "Missing required properties: importance".
        var missing = ""
        if (name == null) {
            missing += " name"
        }
        if (importance == null) {
            missing += " importance"
        }
        if (frames == null) {
            missing = androidx.compose.foundation.pager.a_2.b(missing, " frames")
        }
        // check throws IllegalStateException here, which is why the !! casts below cannot fail.
        check(missing.isEmpty()) { "Missing required properties:$missing" }
        return ApiResultHolder(name, importance!!, frames!!)
    }

    /**
     * Returns the current device type
     */
    override fun getDeviceType(context: Context): String {
        // The branch order settles devices that report several features: TV wins, then watch,
        // automotive and embedded. FEATURE_EMBEDDED is only queried on API 26 or higher, where the
        // platform defines it. If nothing matches, the result is an empty string.
        val apiLevel = Build.VERSION.SDK_INT
        var deviceType = ""
        val packageManager = context.packageManager

        if (packageManager.hasSystemFeature(PackageManager.FEATURE_TELEVISION)) {
            deviceType = "tv"
        } else if (packageManager.hasSystemFeature(PackageManager.FEATURE_WATCH)) {
            deviceType = "watch"
        } else if (packageManager.hasSystemFeature("android.hardware.type.automotive")) {
            deviceType = "auto"
        } else if (apiLevel >= 26 && packageManager.hasSystemFeature(PackageManager.FEATURE_EMBEDDED)) {
            deviceType = "embedded"
        }
        return deviceType
    }
}
