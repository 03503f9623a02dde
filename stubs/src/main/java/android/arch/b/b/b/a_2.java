package android.arch.b.b.b;

import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Thin stand-in for the short name android.arch.b.b.b.a_2: hands on to a real
 * android.arch.persistence.room.util.TableInfo (Room 1.0.0), which does the reading and the
 * comparing. Nested: a_3 = TableInfo.Column, b_2 = TableInfo.ForeignKey, d_2 = TableInfo.Index,
 * each holding the real one.
 */
public final class a_2 {

    private final TableInfo real;

    private a_2(TableInfo real) {
        this.real = real;
    }

    /** new TableInfo(String, Map, Set, Set) */
    public a_2(String name, Map<String, a_3> columns, Set<b_2> foreignKeys, Set<d_2> indices) {
        Map<String, TableInfo.Column> realColumns = new HashMap<String, TableInfo.Column>();
        for (Map.Entry<String, a_3> column : columns.entrySet()) {
            realColumns.put(column.getKey(), column.getValue().real);
        }
        Set<TableInfo.ForeignKey> realForeignKeys = new HashSet<TableInfo.ForeignKey>();
        for (b_2 foreignKey : foreignKeys) {
            realForeignKeys.add(foreignKey.real);
        }
        Set<TableInfo.Index> realIndices = new HashSet<TableInfo.Index>();
        for (d_2 index : indices) {
            realIndices.add(index.real);
        }
        this.real = new TableInfo(name, realColumns, realForeignKeys, realIndices);
    }

    /** TableInfo.read(SupportSQLiteDatabase, String) */
    public static a_2 a(android.arch.b.a.b_2 database, String tableName) {
        return new a_2(TableInfo.read(database.real, tableName));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof a_2 && real.equals(((a_2) o).real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }

    @Override
    public String toString() {
        return real.toString();
    }

    /** Thin stand-in for TableInfo.Column. */
    public static final class a_3 {

        final TableInfo.Column real;

        /** new Column(String name, String type, boolean notNull, int primaryKeyPosition) */
        public a_3(String name, String type, boolean notNull, int primaryKeyPosition) {
            this.real = new TableInfo.Column(name, type, notNull, primaryKeyPosition);
        }
    }

    /** Thin stand-in for TableInfo.ForeignKey (the app only names it, for empty sets). */
    public static final class b_2 {

        final TableInfo.ForeignKey real;

        private b_2(TableInfo.ForeignKey real) {
            this.real = real;
        }
    }

    /** Thin stand-in for TableInfo.Index (the app only names it, for empty sets). */
    public static final class d_2 {

        final TableInfo.Index real;

        private d_2(TableInfo.Index real) {
            this.real = real;
        }
    }
}
