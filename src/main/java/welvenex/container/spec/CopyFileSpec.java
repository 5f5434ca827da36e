/*
 * Holds no state; containers receive sets of it through their constructor.
 */
package welvenex.container.spec;

public final class CopyFileSpec {
}
