package app.component;

import android.content.Context;

import q9.q_2;

public class ComponentFactory {

    /**
     * The value is fixed when this is called.
     */
    public static q9.d_2<?> entry(String name, String value) {
        ComponentEntry entry = ComponentEntry.create(name, value);
        return q9.d_2.i(entry, ComponentEntry.class);
    }

    /**
     * The value is computed later, from the Context, each time createEntry runs.
     */
    public static q9.d_2<?> contextBuilder(String name, ContextExtractor<Context> extractor) {
        return q9.d_2.j(ComponentEntry.class)
                .b(q_2.i(Context.class))
                .f(container -> createEntry(name, extractor, container))
                .d();
    }

    private static ComponentEntry createEntry(String name, ContextExtractor extractor, q9.e_2 container) {
        Context context = (Context) container.a(Context.class);
        String value = extractor.extract(context);
        return ComponentEntry.create(name, value);
    }

    /**
     * The returned string is passed to ComponentEntry.create unchanged.
     */
    public interface ContextExtractor<T> {
        String extract(T target);
    }
}
