/*
 * Supplies the image reference that start passes last to docker run.
 */
package welvenex.sources;

public interface ContainerSource {

    String image();
}
