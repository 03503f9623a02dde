package android.arch.b.b;

import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

/**
 * Thin stand-in for the short name android.arch.b.b.e: hands on to the real
 * android.arch.persistence.room.Room. Only the member the app calls.
 */
public final class e {

    private e() {
    }

    /** Room.databaseBuilder(Context, Class, String) */
    public static <T extends RoomDatabase> f.a_2<T> a(Context context, Class<T> klass,
            String name) {
        return new f.a_2<T>(Room.databaseBuilder(context, klass, name));
    }
}
