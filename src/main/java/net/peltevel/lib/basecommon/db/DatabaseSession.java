/*
 * Maps plain Java classes to SQLite tables through reflection and runs create, query, insert,
 * update and delete on one shared database. getInstance opens the database once and runs the
 * helper's upgrade listener when the stored version differs. Every data method first calls
 * createTableOnce, so a table appears the first time its class is used. The column list of a class
 * is built once by columns() and cached, and it drives table creation, row reading, value writing
 * and the key clause. Values pass through toSqlValue and put on the way in and through read on the
 * way out, so booleans and chars round-trip as integers.
 */
package net.peltevel.lib.basecommon.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 数据库会话：把实体类映射成表（每个类一张表，表名为类的全名把'.'换成'_'，
 * 列为该类及其父类中非static、非transient、类型可存储的字段，@Column 标注约束）
 */
public class DatabaseSession {

    /**
     * Shared by every caller and replaced only inside the synchronized getInstance.
     */
    private static DatabaseSession instance;

    private final Context context;
    private final SQLiteDatabase db;
    /**
     * Classes whose CREATE TABLE already ran through this session, so createTableOnce skips them;
     * entries are never removed.
     */
    private final Set<Class<?>> createdTables = new HashSet<Class<?>>();
    /**
     * Column lists per entity class, filled lazily by columns() and never invalidated.
     */
    private final Map<Class<?>, List<ColumnInfo>> columnCache = new HashMap<Class<?>, List<ColumnInfo>>();

    /**
     * Opens the helper's database; when its version differs from the helper's, the helper's
     * upgrade listener runs first.
     */
    private DatabaseSession(DatabaseHelper helper) {
        context = helper.getContext();
        // The file is found by name, so every session with the same helper name opens the same
        // database.
        db = context.openOrCreateDatabase(helper.getDbName(), Context.MODE_PRIVATE, null);
        int oldVersion = db.getVersion();
        if (oldVersion != helper.getVersion()) {
            helper.getDelegate().onUpgrade(this, oldVersion, helper.getVersion());
            // The version is stored only after the listener returns, so a listener that throws
            // leaves the old version and runs again on the next open.
            db.setVersion(helper.getVersion());
        }
    }

    public static DatabaseSession getInstance(Context context) {
        // The application context is passed so that the identity check in getInstance matches
        // whichever activity calls.
        return getInstance(new DatabaseHelper(context.getApplicationContext()));
    }

    /**
     * One session is shared per application; a helper of another application (or a closed
     * database) opens a new one.
     */
    public static synchronized DatabaseSession getInstance(DatabaseHelper helper) {
        // Contexts are compared by identity, not equals.
        if (instance == null || instance.context != helper.getContext() || !instance.db.isOpen()) {
            instance = new DatabaseSession(helper);
        }
        return instance;
    }

    public SQLiteDatabase getDatabase() {
        return db;
    }

    public void begin() {
        db.beginTransaction();
    }

