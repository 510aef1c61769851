// Replacement for LitePal's org.litepal.crud.DataSupport (LitePal is not served), written for this
// build. Each model class has a table named after the class, made on first use, with one column per
// field of the class and its superclasses up to this one: String, boolean, int, long, short,
// float, double and their boxes (static, transient and other fields are not stored; the row id is
// SQLite's rowid). Values are always bound as parameters. The database is the one LitePal.initialize
// opened (android.database, so it runs on a device and under Robolectric alike).
package org.litepal.crud;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.google.gson.internal.UnsafeAllocator;

import org.litepal.LitePal;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Maps model classes to SQLite tables by reflection: each class's field list is cached in COLUMNS,
 * each table is created once per opened database (TABLES is emptied when LitePal returns a new
 * one), saves bind the field values in field order, and finds read rows back into new instances in
 * rowid order.
 */
public class DataSupport {

    private static final Map<Class<?>, List<Field>> COLUMNS = new HashMap<>();
    private static final Set<String> TABLES = new HashSet<>();
    private static SQLiteDatabase openedDb;

    /**
     * Row id of this object once saved, 0 before. Transient, so Gson and the tables leave it out.
     */
    private transient long baseObjId;

    /**
     * Saves every object in one transaction: an object not saved yet is inserted, a saved one is
     * updated in place.
     */
    public static synchronized <T extends DataSupport> void saveAll(Collection<T> collection) {
        if (collection == null || collection.isEmpty()) {
            return;
        }
        SQLiteDatabase db = database();
        db.beginTransaction();
        try {
            for (T model : collection) {
                ((DataSupport) model).saveRow(db);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public static synchronized <T> List<T> findAll(Class<T> modelClass) {
        return find(modelClass, new String[0]);
    }

    public static synchronized int count(Class<?> modelClass) {
        SQLiteDatabase db = database();
        return (int) DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM " + table(db, modelClass), null);
    }

    /**
     * Deletes the rows matching conditions (a where clause with ? placeholders, then its values),
     * or all rows when there are none. Returns how many rows went.
     */
    public static synchronized int deleteAll(Class<?> modelClass, String... conditions) {
        SQLiteDatabase db = database();
        String sql = "DELETE FROM " + table(db, modelClass) + whereOf(conditions);
        SQLiteStatement statement = db.compileStatement(sql);
        try {
            statement.bindAllArgsAsStrings(argsOf(conditions));
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }

    /**
     * conditions[0] is a where clause with ? placeholders ("skillId = ?"), the rest its values.
     */
    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    static synchronized <T> List<T> find(Class<T> modelClass, String[] conditions) {
        SQLiteDatabase db = database();
        List<Field> fields = columns(modelClass);
        StringBuilder sql = new StringBuilder("SELECT rowid");
        for (Field f : fields) {
            sql.append(", ").append(quote(f.getName()));
        }
        sql.append(" FROM ").append(table(db, modelClass)).append(whereOf(conditions)).append(" ORDER BY rowid");
        List<T> result = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql.toString(), argsOf(conditions));
        try {
            while (cursor.moveToNext()) {
                T model = newInstance(modelClass);
                if (model instanceof DataSupport) {
                    ((DataSupport) model).baseObjId = cursor.getLong(0);
                }
                for (int i = 0; i < fields.size(); i++) {
                    if (!cursor.isNull(i + 1)) {
                        read(cursor, i + 1, fields.get(i), model);
                    }
                }
                result.add(model);
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    private void saveRow(SQLiteDatabase db) {
        List<Field> fields = columns(getClass());
        String table = table(db, getClass());
        StringBuilder sql = new StringBuilder();
        if (baseObjId > 0) {
            sql.append("UPDATE ").append(table).append(" SET ");
            for (int i = 0; i < fields.size(); i++) {
                sql.append(i == 0 ? "" : ", ").append(quote(fields.get(i).getName())).append(" = ?");
            }
            sql.append(" WHERE rowid = ?");
        } else {
            sql.append("INSERT INTO ").append(table).append(" (");
            StringBuilder marks = new StringBuilder();
            for (int i = 0; i < fields.size(); i++) {
                sql.append(i == 0 ? "" : ", ").append(quote(fields.get(i).getName()));
                marks.append(i == 0 ? "?" : ", ?");
            }
            sql.append(") VALUES (").append(marks).append(')');
        }
        SQLiteStatement statement = db.compileStatement(sql.toString());
        try {
            for (int i = 0; i < fields.size(); i++) {
                bind(statement, i + 1, get(fields.get(i), this));
            }
            if (baseObjId > 0) {
                statement.bindLong(fields.size() + 1, baseObjId);
                statement.executeUpdateDelete();
            } else {
                baseObjId = statement.executeInsert();
            }
        } finally {
            statement.close();
        }
    }

    private static SQLiteDatabase database() {
        SQLiteDatabase db = LitePal.getDatabase();
        if (db != openedDb) {
            openedDb = db;
            TABLES.clear();
        }
        return db;
    }

    /**
     * The quoted table name of modelClass, creating the table if it does not exist yet.
     */
    private static String table(SQLiteDatabase db, Class<?> modelClass) {
        String name = quote(modelClass.getSimpleName());
        if (TABLES.add(name)) {
            // LitePal changes an existing table's columns when the version in litepal.xml is
            // raised; here a table that already exists is left as it is, so a field added to a
            // model later gets no column.
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name).append(" (");
            List<Field> fields = columns(modelClass);
            for (int i = 0; i < fields.size(); i++) {
                Class<?> type = fields.get(i).getType();
                String sqlType = type == String.class ? "TEXT"
                        : (type == float.class || type == Float.class || type == double.class || type == Double.class) ? "REAL" : "INTEGER";
                sql.append(i == 0 ? "" : ", ").append(quote(fields.get(i).getName())).append(' ').append(sqlType);
            }
            db.execSQL(sql.append(')').toString());
        }
        return name;
    }

    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = COLUMNS.get(modelClass);
        if (fields == null) {
            fields = new ArrayList<>();
            for (Class<?> c = modelClass; c != null && c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    // LitePal also stores char and Date fields; here they, like byte and every
                    // other type outside isStored, are skipped and get no column.
                    if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod) && isStored(f.getType())) {
                        f.setAccessible(true);
                        fields.add(f);
                    }
                }
            }
            COLUMNS.put(modelClass, fields);
        }
        return fields;
    }

    private static boolean isStored(Class<?> t) {
        return t == String.class || t.isPrimitive() && t != char.class && t != byte.class
                || Arrays.<Class<?>>asList(Boolean.class, Integer.class, Long.class, Short.class, Float.class, Double.class).contains(t);
    }

    private static String quote(String name) {
        return '"' + name + '"';
    }

    private static String whereOf(String[] conditions) {
        return conditions == null || conditions.length == 0 ? "" : " WHERE " + conditions[0];
    }

    private static String[] argsOf(String[] conditions) {
        return conditions == null || conditions.length < 2 ? new String[0] : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    private static void bind(SQLiteStatement statement, int index, Object value) {
        if (value == null) {
            statement.bindNull(index);
        } else if (value instanceof String) {
            statement.bindString(index, (String) value);
        } else if (value instanceof Boolean) {
            statement.bindLong(index, (Boolean) value ? 1 : 0);
        } else if (value instanceof Float || value instanceof Double) {
            statement.bindDouble(index, ((Number) value).doubleValue());
        } else {
            statement.bindLong(index, ((Number) value).longValue());
        }
    }

    private static void read(Cursor cursor, int index, Field f, Object model) {
        Class<?> t = f.getType();
        Object value;
        if (t == String.class) {
            value = cursor.getString(index);
        } else if (t == boolean.class || t == Boolean.class) {
            value = cursor.getInt(index) != 0;
        } else if (t == int.class || t == Integer.class) {
            value = cursor.getInt(index);
        } else if (t == long.class || t == Long.class) {
            value = cursor.getLong(index);
        } else if (t == short.class || t == Short.class) {
            value = cursor.getShort(index);
        } else if (t == float.class || t == Float.class) {
            value = cursor.getFloat(index);
        } else {
            value = cursor.getDouble(index);
        }
        try {
            f.set(model, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object get(Field f, Object model) {
        try {
            return f.get(model);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A model through its no-argument constructor, or, for a class without one (like Gson does),
     * allocated without a constructor call.
     */
    private static <T> T newInstance(Class<T> modelClass) {
        try {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (NoSuchMethodException e) {
            try {
                return UnsafeAllocator.create().newInstance(modelClass);
            } catch (Exception ex) {
                throw new IllegalStateException("cannot create " + modelClass.getName(), ex);
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + modelClass.getName(), e);
        }
    }
}
