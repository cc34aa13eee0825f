package app.adapter;

/**
 * The handle a V3 flight search form leaves for its date pickers: LoaderHolder for the one-way
 * form, ProviderHolder for the round-trip form.
 */
public interface DatePickerCallback {
}
