/*
 * A readiness check that start retries until its result carries no failure.
 */
package welvenex.wait;

import welvenex.container.Container;
import welvenex.docker.DockerFacade;

public interface Wait {

    WaitResult wait(DockerFacade dockerClient, Container container);
}
