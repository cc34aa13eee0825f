package activity.result.contract

import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResult

/**
 * A simple [ResultContract] that launches the given [Intent] unchanged and returns the
 * result code and data as an [ActivityResult].
 */
public class StartActivityForResult : ResultContract<Intent, ActivityResult>() {

    /**
     * The caller's intent is launched as-is, with its extras and flags unchanged.
     */
    override fun createIntent(context: Context, input: Intent): Intent = input

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        // Every result code, including cancel, is wrapped without filtering.
        return ActivityResult(resultCode, intent)
    }

    public companion object
}
