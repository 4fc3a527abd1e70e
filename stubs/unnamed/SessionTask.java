// Stand-in for the Google Mobile Ads SDK's bundled Open Measurement session task: the members the bundled code uses; does nothing.
package unnamed;

import android.os.AsyncTask;

public abstract class SessionTask extends AsyncTask {
    public AsyncHelper queue;

    @Override
    protected Object doInBackground(Object[] params) {
        return null;
    }
}
