package app.tasks;

/**
 * A small stand-in for an analytics SDK's value source, under the names the project's code calls.
 */
public interface ValueSupplier {
    Object getValue();
}
