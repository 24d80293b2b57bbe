/*
 * AspectJ advice that wraps each method annotated with SingleClick. It finds the first View
 * argument and reads the annotation's interval. It runs the original method only when ClickUtil
 * does not report a fast repeat for that view's id. Calls with no View argument, or with a repeat
 * inside the interval, are dropped without running the method.
 */
package com.velneria.singleclick;

import android.util.Log;
import android.view.View;

import java.lang.reflect.Method;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

/**
 * 描述：防止快速点击
 */
@Aspect
public class SingleClickAspect {

    /**
     * Matches the execution of any method that carries the annotation, in any class, with any
     * return type and any parameters.
     */
    @Pointcut("execution(@com.velneria.singleclick.SingleClick * *(..))")//方法切入点
    public void method() {

    }

    @Around("method()")
    public void aroundJoinPoint(ProceedingJoinPoint proceedingJoinPoint) throws Throwable {
        Log.i("SingleClickAspect", "aroundJoinPoint");

        View view = null;//因为这个方法作用于所有方法,就不能明确参数的位置
        Object[] args = proceedingJoinPoint.getArgs();
        for (Object arg : args) {
            if (arg instanceof View) {
                view = (View) arg;
                break;
            }
        }
        // Without a View there is no id to throttle on, so the original method is skipped
        // entirely.
        if (view == null) {
            return;
        }

        //获取当前方法
        MethodSignature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        Method method = signature.getMethod();

        if (!method.isAnnotationPresent(SingleClick.class)){//方法没有声明注解则返回
            return;
        }

        SingleClick singleClick = method.getAnnotation(SingleClick.class);//获取到方法的注解
        // Passes the view id and the annotation's interval (1000 by default); ClickUtil decides
        // whether this click comes too soon after the previous one.
        if (!ClickUtil.isFastDoubleClick(view.getId(), singleClick.value())) { //单击事件是否符合单击条件
            Log.i("SingleClickAspect", "执行原方法");
            proceedingJoinPoint.proceed(); //执行原方法
        } else {
            Log.i("SingleClickAspect", "快速点击");
        }
    }
}
