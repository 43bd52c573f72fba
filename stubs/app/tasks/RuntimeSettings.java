package app.tasks;

import java.util.EnumSet;
import java.util.Set;

/**
 * A small stand-in for an analytics SDK's runtime settings, under the names the project's code
 * calls: the flags turned on and the config store in use.
 */
public class RuntimeSettings {
    public final Set<FeatureFlag> enabled = EnumSet.noneOf(FeatureFlag.class);
    public ConfigStore configStore;

    /** appId null asks for the app-wide setting; these settings are the same for every app. */
    public boolean isEnabled(String appId, FeatureFlag flag) {
        return enabled.contains(flag);
    }
}
