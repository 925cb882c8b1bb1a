package net.peltevel.lib.basecommon.db;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 注解列
 */
@Target(value = {ElementType.FIELD})
@Retention(value = RetentionPolicy.RUNTIME)
public @interface Column {

    /**
     * 约束标志位
     */
    int constraints() default 0;

    /**
     * 外键目标表
     */
    String foreignTable() default "";

    /**
     * 设置默认值
     */
    String defaultValue() default "";
}
