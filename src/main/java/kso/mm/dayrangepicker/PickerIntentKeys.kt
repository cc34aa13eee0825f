/*
 * Its two names match InsuranceViewModel's companion values, so intents from toIntent read back
 * through them.
 */
package kso.mm.dayrangepicker

/**
 * Extra keys of the single-date picker intents: the names under which SingleDateViewModel reads
 * the start time and the zone back.
 */
object PickerIntentKeys {
    const val startTimeKey = "startTimeInMillis"
    const val timeZoneKey = "timeZone"
}
