/*
 * Describes one annotated entity field as a database column: its SQL storage type, its constraint
 * flags and how to read and write its value. The constructor resolves the field's getter and
 * setter once by walking the class hierarchy, and getValue and setValue then prefer those
 * accessors, falling back to direct field access when none was found. The constraint queries
 * decode bits of the Column annotation's constraints value, and every query answers false, or
 * null, when the field carries no annotation. Reflection failures throughout are logged through
 * AppLog rather than thrown.
 */
package net.peltevel.lib.basecommon.db;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;

import net.peltevel.lib.basecommon.util.AppLog;
import net.peltevel.lib.basecommon.util.DateUtils;
import net.peltevel.lib.basecommon.util.StringUtils;

/**
 * 字段的信息
 */
public class ColumnInfo {

    /**
     * Keyed by Class.getName(), so a primitive and its wrapper are separate keys, such as "int"
     * and "java.lang.Integer". Both Date classes and boolean are stored as INTEGER. The map is
     * filled only in the static block below.
     */
    private static final ConcurrentHashMap<String, String> SQL_TYPES = new ConcurrentHashMap<String, String>();

    static {
        SQL_TYPES.put(boolean.class.getName(), "INTEGER");
        SQL_TYPES.put(Boolean.class.getName(), "INTEGER");
        SQL_TYPES.put(byte[].class.getName(), "BLOB");
        SQL_TYPES.put(byte.class.getName(), "INTEGER");
        SQL_TYPES.put(Byte.class.getName(), "INTEGER");
        SQL_TYPES.put(char.class.getName(), "INTEGER");
        SQL_TYPES.put(Character.class.getName(), "INTEGER");
        SQL_TYPES.put(short.class.getName(), "INTEGER");
        SQL_TYPES.put(Short.class.getName(), "INTEGER");
        SQL_TYPES.put(int.class.getName(), "INTEGER");
        SQL_TYPES.put(Integer.class.getName(), "INTEGER");
        SQL_TYPES.put(long.class.getName(), "INTEGER");
        SQL_TYPES.put(Long.class.getName(), "INTEGER");
        SQL_TYPES.put(double.class.getName(), "REAL");
        SQL_TYPES.put(Double.class.getName(), "REAL");
        SQL_TYPES.put(float.class.getName(), "REAL");
        SQL_TYPES.put(Float.class.getName(), "REAL");
        SQL_TYPES.put(Date.class.getName(), "INTEGER");
        SQL_TYPES.put(java.sql.Date.class.getName(), "INTEGER");
        SQL_TYPES.put(String.class.getName(), "TEXT");
    }

    private final Class<?> fieldType;
    private final Method getter;
    private final Method setter;
    private final Field field;
    private final Column annotation;
    private final String columnName;

    /**
     * 构建信息对象
     */
    public ColumnInfo(Class<?> entityClass, Field columnField) {

        // Both arguments are needed up front, because the accessor lookup below reads the class
        // and the field.
        if (entityClass == null || columnField == null) {
            throw new RuntimeException("构建Column时，实体类型和字段不能为null");
        }

        field = columnField;
        fieldType = field.getType();
        annotation = field.getAnnotation(Column.class);
        // The column name is the Java field name exactly as declared, with no case or underscore
        // change.
        columnName = field.getName();
        // Both accessors are resolved once here; a null result means later reads or writes go
        // straight to the field.
        getter = findGetter(entityClass, field);
        setter = findSetter(entityClass, field);
    }

    /**
     * 找到这个实例的属性，获取属性值
     */
    @SuppressWarnings("unchecked")
    public <T> T getValue(Object entity) {
        // A null entity, or a failed getter or field read, leaves this null, and the failure is
        // only logged.
        Object value = null;
        if (entity != null) {
            if (getter != null) {
                try {
                    value = getter.invoke(entity);
                } catch (Exception e) {
                    AppLog.logThrowable(e);
                }
            } else {
                try {
                    field.setAccessible(true);
                    value = field.get(entity);
                } catch (Exception e) {
                    AppLog.logThrowable(e);
                }
            }
        }
        // The cast is unchecked, so a type mismatch surfaces as a ClassCastException where the
        // caller assigns the result.
        return (T) value;
    }

    /**
     * 获取当前列的列名
     */
    public String getColumnName() {
        return columnName;
    }


