/*
 * Base for fluent container builders: it holds the image source and spec builder given by a
 * subclass and collects event handlers that build passes on to the container. The self-typed
 * parameter B lets on return the concrete builder, so chained calls keep the subclass methods.
 */
package welvenex.container;

import welvenex.container.spec.CopyFileSpec;
import welvenex.container.spec.SpecBuilder;
import welvenex.naming.Name;
import welvenex.sources.ContainerSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

public abstract class AbstractContainerBuilder<C extends AbstractContainer<C>, B extends AbstractContainerBuilder<C, B>> {

    private final ContainerSource source;
    private final SpecBuilder specBuilder;
    private final Map<ContainerEventType, List<Consumer<? super C>>> eventHandlers = new HashMap<>();

    protected AbstractContainerBuilder(ContainerSource source, SpecBuilder specBuilder) {
        this.source = source;
        this.specBuilder = specBuilder;
    }

    public abstract C build();

    protected abstract B instance();

    public B on(ContainerEventType eventType, Consumer<? super C> handler) {
        // Handlers for one event type stay in registration order, and registering the same handler
        // twice adds it twice.
        eventHandlers.computeIfAbsent(eventType, type -> new ArrayList<>()).add(handler);
        return instance();
    }

    protected ContainerSource getSource() {
        return source;
    }

    protected SpecBuilder getSpecBuilder() {
        return specBuilder;
    }

    protected Name getName() {
        return null;
    }

    protected Set<CopyFileSpec> getToCopy() {
        return Set.of();
    }

    /**
     * Returns the builder's own map rather than a copy.
     */
    protected Map<ContainerEventType, List<Consumer<? super C>>> getEventHandlers() {
        return eventHandlers;
    }
}
