/*
 * Callback interface that is handed a Bundle together with a string identifier.
 */
package callback;

import android.os.Bundle;

public interface KeyedBundleCallback {

    void onKeyedBundleReceived(Bundle keyedBundle, String identifier);
}
