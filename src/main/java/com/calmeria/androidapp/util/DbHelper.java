/*
 * Small reflection-based store over one SQLite file. init opens the database and must run before
 * any other call, because every method uses the static db. table creates a class's table on first
 * use, with columns built from its @Column fields, and save, query and delete all go through it,
 * so the table exists before it is read or written. Values move between fields and columns by
 * field type, and an auto-increment primary key is filled in on insert.
 */
package com.calmeria.androidapp.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 本地数据库：每个实体类一张表（类名），列名取自字段的 @Column
 */
public class DbHelper {
    private static final String DB_NAME = "ajd.db";

    private static SQLiteDatabase db;
    /**
     * Classes whose CREATE TABLE has already run since the last init; it keeps table() from
     * issuing the statement again.
     */
    private static final Set<Class<?>> createdTables = new HashSet<Class<?>>();

    /**
     * 打开数据库。所有用户共用一个库（退出登录时清空提醒），userKey（启动时的用户手机号）不影响库名，
     * 否则登录后设置的提醒在下次启动时会落在另一个库里。
     */
    public static void init(Context context, String userKey) {
        // onCreate and onUpgrade do nothing because tables are created on demand by table().
        db = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase database) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
        // Cleared so that tables are checked again against the newly opened database; CREATE TABLE
        // IF NOT EXISTS does nothing for a table that already exists.
        createdTables.clear();
    }

    private static List<Field> columns(Class<?> cls) {
        List<Field> fields = new ArrayList<Field>();
        // getDeclaredFields sees only fields declared on the class itself, so @Column fields of a
        // superclass are not mapped.
        for (Field field : cls.getDeclaredFields()) {
            if (field.isAnnotationPresent(Column.class)) {
                // Lets private annotated fields be read and written.
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static boolean isAutoKey(Field field) {
        PrimaryKey key = field.getAnnotation(PrimaryKey.class);
        return key != null && key.value() == AssignType.AUTO_INCREMENT;
    }

    private static String table(Class<?> cls) {
        String name = cls.getSimpleName();
        // Set.add returns true only the first time, so the statement runs once per class per init.
        if (createdTables.add(cls)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + name + " (");
            List<Field> fields = columns(cls);
            for (int i = 0; i < fields.size(); i++) {
                Field field = fields.get(i);
                Class<?> type = field.getType();
                sql.append(i > 0 ? ", " : "").append(field.getAnnotation(Column.class).value())
                        .append(type == String.class ? " TEXT" : " INTEGER");
                if (field.isAnnotationPresent(PrimaryKey.class))
                    sql.append(isAutoKey(field) ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
            }
            db.execSQL(sql.append(")").toString());
        }
        return name;
    }

    /**
     * 保存（自增主键为0时插入并回写主键，否则按主键覆盖）
     */
    public static long save(Object entity) {
        String table = table(entity.getClass());
        ContentValues values = new ContentValues();
        Field autoKey = null;
        try {
            for (Field field : columns(entity.getClass())) {
                String column = field.getAnnotation(Column.class).value();
                Object value = field.get(entity);
                if (isAutoKey(field)) {
                    autoKey = field;
                    // A zero key is left out so SQLite assigns the next id; a nonzero key is
                    // written, and REPLACE then overwrites the row with that key. The key field
                    // must hold a number.
                    if (((Number) value).longValue() == 0)
                        continue;
                }
                // Booleans are stored as 1 or 0, other numbers through longValue(), and anything
                // else as its toString().
                if (value == null)
                    values.putNull(column);
                else if (value instanceof Boolean)
                    values.put(column, (Boolean) value ? 1 : 0);
                else if (value instanceof Number)
                    values.put(column, ((Number) value).longValue());
                else
                    values.put(column, value.toString());
            }
            long rowId = db.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            // On -1, a failed insert, the entity keeps its old key; for example, a new entity with
            // key 0 that is stored as row 7 gets its field set to 7.
            if (autoKey != null && rowId != -1) {
                if (autoKey.getType() == int.class)
                    autoKey.setInt(entity, (int) rowId);
                else
                    autoKey.setLong(entity, rowId);
            }
            return rowId;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public static <T> List<T> query(Class<T> cls, String where, String[] args) {
        List<T> list = new ArrayList<T>();
        Cursor cursor = db.query(table(cls), null, where, args, null, null, null);
        try {
            List<Field> fields = columns(cls);
            while (cursor.moveToNext()) {
                // Entities are built with newInstance, so each class needs an accessible
                // no-argument constructor.
                T entity = cls.newInstance();
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getAnnotation(Column.class).value());
                    Class<?> type = field.getType();
                    // Only String, int, long and boolean fields are filled; fields of other types
                    // keep their default value.
                    if (type == String.class)
                        field.set(entity, cursor.getString(index));
                    else if (type == int.class)
                        field.setInt(entity, cursor.getInt(index));
                    else if (type == long.class)
                        field.setLong(entity, cursor.getLong(index));
                    else if (type == boolean.class)
                        field.setBoolean(entity, cursor.getInt(index) != 0);
                }
                list.add(entity);
            }
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } finally {
            // Closed in finally so a reflection failure does not leave the cursor open.
            cursor.close();
        }
        return list;
    }

    /**
     * 列值等于 values 中任一值的记录
     */
    public static <T> List<T> queryWhere(Class<T> cls, String column, String[] values) {
        // For example, values {a,b,c} give column IN (?,?,?) with the values bound as arguments;
        // column itself goes into the SQL as given.
        return query(cls, column + " IN (" + placeholders(values.length) + ")", values);
    }

    public static int delete(Class<?> cls, String where, String[] args) {
        // Returns the number of rows removed; a null where removes every row, which is how
        // deleteAll works.
        return db.delete(table(cls), where, args);
    }

    public static void deleteAll(Class<?> cls) {
        delete(cls, null, null);
    }

    private static String placeholders(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++)
            sb.append(i > 0 ? ",?" : "?");
        return sb.toString();
    }
}
