package clock;

/**
 * A small stand-in for an analytics SDK's clock, under the names the project's code calls. The
 * code reads the time from System.currentTimeMillis() and only checks that a clock is there, so
 * it has no members of its own.
 */
public class Clock {
}
