/*
 * Keeps one shared stack of Activity instances, newest on top, and finishes them singly, by class
 * or in bulk. Only finishToExclude, finishToInclude and popActivity take entries off the stack;
 * the other finish methods call finish but leave the entries in place. Class matches compare
 * getClass exactly, so a subclass never matches.
 */
package com.dravara.common.utils;

import android.app.Activity;

import java.util.Iterator;
import java.util.List;
import java.util.Stack;

/**
 * 用于帮助管理Activity实例，包括压入栈、弹出栈，销毁所有实例等功能
 */
public final class XActivityQueueManager {
    /**
     * Created eagerly, so every caller of xActivityQueueManager shares this one stack.
     */
    private static XActivityQueueManager manager = new XActivityQueueManager();
    private Stack<Activity> activityStack = new Stack<>();     //Activity栈

    private XActivityQueueManager() {

    }

    public static XActivityQueueManager xActivityQueueManager() {
        return manager;
    }

    /**
     * 获取当前Activity（栈中最后一个压入的）
     */
    public Activity currentActivity() {
        // On an empty stack, lastElement throws NoSuchElementException.
        return activityStack.lastElement();
    }

    /**
     * 查询Activity在栈中的位置，不存在时返回-1
     */
    public int indexOf(Activity activity) {
        return activityStack.indexOf(activity);
    }

    /**
     * 添加Activity到栈
     */
    public void addActivity(Activity activity) {
        activityStack.push(activity);
    }

    /**
     * 移除Activity
     */
    public void popActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 结束指定的Activity
     */
    public void finish(Activity activity) {
        if (activity == null) {
            return;
        }
        // Skipping an activity that is already finishing keeps finish from being called twice on
        // it.
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * 结束指定类名的Activity
     */
    public void finish(Class<?> clazz) {
        // The stack is walked bottom to top, so only the oldest instance of the class is finished,
        // and it stays in the stack.
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(clazz)) {
                finish(activity);
                break;
            }
        }
    }

    /**
     * 从栈顶依次出栈并结束Activity，直到栈顶为指定类的Activity（不包含）
     */
    public void finishToExclude(Class<?> clazz) {
        // Example: with stack [A, B, C] and clazz A, it pops and finishes C, then B, and leaves
        // [A]. If nothing matches, the size check stops the loop once the stack is empty. An empty
        // stack on entry throws.
        do {
            if (activityStack.lastElement().getClass().equals(clazz)) {
                break;
            } else {
                activityStack.pop().finish();
            }
            if (activityStack.size() == 0) {
                break;
            }
        } while (true);
    }

    /**
     * 从栈底开始依次结束并移除Activity，直到指定类的Activity（包含）
     */
    public void finishToInclude(Class<?> clazz) {
        // Example: with stack [A, B, C] and clazz B, it finishes and removes A and B and leaves
        // [C]. If nothing matches, the stack ends empty.
        final Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            final Activity activity = iterator.next();
            activity.finish();
            // Removing through the iterator keeps the walk valid, where a direct stack removal
            // would throw ConcurrentModificationException.
            iterator.remove();
            if (activity.getClass().equals(clazz)) {
                return;
            }
        }
    }

    /**
     * 结束Activity栈中全部的Activity,除指定类外
     */
    public void finishAllExclude(Class<?> clazz) {
        // Every instance of clazz is kept, not just one.
        for (Activity activity : activityStack) {
            if (activity == null) {
                continue;
            }
            if (activity.getClass().equals(clazz)) {
                continue;
            }
            finish(activity);
        }
    }

    /**
     * 結束Activity栈中指定的Activity外的Activity
     */
    public void finishExclude(List<Class<?>> classList) {
        for (Activity activity : activityStack) {
            if (activity == null) {
                continue;
            }
            // With an empty list, every non-null activity is finished.
            if (classList.contains(activity.getClass())) {
                continue;
            }
            finish(activity);
        }
    }

    /**
     * 结束所有的Activity
     */
    public void finishAll() {
        for (Activity activity : activityStack) {
            if (activity == null) {
                continue;
            }
            finish(activity);
        }
    }

    /**
     * 查询栈中是否存在指定类的Activity
     */
    public boolean existActivity(Class<?> targetActivityClazz) {
        // An empty stack gives false.
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(targetActivityClazz)) {
                return true;
            }
        }
        return false;
    }
}
