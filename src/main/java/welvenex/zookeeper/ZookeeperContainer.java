/*
 * A concrete ZooKeeper container type whose behaviour comes entirely from AbstractContainer. The
 * constructor passes the builder's name, source, spec, files to copy and event handlers up to the
 * base class.
 */
package welvenex.zookeeper;

import welvenex.container.AbstractContainer;
import welvenex.container.ContainerEventType;
import welvenex.container.spec.CopyFileSpec;
import welvenex.container.spec.Spec;
import welvenex.naming.Name;
import welvenex.sources.ContainerSource;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

public final class ZookeeperContainer extends AbstractContainer<ZookeeperContainer> {

    protected ZookeeperContainer(Name name, ContainerSource source, Spec spec, Set<CopyFileSpec> toCopy,
                                 Map<ContainerEventType, List<Consumer<? super ZookeeperContainer>>> eventHandlers) {
        super(name, source, spec, toCopy, eventHandlers);
    }

    /**
     * Returning this lets inherited fluent methods yield ZookeeperContainer rather than the base
     * type.
     */
    @Override
    protected ZookeeperContainer instance() {
        return this;
    }


}
