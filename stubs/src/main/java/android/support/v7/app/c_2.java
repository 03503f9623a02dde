package android.support.v7.app;

import android.support.v4.app.FragmentManager;

/**
 * Thin stand-in for the short name android.support.v7.app.c_2: hands on to the real support
 * library 28 android.support.v7.app.AppCompatActivity. Only the short member the app calls:
 * f() = getSupportFragmentManager().
 */
public class c_2 extends AppCompatActivity {

    /** getSupportFragmentManager() */
    public FragmentManager f() {
        return getSupportFragmentManager();
    }
}
