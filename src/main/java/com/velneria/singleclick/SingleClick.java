package com.velneria.singleclick;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 描述: 单击事件 使用方法
 * 例：@SingleClick
 * public void singleClick(View view) {
 * // something
 * }
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface SingleClick {
    long value() default 1000;
}
