/*
 * Formats a dotted version string from prefix, major and timestamp. The suffix follows when
 * present, and the sequence number follows when a global flag is on.
 */
package unnamed;

import android.text.TextUtils;

public final class VersionTag {
    public final String prefix;
    public final String suffix;
    public int major;
    public long timestamp;
    public final Integer sequence;

    public VersionTag(String prefix, String suffix, int major, long timestamp, Integer sequence) {
        this.prefix = prefix;
        this.suffix = suffix;
        this.major = major;
        this.timestamp = timestamp;
        this.sequence = sequence;
    }

    @Override
    public final String toString() {
        int major = this.major;
        long timestamp = this.timestamp;
        String prefix = this.prefix;
        // These lengths only presize the builders. String.valueOf makes a null prefix count as
        // four characters and print as null.
        int length = String.valueOf(prefix).length();
        int length1 = String.valueOf(major).length();
        int length2 = String.valueOf(timestamp).length();
        String result = new StringBuilder(length + 1 + length1 + 1 + length2).append(prefix).append(".").append(major).append(".").append(timestamp).toString();
        String suffix = this.suffix;
        // With prefix a, major 3, timestamp 100 and an empty suffix, the result is a.3.100. The
        // sequence part below needs a non-empty suffix as well as the flag.
        if (!TextUtils.isEmpty(suffix)) {
            int i = result.length() + 1;
            int length3 = String.valueOf(suffix).length();
            result = ServiceLocator.appendAll(new StringBuilder(i + length3), result, ".", suffix);
        }
        BooleanFlag flag = AdFlags.includeSequence;
        if (((Boolean) AdSettings.instance.flags.get(flag)).booleanValue()) {
            Integer sequence = this.sequence;
            if (sequence != null && !TextUtils.isEmpty(suffix)) {
                int i = result.length() + 1;
                int length3 = sequence.toString().length();
                return new StringBuilder(i + length3).append(result).append(".").append(sequence).toString();
            }
        }
        return result;
    }
}
