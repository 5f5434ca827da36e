/*
 * Lists container lifecycle events; start fires STARTED after every wait passes.
 */
package welvenex.container;

public enum ContainerEventType {
    STARTED
}