    /**
     * Commits what ran since begin().
     */
    public void end() {
        // Must pair with begin() on the same thread; all statements since begin() commit together.
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    private static String tableName(Class<?> cls) {
        // For example a class com.example.Note gets the table com_example_Note.
        return cls.getName().replace('.', '_');
    }

    /**
     * Creates the class's table when it does not exist yet.
     */
    public synchronized void createTable(Class<?> cls) {
        // IF NOT EXISTS leaves an existing table as it is, so a field added to the class later
        // gets no column there; query then skips it because getColumnIndex gives -1.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName(cls)).append(" (");
        List<ColumnInfo> columns = columns(cls);
        for (int i = 0; i < columns.size(); i++) {
            ColumnInfo column = columns.get(i);
            sql.append(i == 0 ? "" : ", ").append(column.getColumnName()).append(' ').append(column.getSqlType());
            if (column.isPrimaryKey()) {
                sql.append(" PRIMARY KEY");
                if (column.isAutoIncrement()) {
                    sql.append(" AUTOINCREMENT");
                }
            }
            if (column.isNotNull()) {
                sql.append(" NOT NULL");
            }
            if (column.isUnique()) {
                sql.append(" UNIQUE");
            }
            if (column.getDefaultValue() != null) {
                // The default is written as an escaped SQL string literal, e.g. a default of 0
                // becomes '0'.
                sql.append(" DEFAULT ").append(DatabaseUtils.sqlEscapeString(column.getDefaultValue()));
            }
        }
        db.execSQL(sql.append(')').toString());
        // Recorded only after execSQL succeeds, so a failed create is tried again on the next
        // call.
        createdTables.add(cls);
    }

    private void createTableOnce(Class<?> cls) {
        if (!createdTables.contains(cls)) {
            createTable(cls);
        }
    }

    public <T> List<T> queryAll(Class<T> cls) {
        return query(cls, null, null, null, 0, 0);
    }

    /**
     * where and orderBy are SQL fragments (null for none); limit 0 means no limit.
     */
    public <T> List<T> query(Class<T> cls, String where, String orderBy, String groupBy, int limit, int offset) {
        createTableOnce(cls);
        List<T> result = new ArrayList<T>();
        // SQLite's "offset,limit" form: limit 20 with offset 40 gives "40,20"; when limit is 0 the
        // offset is ignored too.
        String limitClause = limit > 0 ? offset + "," + limit : null;
        Cursor cursor = db.query(tableName(cls), null, where, null, groupBy, null, orderBy, limitClause);
        try {
            List<ColumnInfo> columns = columns(cls);
            // Entities need a no-argument constructor of any visibility; without one the call
            // fails with IllegalArgumentException.
            Constructor<T> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T entity = constructor.newInstance();
                for (ColumnInfo column : columns) {
                    int index = cursor.getColumnIndex(column.getColumnName());
                    // NULL values and columns missing from the table leave the field as the
                    // constructor set it.
                    if (index >= 0 && !cursor.isNull(index)) {
                        column.setValue(entity, read(cursor, index, column.getType()));
                    }
                }
                result.add(entity);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create " + cls.getName(), e);
        } finally {
            // Runs even when reflection fails, so the cursor is never left open.
            cursor.close();
        }
        return result;
    }

    /**
     * Inserts the entity, replacing a row with the same primary key. An auto-increment key is
     * left to SQLite and the new id is written back to the entity.
     */
    public void insert(Object entity) {
        Class<?> cls = entity.getClass();
        createTableOnce(cls);
        ContentValues values = new ContentValues();
        ColumnInfo generated = null;
        for (ColumnInfo column : columns(cls)) {
            // An auto-increment column is left out of the values so SQLite picks the id; when
            // several are marked, the last one is written back.
            if (column.isAutoIncrement()) {
                generated = column;
            } else {
                put(values, column.getColumnName(), column.getValue(entity));
            }
        }
        // CONFLICT_REPLACE removes a row that clashes on the primary key or a UNIQUE column before
        // inserting; the call returns -1 on failure, and then nothing is written back.
        long rowId = db.insertWithOnConflict(tableName(cls), null, values, SQLiteDatabase.CONFLICT_REPLACE);
        if (generated != null && rowId != -1) {
            generated.setValue(entity, rowId);
        }
    }

    public void saveAll(List<?> entities) {
        // All inserts share one transaction: an exception skips setTransactionSuccessful, so
        // endTransaction rolls every row back.
        begin();
        try {
            for (Object entity : entities) {
                insert(entity);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Writes the named columns of the entity to the row with its primary key.
     */
    public int update(Object entity, String[] columnNames) {
        Class<?> cls = entity.getClass();
        createTableOnce(cls);
        ContentValues values = new ContentValues();
        for (String name : columnNames) {
            // An unknown column name throws IllegalArgumentException before anything is written.
            ColumnInfo column = column(cls, name);
            put(values, name, column.getValue(entity));
        }
        List<Object> args = new ArrayList<Object>();
        // keyClause fills args in the same order as its ? marks; the returned count is the number
        // of rows changed.
        String where = keyClause(entity, args);
        return db.update(tableName(cls), values, where, args.toArray(new String[0]));
    }

    /**
     * Deletes the entity's row, found by its primary key (or by all its columns when the class has
     * none).
     */
    public int delete(Object entity) {
        Class<?> cls = entity.getClass();
        createTableOnce(cls);
        List<Object> args = new ArrayList<Object>();
        String where = keyClause(entity, args);
        return db.delete(tableName(cls), where, args.toArray(new String[0]));
    }

    public int delete(Class<?> cls, String where) {
        createTableOnce(cls);
        // A null where deletes every row.
        return db.delete(tableName(cls), where, null);
    }

    /**
     * Deletes every row of the class's table; the table stays.
     */
    public int deleteAll(Class<?> cls) {
        return delete(cls, null);
    }

    public void deleteAll(List<?> entities) {
        for (Object entity : entities) {
            delete(entity);
        }
    }

    private String keyClause(Object entity, List<Object> args) {
        List<ColumnInfo> keys = new ArrayList<ColumnInfo>();
        for (ColumnInfo column : columns(entity.getClass())) {
            if (column.isPrimaryKey()) {
                keys.add(column);
            }
        }
        // Without a primary key, every mapped column must match, so all rows identical to the
        // entity are affected.
        if (keys.isEmpty()) {
            keys = columns(entity.getClass());
        }
        StringBuilder where = new StringBuilder();
        for (ColumnInfo key : keys) {
            // Converted the same way as on insert so the text arguments compare equal to stored
            // values, e.g. true is matched as "1".
            Object value = toSqlValue(key.getValue(entity));
            where.append(where.length() == 0 ? "" : " AND ").append(key.getColumnName());
            if (value == null) {
                where.append(" IS NULL");
            } else {
                where.append(" = ?");
                args.add(value instanceof byte[] ? new String((byte[]) value) : value.toString());
            }
        }
        return where.toString();
    }

    private ColumnInfo column(Class<?> cls, String name) {
        for (ColumnInfo column : columns(cls)) {
            if (column.getColumnName().equals(name)) {
                return column;
            }
        }
        throw new IllegalArgumentException("no column " + name + " in " + cls.getName());
    }

    /**
     * The fields of the class and its superclasses that are neither static nor transient and have
     * an SQL type; a field hidden by a subclass's field of the same name is skipped.
     */
    private synchronized List<ColumnInfo> columns(Class<?> cls) {
        List<ColumnInfo> columns = columnCache.get(cls);
        if (columns == null) {
            columns = new ArrayList<ColumnInfo>();
            Set<String> names = new HashSet<String>();
            // Walks from the class up to but not including Object. Subclass fields come first, so
            // names.add keeps them and drops a same-named field of a superclass.
            for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    // Synthetic fields, such as an inner class's reference to its outer instance,
                    // are never columns.
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                        continue;
                    }
                    ColumnInfo column = new ColumnInfo(cls, field);
                    if (column.hasSqlType() && names.add(field.getName())) {
                        columns.add(column);
                    }
                }
            }
            // Built once per class and reused, so later changes to the class's fields at run time
            // are not seen.
            columnCache.put(cls, columns);
        }
        return columns;
    }

    private static Object toSqlValue(Object value) {
        if (value instanceof Boolean) {
            // Booleans are stored as INTEGER 1 or 0.
            return ((Boolean) value) ? 1 : 0;
        } else if (value instanceof Character) {
            // A char is stored as its code, e.g. 'A' becomes 65.
            return (int) (Character) value;
        }
        return value;
    }

    private static void put(ContentValues values, String name, Object value) {
        value = toSqlValue(value);
        if (value == null) {
            values.putNull(name);
        } else if (value instanceof byte[]) {
            values.put(name, (byte[]) value);
        } else if (value instanceof Double || value instanceof Float) {
            // Float is widened to double; every other Number is stored as a long.
            values.put(name, ((Number) value).doubleValue());
        } else if (value instanceof Number) {
            values.put(name, ((Number) value).longValue());
        } else {
            // Any other value is stored as its toString() text.
            values.put(name, value.toString());
        }
    }

    /**
     * Reads a column as the field's Java type; other types are read as text.
     */
    private static Object read(Cursor cursor, int index, Class<?> type) {
        if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        } else if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        } else if (type == short.class || type == Short.class) {
            return cursor.getShort(index);
        } else if (type == byte.class || type == Byte.class) {
            // byte and char are read as int and narrowed, undoing the conversion in toSqlValue.
            return (byte) cursor.getInt(index);
        } else if (type == char.class || type == Character.class) {
            return (char) cursor.getInt(index);
        } else if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(index) != 0;
        } else if (type == double.class || type == Double.class) {
            return cursor.getDouble(index);
        } else if (type == float.class || type == Float.class) {
            return cursor.getFloat(index);
        } else if (type == byte[].class) {
            return cursor.getBlob(index);
        }
        // Strings and every type not listed above are read as text.
        return cursor.getString(index);
    }
}
