/*
 * Declares an open, bodiless class constructed from an Android Context.
 */
package app.timepicker

import android.content.Context

open class TimeFormatter(private val context: Context)
