// Stand-in for a mobile-ads SDK signal source selected by a byte (R8 name): collects nothing.
package unnamed;

import android.content.Context;

public class vk2 {
    public vk2(Context context, byte kind) {
    }
}
