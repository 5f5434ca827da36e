/*
 * A null failure means success; otherwise it holds the String.format message that start throws if
 * it gives up.
 */
package welvenex.wait;

public record WaitResult(String failure) {

    public static WaitResult success() {
        return new WaitResult(null);
    }

    public static WaitResult failure(String format, Object... args) {
        return new WaitResult(String.format(format, args));
    }
}
