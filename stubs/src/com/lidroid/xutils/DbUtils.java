// Stand-in for the database helper library's DbUtils: a small object store on android.database.sqlite.
// Each entity class gets a table named after it, one column per non-static field, keyed by its "id" field.
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class DbUtils {
    private final SQLiteDatabase db;

    private DbUtils(SQLiteDatabase db) {
        this.db = db;
    }

    public static DbUtils create(Context context, String dbName) {
        return new DbUtils(context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
    }

    /**
     * Here and in deleteAll and updateAll, a null list makes the loop throw, and the
     * NullPointerException comes out wrapped in a DbException; xUtils instead returns at once on a
     * null or empty list.
     */
    public void saveAll(List<?> entities) throws DbException {
        try {
            for (Object e : entities) {
                List<Field> fields = fields(e.getClass());
                StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"" + table(e.getClass()) + "\" (");
                for (int i = 0; i < fields.size(); i++) {
                    Field f = fields.get(i);
                    // UNIQUE rather than PRIMARY KEY, so that rowid keeps the order rows were saved in.
                    sql.append(i > 0 ? ", \"" : "\"").append(f.getName()).append("\" ").append(type(f))
                            .append(f.getName().equals("id") ? " UNIQUE" : "");
                }
                db.execSQL(sql.append(")").toString());
                db.insertWithOnConflict(quoted(e), null, values(e, fields), SQLiteDatabase.CONFLICT_REPLACE);
            }
        } catch (Exception ex) {
            throw wrap(ex);
        }
    }

    public void deleteAll(List<?> entities) throws DbException {
        try {
            for (Object e : entities) {
                db.delete(quoted(e), "\"id\" = ?", idArg(e));
            }
        } catch (Exception ex) {
            throw wrap(ex);
        }
    }

    public void updateAll(List<?> entities) throws DbException {
        try {
            for (Object e : entities) {
                db.update(quoted(e), values(e, fields(e.getClass())), "\"id\" = ?", idArg(e));
            }
        } catch (Exception ex) {
            throw wrap(ex);
        }
    }

    /** Every stored row in save order, or null while the class has no table yet. */
    public <T> List<T> findAll(Class<T> cls) throws DbException {
        try (Cursor t = db.rawQuery("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[] {table(cls)})) {
            if (!t.moveToFirst()) {
                return null;
            }
        } catch (Exception ex) {
            throw wrap(ex);
        }
        List<T> list = new ArrayList<>();
        try (Cursor c = db.query("\"" + table(cls) + "\"", null, null, null, null, null, "rowid")) {
            List<Field> fields = fields(cls);
            Constructor<T> ctor = cls.getDeclaredConstructor();
            ctor.setAccessible(true);
            while (c.moveToNext()) {
                T e = ctor.newInstance();
                for (Field f : fields) {
                    int i = c.getColumnIndex(f.getName());
                    if (i < 0 || c.isNull(i)) {
                        continue;
                    }
                    Class<?> t = f.getType();
                    if (t == int.class) f.setInt(e, c.getInt(i));
                    else if (t == long.class) f.setLong(e, c.getLong(i));
                    else if (t == boolean.class) f.setBoolean(e, c.getInt(i) != 0);
                    else if (t == float.class) f.setFloat(e, c.getFloat(i));
                    else if (t == double.class) f.setDouble(e, c.getDouble(i));
                    else f.set(e, c.getString(i));
                }
                list.add(e);
            }
        } catch (Exception ex) {
            throw wrap(ex);
        }
        return list;
    }

    private static String table(Class<?> cls) {
        return cls.getSimpleName();
    }

    private static String quoted(Object e) {
        return "\"" + table(e.getClass()) + "\"";
    }

    /** Stored fields: non-static ones of a type the store handles, superclasses included. */
    private static List<Field> fields(Class<?> cls) {
        List<Field> list = new ArrayList<>();
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && !f.isSynthetic() && type(f) != null) {
                    f.setAccessible(true);
                    list.add(f);
                }
            }
        }
        return list;
    }

    /**
     * Only int, long, boolean, float, double and String fields are stored, and fields of any other
     * type are silently left out of the table; xUtils also maps boxed numbers and Boolean, Date,
     * byte[], char and short.
     */
    private static String type(Field f) {
        Class<?> t = f.getType();
        if (t == int.class || t == long.class || t == boolean.class) return "INTEGER";
        if (t == float.class || t == double.class) return "REAL";
        return t == String.class ? "TEXT" : null;
    }

    private static ContentValues values(Object e, List<Field> fields) throws IllegalAccessException {
        ContentValues v = new ContentValues();
        for (Field f : fields) {
            Object o = f.get(e);
            String n = f.getName();
            if (o == null) v.putNull(n);
            else if (o instanceof Integer) v.put(n, (Integer) o);
            else if (o instanceof Long) v.put(n, (Long) o);
            else if (o instanceof Boolean) v.put(n, (Boolean) o ? 1 : 0);
            else if (o instanceof Float) v.put(n, (Float) o);
            else if (o instanceof Double) v.put(n, (Double) o);
            else v.put(n, (String) o);
        }
        return v;
    }

    private static String[] idArg(Object e) throws Exception {
        for (Field f : fields(e.getClass())) {
            if (f.getName().equals("id")) {
                return new String[] {String.valueOf(f.get(e))};
            }
        }
        throw new DbException("no id field in " + table(e.getClass()));
    }

    private static DbException wrap(Exception e) {
        return e instanceof DbException ? (DbException) e : new DbException(e);
    }
}
