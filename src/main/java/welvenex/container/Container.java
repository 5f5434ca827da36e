/*
 * Exposes the Docker container ID that waits use to query a running container.
 */
package welvenex.container;

public interface Container {

    String getId();
}
