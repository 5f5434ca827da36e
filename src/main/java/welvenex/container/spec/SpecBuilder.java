/*
 * Collects ports and waits in the order they are added and freezes them into a Spec.
 */
package welvenex.container.spec;

import welvenex.wait.Wait;

import java.util.ArrayList;
import java.util.List;

public final class SpecBuilder {

    private final List<PortMappingSpec> ports = new ArrayList<>();
    private final List<Wait> waits = new ArrayList<>();

    private SpecBuilder() {
    }

    public static SpecBuilder create() {
        return new SpecBuilder();
    }

    public SpecBuilder port(PortMappingSpec port) {
        ports.add(port);
        return this;
    }

    public SpecBuilder waitFor(Wait wait) {
        waits.add(wait);
        return this;
    }

    public Spec build() {
        // List.copyOf makes the Spec's lists unmodifiable and detached from later builder calls,
        // and it rejects null entries.
        return new Spec(List.copyOf(ports), List.copyOf(waits));
    }
}
