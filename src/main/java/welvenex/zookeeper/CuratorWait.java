/*
 * Checks that a ZooKeeper container accepts client sessions. It opens a Curator client against the
 * host address and external port mapped to container port 2181. It reports success only when the
 * client state is STARTED after connecting.
 */
package welvenex.zookeeper;

import welvenex.container.Container;
import welvenex.docker.DockerFacade;
import welvenex.wait.PortWait;
import welvenex.wait.Wait;
import welvenex.wait.WaitResult;

import org.apache.curator.RetryPolicy;
import org.apache.curator.framework.CuratorFramework;
import org.apache.curator.framework.CuratorFrameworkFactory;
import org.apache.curator.framework.imps.CuratorFrameworkState;
import org.apache.curator.retry.ExponentialBackoffRetry;

class CuratorWait implements Wait {

    private static final int ZOOKEEPER_PORT = 2181;

    public static CuratorWait create() {
        return new CuratorWait();
    }

    public WaitResult wait(DockerFacade dockerClient, Container container) {
        // PortWait resolves the address and mapped port for 2181, then runs this callback, which
        // joins them into a host:port connection string.
        return new PortWait().wait(ZOOKEEPER_PORT, dockerClient, container, (ipAddress, externalPort) -> {
            String zookeeperConnectionString = String.format("%s:%s", ipAddress, externalPort);
            // Curator retries a failed operation up to 3 times, with sleeps that grow
            // exponentially from a 1000 ms base.
            RetryPolicy retryPolicy = new ExponentialBackoffRetry(1000, 3);
            CuratorFramework client = CuratorFrameworkFactory.newClient(zookeeperConnectionString, retryPolicy);
            client.start();
            try {
                // This blocks with no timeout until a session is established. An interruption is
                // rethrown as an unchecked exception.
                client.blockUntilConnected();
                CuratorFrameworkState status = client.getState();
                if (status.equals(CuratorFrameworkState.STARTED)) {
                    return WaitResult.success();
                } else {
                    return WaitResult.failure("Status [%s] does not match expected [STARTED]", status);
                }
            } catch (InterruptedException e) {
                throw new RuntimeException("Could not connect to Zookeeper", e);
            } finally {
                // Closing in finally releases the client on success, on failure and when an
                // exception is thrown.
                client.close();
            }
        });
    }
}
