/*
 * Holds no state; it is only passed to container constructors.
 */
package welvenex.naming;

public final class Name {
}
