/*
 * Checks against a running Docker daemon that a STARTED handler registered on the builder runs
 * exactly once, with the same container that start returns.
 */
package welvenex.zookeeper;

import welvenex.container.ContainerEventType;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class ZookeeperContainerTest {

    @Test
    public void startCallsStartedHandlersOnceZookeeperAnswers() throws InterruptedException {
        List<ZookeeperContainer> started = new ArrayList<>();
        ZookeeperContainer container = ZookeeperContainerBuilder.defaultSource()
                .on(ContainerEventType.STARTED, started::add)
                .build()
                .start();
        // Stopping before the assertion removes the container whatever the assertion's outcome.
        container.stop();
        assertEquals(List.of(container), started);
    }
}
