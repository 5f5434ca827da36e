/*
 * Container source that uses the given image string as-is.
 */
package welvenex.sources;

public record NamedContainerSource(String image) implements ContainerSource {

    public static NamedContainerSource named(String image) {
        return new NamedContainerSource(image);
    }
}
