/*
 * Immutable container setup: the ports to publish and the waits, which run in list order.
 */
package welvenex.container.spec;

import welvenex.wait.Wait;

import java.util.List;

public record Spec(List<PortMappingSpec> ports, List<Wait> waits) {
}
