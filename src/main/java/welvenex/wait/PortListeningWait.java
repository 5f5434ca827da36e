/*
 * Builds a Wait that passes once a TCP connect to a container port's published host address
 * succeeds.
 */
package welvenex.wait;

import java.io.IOException;
import java.net.Socket;

public final class PortListeningWait {

    public static Wait portListening(int port) {
        return (dockerClient, container) -> new PortWait().wait(port, dockerClient, container, (ipAddress, externalPort) -> {
            try {
                new Socket(ipAddress, externalPort).close();
                return WaitResult.success();
            } catch (IOException e) {
                // The message names the container port, not the host port that was tried.
                return WaitResult.failure("Port [%s] is not listening", port);
            }
        });
    }
}
