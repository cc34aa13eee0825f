package activity.result.contract

import android.content.Context
import android.content.Intent

/**
 * Represents a pair of actions needed to launch an activity for a result and parse the
 * result returned from the activity.
 *
 * @param I the input type used by [createIntent]
 * @param O the type returned by [parseResult]
 */
public abstract class ResultContract<I, O> {
    /**
     * Creates the [Intent] that launches the activity.
     *
     * @param context a context
     * @param input input used to configure the launched activity
     * @return The [Intent] describing the launched activity.
     */
    public abstract fun createIntent(context: Context, input: I): Intent

    /**
     * Converts the result returned from the activity started with the intent of
     * [ResultContract.createIntent] into an output value of [O].
     *
     * @param resultCode the result code returned by the activity
     * @param intent the returned result data.
     * @return The parsed output of the result.
     */
    public abstract fun parseResult(resultCode: Int, intent: Intent?): O

    /**
     * Returns a result that is available without launching the activity, or null if the
     * activity has to be launched. This base implementation always returns null.
     *
     * @param context a context.
     * @param input input used to configure the launched activity
     * @return An optional value; if non-null, the activity is not meant to be launched.
     */
    public open fun getSynchronousResult(
        context: Context,
        input: I
    ): SynchronousResult<O>? {
        // Null means the activity must be launched. Subclasses override this to answer at once
        // when the result is already known.
        return null
    }

    /**
     * The synchronous result of a [ResultContract].
     */
    public class SynchronousResult<T>(public val value: T)
}
