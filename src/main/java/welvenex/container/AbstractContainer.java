/*
 * Runs an image as a detached Docker container, publishes the Spec's ports, then polls each Wait
 * in list order until it succeeds before calling the STARTED handlers and returning the subclass
 * instance. The ID printed by docker run is kept in a field that getId exposes to waits and that
 * stop uses to force-remove the container, so start must come before stop.
 */
package welvenex.container;

import welvenex.container.spec.CopyFileSpec;
import welvenex.container.spec.Spec;
import welvenex.docker.DockerFacade;
import welvenex.naming.Name;
import welvenex.sources.ContainerSource;
import welvenex.wait.Wait;
import welvenex.wait.WaitResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

public abstract class AbstractContainer<T extends AbstractContainer<T>> implements Container {

    private final DockerFacade dockerClient = new DockerFacade();
    private final ContainerSource source;
    private final Spec spec;
    private final Map<ContainerEventType, List<Consumer<? super T>>> eventHandlers;
    private String id;

    protected AbstractContainer(Name name, ContainerSource source, Spec spec, Set<CopyFileSpec> toCopy,
                                Map<ContainerEventType, List<Consumer<? super T>>> eventHandlers) {
        this.source = source;
        this.spec = spec;
        this.eventHandlers = eventHandlers;
    }

    protected abstract T instance();

    @Override
    public String getId() {
        return id;
    }

    public T start() throws InterruptedException {
        List<String> args = new ArrayList<>(List.of("run", "-d"));
        // Passing only the container port to -p lets Docker pick the host port, which PortWait
        // later looks up.
        spec.ports().forEach(port -> args.addAll(List.of("-p", String.valueOf(port.containerPort()))));
        args.add(source.image());
        id = dockerClient.run(args.toArray(String[]::new));
        for (Wait wait : spec.waits()) {
            WaitResult result;
            // Each wait gets up to 60 attempts one second apart: a failure on attempt 1 sleeps and
            // retries, while a failure on attempt 60 throws with that attempt's message.
            for (int tries = 1; (result = wait.wait(dockerClient, this)).failure() != null; tries++) {
                if (tries == 60) {
                    throw new IllegalStateException(result.failure());
                }
                Thread.sleep(1000);
            }
        }
        eventHandlers.getOrDefault(ContainerEventType.STARTED, List.of()).forEach(handler -> handler.accept(instance()));
        return instance();
    }

    public void stop() {
        dockerClient.run("rm", "-f", id);
    }
}
