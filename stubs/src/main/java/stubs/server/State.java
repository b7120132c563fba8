// Stands in for the data held by the app's backends; shared by every Api of the StandInServer.
package stubs.server;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class State {

    /** The lowest version still supported and the message to show (remote-config-api). */
    record MinimumVersion(Version lowest, String message) {}

    private final Map<String, MinimumVersion> minimumVersions = new ConcurrentHashMap<>();

    void setMinimumVersion(String appName, String lowestVersion, String message) {
        minimumVersions.put(appName, new MinimumVersion(Version.parse(lowestVersion), message));
    }

    /** Null when nothing is set for appName: every version is supported. */
    MinimumVersion minimumVersion(String appName) {
        return minimumVersions.get(appName);
    }

    /** major.minor.patch; missing parts are 0, a "-suffix" is ignored. */
    record Version(int major, int minor, int patch) implements Comparable<Version> {

        static Version parse(String text) {
            String[] parts = text.split("-", 2)[0].split("\\.");
            int[] numbers = new int[3];
            for (int i = 0; i < Math.min(parts.length, 3); i++) {
                numbers[i] = Integer.parseInt(parts[i].trim());
            }
            return new Version(numbers[0], numbers[1], numbers[2]);
        }

        @Override
        public int compareTo(Version other) {
            int c = Integer.compare(major, other.major);
            if (c == 0) c = Integer.compare(minor, other.minor);
            if (c == 0) c = Integer.compare(patch, other.patch);
            return c;
        }
    }
}
