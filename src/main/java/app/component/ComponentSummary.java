/*
 * Registers a ComponentInfo component that depends on every ComponentEntry contributed to the
 * Firebase container and renders them as one string. The entries are joined once, at construction,
 * and describe appends any entries from the default ComponentConfig.
 */
package app.component;

import java.util.Iterator;
import java.util.Set;

import com.google.firebase.components.Dependency;

public class ComponentSummary implements ComponentInfo {

    private final String summary;
    private final ComponentConfig config;

    ComponentSummary(Set<ComponentEntry> entries, ComponentConfig config) {
        this.summary = joinEntries(entries);
        this.config = config;
    }

    public static com.google.firebase.components.Component<ComponentInfo> builder() {
        return com.google.firebase.components.Component.builder(ComponentInfo.class)
                .add(Dependency.setOf(ComponentEntry.class))
                .factory(ComponentSummary::create)
                .build();
    }

    private static ComponentInfo create(com.google.firebase.components.ComponentContainer container) {
        Set<ComponentEntry> entries = container.setOf(ComponentEntry.class);
        return new ComponentSummary(entries, ComponentConfig.defaults());
    }

    // Joins entries as "name/value" pairs separated by spaces.
    private static String joinEntries(Set<ComponentEntry> entries) {
        // Example: entries (a,1) and (b,2) give "a/1 b/2". The order follows the set's iterator,
        // and an empty set gives an empty string.
        StringBuilder builder = new StringBuilder();
        Iterator<ComponentEntry> it = entries.iterator();
        while (it.hasNext()) {
            ComponentEntry entry = it.next();
            builder.append(entry.name()).append('/').append(entry.value());
            if (it.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }

    @Override
    public String describe() {
        // The space separator is added only when config has entries, so an empty config returns
        // the summary without a trailing space.
        if (config.entries().isEmpty()) {
            return summary;
        }
        return summary + " " + joinEntries(config.entries());
    }
}
