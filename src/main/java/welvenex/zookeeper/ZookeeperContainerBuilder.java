/*
 * Builds ZookeeperContainer instances from the zookeeper:latest image by default, or from a source
 * the caller supplies. build maps port 2181 to a random host port and adds two readiness waits:
 * first that the port is listening, then that a Curator client connects.
 */
package welvenex.zookeeper;

import welvenex.container.AbstractContainerBuilder;
import welvenex.container.spec.PortMappingSpec;
import welvenex.container.spec.SpecBuilder;
import welvenex.sources.ContainerSource;
import welvenex.sources.NamedContainerSource;
import welvenex.wait.PortListeningWait;

public final class ZookeeperContainerBuilder extends AbstractContainerBuilder<ZookeeperContainer, ZookeeperContainerBuilder> {


    private static final int ZOOKEEPER_PORT = 2181;

    private static final ContainerSource DEFAULT_SOURCE = NamedContainerSource.named("zookeeper:latest");

    private ZookeeperContainerBuilder(ContainerSource source, SpecBuilder specBuilder) {
        super(source, specBuilder);
    }

    public static ZookeeperContainerBuilder defaultSource() {
        return forSource(DEFAULT_SOURCE);
    }

    /**
     * Each builder gets a fresh SpecBuilder, so separate builders never share spec state.
     */
    public static ZookeeperContainerBuilder forSource(ContainerSource containerSource) {
        return new ZookeeperContainerBuilder(containerSource, SpecBuilder.create());
    }

    @Override
    public ZookeeperContainer build() {
        // The waits are registered in this order, port listening first and then the Curator
        // session check, before the spec is built.
        getSpecBuilder()
                .port(PortMappingSpec.random(ZOOKEEPER_PORT))
                .waitFor(PortListeningWait.portListening(ZOOKEEPER_PORT))
                .waitFor(CuratorWait.create())
                ;
        return new ZookeeperContainer(getName(), getSource(), getSpecBuilder().build(), getToCopy(), getEventHandlers());
    }

    @Override
    protected ZookeeperContainerBuilder instance() {
        return this;
    }
}
