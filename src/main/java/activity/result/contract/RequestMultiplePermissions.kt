package activity.result.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

/**
 * Simple permissions request contract that lets you request multiple permissions by
 * providing them in an Array<String> and then can check the result by looking up the
 * individual permission in the Map<String, Boolean> that is returned.
 */
public class RequestMultiplePermissions : ResultContract<Array<String>, Map<String, Boolean>>() {

    override fun createIntent(context: Context, input: Array<String>): Intent {
        return createIntent(input)
    }

    override fun getSynchronousResult(
        context: Context,
        input: Array<String>
    ): SynchronousResult<Map<String, Boolean>>? {
        // An empty request is answered with an empty map without launching anything.
        if (input.isEmpty()) {
            return SynchronousResult(emptyMap())
        }

        for (permission in input) {
            // A single ungranted permission sends the whole array through the launched request,
            // including permissions already granted.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return null
            }
        }

        // Example: both CAMERA and RECORD_AUDIO granted gives {CAMERA=true, RECORD_AUDIO=true}.
        val output = input.associate { permission -> permission to true }
        return SynchronousResult(output)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Map<String, Boolean> {
        // A cancelled or non-OK result gives an empty map, not entries set to false.
        if (resultCode != Activity.RESULT_OK) return emptyMap()
        if (intent == null) return emptyMap()

        val permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
        if (grantResults == null || permissions == null) return emptyMap()

        val result = grantResults.map { it == PackageManager.PERMISSION_GRANTED }
        // Example: [A, B] with results [0, -1] gives {A=true, B=false}. zip stops at the shorter
        // array, and toMap keeps the last value for a repeated name.
        return permissions.toList().zip(result).toMap()
    }

    public companion object {

        /**
         * Builds the [Intent] used for launching the Activity to request the given permissions.
         */
        public fun createIntent(input: Array<String>): Intent {
            // These extra keys match the ones parseResult reads back.
            return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
        }

    }
}
