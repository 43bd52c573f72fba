package app.tasks;

import java.util.EnumSet;
import java.util.Set;
import java.util.StringJoiner;

/**
 * A small stand-in for an analytics SDK's consent settings, under the names the project's code
 * calls: the source that set them (a lower number has higher precedence), the granted types, and
 * their stored form "source:TYPE,TYPE".
 */
public final class DmaConsent {
    /** Source of settings no one has set. */
    public static final int UNSET = 100;

    public final int source;
    public final String serialized;
    private final Set<ConsentType> granted;

    public DmaConsent(int source, Set<ConsentType> granted) {
        this.source = source;
        this.granted = EnumSet.noneOf(ConsentType.class);
        this.granted.addAll(granted);
        StringJoiner names = new StringJoiner(",", source + ":", "");
        for (ConsentType type : this.granted) {
            names.add(type.name());
        }
        this.serialized = names.toString();
    }

    /** Reads the stored form; null or a malformed one gives unset settings. */
    public static DmaConsent parse(String stored) {
        EnumSet<ConsentType> granted = EnumSet.noneOf(ConsentType.class);
        int colon = stored == null ? -1 : stored.indexOf(':');
        if (colon < 0) {
            return new DmaConsent(UNSET, granted);
        }
        try {
            for (String name : stored.substring(colon + 1).split(",")) {
                if (!name.isEmpty()) {
                    granted.add(ConsentType.valueOf(name));
                }
            }
            return new DmaConsent(Integer.parseInt(stored.substring(0, colon)), granted);
        } catch (IllegalArgumentException e) {
            return new DmaConsent(UNSET, EnumSet.noneOf(ConsentType.class));
        }
    }

    public boolean isGranted(ConsentType type) {
        return granted.contains(type);
    }

    @Override
    public String toString() {
        return serialized;
    }
}
