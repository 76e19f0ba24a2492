/*
 * Gives screens a shared onCreate. Subclasses override the two resource getters, and zero from
 * either means that step is skipped, so a screen can set its own view or title.
 */
package base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens: sets the content view and title given by the subclass, when non-zero.
 */
public class BaseActivity extends AppCompatActivity {

    public int getLayoutRes() {
        return 0;
    }

    public int getTitleRes() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getLayoutRes() != 0) {
            setContentView(getLayoutRes());
        }
        if (getTitleRes() != 0) {
            setTitle(getTitleRes());
        }
    }
}
