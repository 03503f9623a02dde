package d;

import retrofit2.Converter;

/**
 * Thin stand-in for the short name d.e, retrofit2.Converter. The app names only its nested a_2
 * (Converter.Factory), as a cast target; a_2 is a real retrofit2.Converter.Factory.
 */
public interface e {

    /** Thin stand-in for retrofit2.Converter.Factory: a real one (see d.b.a.a_2). */
    abstract class a_2 extends Converter.Factory {
    }
}
