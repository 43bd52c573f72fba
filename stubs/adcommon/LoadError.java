// A small stand-in for an ad library's load error under the names the project's code calls.
package adcommon;

/** Why an ad did not load; the stand-in load never fails, so nothing builds one here. */
public class LoadError {
}