    /**
     * 获取getMethod
     */
    public Method findGetter(Class<?> cls, Field field) {
        Method result = null;
        String fieldName = field.getName();
        String methodName;
        // Only primitive boolean gets the "is" prefix; a Boolean wrapper field looks for "get", so
        // the field "vip" maps to isVip but a Boolean "vip" maps to getVip.
        if (field.getType() == Boolean.TYPE) {
            methodName = "is" + fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1);
        } else {
            methodName = "get" + fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1);
        }
        try {
            // getDeclaredMethod sees only methods declared in this class, public or not, so
            // inherited getters are found through the recursion below. Each miss is logged before
            // the search moves on.
            result = cls.getDeclaredMethod(methodName);
        } catch (NoSuchMethodException e) {
            AppLog.logThrowable(e);
        }
        // 当前类没有时到父类中查找
        if (result == null && !Object.class.equals(cls.getSuperclass())) {
            // The search climbs one superclass per call and stops before Object, so Object's own
            // methods are never matched.
            result = findGetter(cls.getSuperclass(), field);
        }
        return result;
    }

    /**
     * 给这个实例的属性复制
     */
    public void setValue(Object entity, Object value) {
        // A value is converted through its string form, so "12" becomes int 12 for an int field.
        // For boolean fields, any string other than "0" becomes true. Types not listed are passed
        // unchanged. Without a setter the converted value is set on the field directly.
        if (value != null) {
            try {
                if (fieldType == String.class) {
                    value = value.toString();
                } else if (fieldType == int.class || fieldType == Integer.class) {
                    // A string that does not parse, such as "abc" for an int field, throws
                    // NumberFormatException; the catch logs it and the field keeps its old value.
                    value = Integer.parseInt(value.toString());
                } else if (fieldType == float.class || fieldType == Float.class) {
                    value = Float.parseFloat(value.toString());
                } else if (fieldType == double.class || fieldType == Double.class) {
                    value = Double.parseDouble(value.toString());
                } else if (fieldType == long.class || fieldType == Long.class) {
                    value = Long.parseLong(value.toString());
                } else if (fieldType == Date.class || fieldType == java.sql.Date.class) {
                    value = DateUtils.parseDateTime(value.toString());
                } else if (fieldType == boolean.class || fieldType == Boolean.class) {
                    // Only the exact text "0" gives false, so a stored 1, "true" or even "false"
                    // all become true.
                    value = !"0".equals(value.toString());
                }
                if (setter != null) {
                    setter.invoke(entity, value);
                } else {
                    field.setAccessible(true);
                    field.set(entity, value);
                }
            } catch (Exception e) {
                AppLog.logThrowable(e);
            }
        } else {
            // A null skips conversion and the setter and writes the field directly. On a primitive
            // field, Field.set rejects null, and that failure is logged with the old value left in
            // place.
            try {
                field.setAccessible(true);
                field.set(entity, value);
            } catch (Exception e) {
                AppLog.logThrowable(e);
            }
        }
    }

    /**
     * 获取setMethod
     */
    public Method findSetter(Class<?> cls, Field field) {
        Method result = null;
        String name = field.getName();
        String methodName = "set" + name.substring(0, 1).toUpperCase() + name.substring(1);
        try {
            // The setter must take exactly the field's declared type, so setAge(Integer) is not
            // found for an int age field.
            result = cls.getDeclaredMethod(methodName, field.getType());
        } catch (NoSuchMethodException e) {
            AppLog.logThrowable(e);
        }
        if (result == null && !Object.class.equals(cls.getSuperclass())) {
            result = findSetter(cls.getSuperclass(), field);
        }
        return result;
    }

    /**
     * 获取当前列的数据类型
     */
    public Class<?> getType() {
        return fieldType;
    }

    /**
     * 获取类型的文本表示
     */
    public String getSqlType() {

        // Types missing from the map, such as an enum field, fall back to TEXT; hasSqlType tells
        // that fallback apart from a real mapping.
        String sqlType = SQL_TYPES.get(fieldType.getName());
        if (sqlType == null) {
            sqlType = "TEXT";
        }
        return sqlType;
    }

    /**
     * 是否存在类型的文本表示
     */
    public boolean hasSqlType() {

        return SQL_TYPES.containsKey(fieldType.getName());
    }

    /**
     * 是否主键
     */
    public boolean isPrimaryKey() {
        // Constraint bits combine by OR: 1 primary key, 2 index, 4 foreign key, 8 auto increment,
        // 0x10 not null, 0x20 unique. For example, constraints = 9 on a long field gives both
        // primary key and auto increment.
        return annotation != null &&
                // 比较出结果，是否是主键
                (annotation.constraints() & 1) == 1;
    }

    /**
     * 是否唯一键
     */
    public boolean isUnique() {
        return annotation != null &&
                // 比较出结果，是否唯一键
                (annotation.constraints() & 0x20) == 0x20;
    }

    /**
     * 是否非空
     */
    public boolean isNotNull() {
        return annotation != null &&
                // 比较出结果，是否非空
                (annotation.constraints() & 0x10) == 0x10;
    }

    /**
     * 是否自增列
     */
    public boolean isAutoIncrement() {
        // Bit 8 counts only on int or long fields, boxed or not, so the same flag on a String
        // field gives false.
        return annotation != null &&
                // 比较出结果，是否自增
                (annotation.constraints() & 8) == 8 &&
                // 并且，字段类型是否是数值类型
                (this.fieldType == int.class || this.fieldType == Integer.class || this.fieldType == long.class || this.fieldType == Long.class);
    }

    /**
     * 是否索引列
     */
    public boolean isIndexed() {
        return annotation != null &&
                (annotation.constraints() & 2) == 2;
    }

    /**
     * 是否外键
     */
    public boolean isForeignKey() {
        return annotation != null &&
                // 比较出结果，是否外键修饰
                (annotation.constraints() & 4) == 4;
    }

    /**
     * 获取默认预留值
     */
    public String getDefaultValue() {

        // When StringUtils.isEmpty reports the annotation's default value empty, null is returned
        // instead, so callers test for null alone.
        return annotation != null && !StringUtils.isEmpty(annotation.defaultValue()) ? annotation.defaultValue() : null;
    }

    /**
     * 外键目标表
     */
    public String getForeignTable() {

        // Follows the same rule as getDefaultValue: an empty foreignTable comes back as null.
        return annotation != null && !StringUtils.isEmpty(annotation.foreignTable()) ? annotation.foreignTable() : null;
    }
}
