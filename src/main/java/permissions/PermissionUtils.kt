package permissions

import android.content.Context
import android.content.pm.PackageManager

/**
 * Runtime permission checks, and the outcome of a permission request handed on to a
 * [PermissionListener] (the store search screen).
 */
object PermissionUtils {
    fun hasPermissions(context: Context, vararg permissions: String): Boolean =
        PermissionChecker.hasPermissions(context, arrayOf(*permissions))

    /**
     * Splits the request's outcome into the granted and the denied permissions; the listener hears
     * of each group that is not empty.
     */
    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
        listener: PermissionListener,
    ) {
        val granted = ArrayList<String>()
        val denied = ArrayList<String>()
        permissions.forEachIndexed { i, permission ->
            if (grantResults.getOrNull(i) == PackageManager.PERMISSION_GRANTED) granted.add(permission) else denied.add(permission)
        }
        if (granted.isNotEmpty()) listener.onPermissionsGranted(granted)
        if (denied.isNotEmpty()) listener.onPermissionsDenied(denied)
    }

    interface PermissionListener {
        fun onPermissionsGranted(perms: ArrayList<String>)

        fun onPermissionsDenied(perms: List<String>)
    }
}
