// Stand-in for an unidentified ZIP/APK-signing helper's ZIP/APK signing result pair: type use only.
package unnamed;

public class ResultValue {
}
