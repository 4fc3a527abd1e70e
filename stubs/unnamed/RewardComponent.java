// Stand-in for the mobile-ads SDK's reward component: rewards nothing.
package unnamed;

import android.content.Context;

public class RewardComponent {
    public RewardComponent(Context context, AppConfig config, RewardConfig reward, String name) {
    }
}
