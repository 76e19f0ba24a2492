/*
 * Callback interface that is handed a single Bundle when one arrives.
 */
package callback;

import android.os.Bundle;

public interface BundleCallback {

    void onBundleReceived(Bundle bundle);
}
