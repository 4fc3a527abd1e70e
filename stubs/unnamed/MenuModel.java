// Stand-in for androidx.appcompat's MenuBuilder: type use only.
package unnamed;

public class MenuModel {
}
