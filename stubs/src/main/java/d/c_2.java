package d;

import retrofit2.CallAdapter;

/**
 * Thin stand-in for the short name d.c_2, retrofit2.CallAdapter. The app names only its nested
 * a_2 (CallAdapter.Factory), as a cast target; a_2 is a real retrofit2.CallAdapter.Factory.
 */
public interface c_2 {

    /** Thin stand-in for retrofit2.CallAdapter.Factory: a real one (see d.a.a.h). */
    abstract class a_2 extends CallAdapter.Factory {
    }
}
