/*
 * Names a container port that start publishes, leaving the host port to Docker.
 */
package welvenex.container.spec;

public record PortMappingSpec(int containerPort) {

    public static PortMappingSpec random(int containerPort) {
        return new PortMappingSpec(containerPort);
    }
}
