package context;

/**
 * A small stand-in for a coroutine library's empty context, under the names the project's code
 * calls: it carries no elements, so no exception handler of its own.
 */
public final class DefaultContext {

    public static final DefaultContext INSTANCE = new DefaultContext();

    private DefaultContext() {
    }
}
