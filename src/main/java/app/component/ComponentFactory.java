/*
 * Builds Firebase component registrations that each add one ComponentEntry to the container's set
 * of entries. entry uses a fixed value, while contextBuilder defers the value until the container
 * supplies a Context for the extractor to read.
 */
package app.component;

import android.content.Context;

import com.google.firebase.components.Dependency;

public class ComponentFactory {

    public static com.google.firebase.components.Component<?> entry(String name, String value) {
        ComponentEntry entry = ComponentEntry.create(name, value);
        return com.google.firebase.components.Component.intoSet(entry, ComponentEntry.class);
    }

    public static com.google.firebase.components.Component<?> contextBuilder(String name, ContextExtractor<Context> extractor) {
        return com.google.firebase.components.Component.intoSetBuilder(ComponentEntry.class)
                .add(Dependency.required(Context.class))
                .factory(container -> createEntry(name, extractor, container))
                .build();
    }

    /**
     * Runs when the container instantiates the component. The Context comes from the required
     * dependency declared in contextBuilder.
     */
    private static ComponentEntry createEntry(String name, ContextExtractor extractor, com.google.firebase.components.ComponentContainer container) {
        Context context = (Context) container.get(Context.class);
        String value = extractor.extract(context);
        return ComponentEntry.create(name, value);
    }

    public interface ContextExtractor<T> {
        String extract(T target);
    }
}
