/*
 * Asks docker port for a container port's host mapping and hands the address and host port to a
 * check.
 */
package welvenex.wait;

import welvenex.container.Container;
import welvenex.docker.DockerFacade;

import java.util.function.BiFunction;

public class PortWait {

    public WaitResult wait(int port, DockerFacade dockerClient, Container container,
                           BiFunction<String, Integer, WaitResult> check) {
        // First of lines like 0.0.0.0:49153
        String[] address = dockerClient.run("port", container.getId(), String.valueOf(port)).split("[:\n]");
        return check.apply(address[0], Integer.parseInt(address[1]));
    }
}
