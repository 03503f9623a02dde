package android.support.v4.a;

import android.content.Context;
import android.support.v4.content.ContextCompat;

/**
 * Thin stand-in for the short name android.support.v4.a.a_2: hands on to the real support library
 * 28 android.support.v4.content.ContextCompat. Only the short member the app calls:
 * c(Context, int) = getColor(Context, int).
 */
public class a_2 extends ContextCompat {

    protected a_2() {
    }

    /** getColor(Context, int) */
    public static int c(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
