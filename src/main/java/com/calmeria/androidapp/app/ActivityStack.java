/*
 * Keeps a process-wide record of open activities in a static stack that callers push to and the
 * other methods read or finish. The stack is created only in push, so push has to run once before
 * any other method except isEmpty, which alone checks for null. The finish methods remove an entry
 * from the stack and call finish on it, while remove only drops the entry. Matching by class uses
 * exact class equality, so subclasses never match.
 */
package com.calmeria.androidapp.app;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Stack;

/**
 * Application容器类
 */

public class ActivityStack {
    /**
     * Static, so all callers share one stack: the bottom holds the oldest push and the top the
     * newest.
     */
    private static Stack<Activity> activities;
    private static ActivityStack instance;

    private ActivityStack(){}

    public static ActivityStack getInstance(){
        if(instance==null){
            instance=new ActivityStack();
        }
        return instance;
    }
    public void push(Activity activity){
        if(activities==null){
            activities=new Stack<Activity>();
        }
        activities.add(activity);
    }

    /**
     * Returns the most recently pushed activity; Vector.lastElement throws NoSuchElementException
     * when the stack is empty.
     */
    public Activity getTopActivity(){
        return activities.lastElement();
    }

    /**
     * Walks from the bottom, so with two instances of cls the older one is returned; returns null
     * when none matches.
     */
    public Activity findActivity(Class<?> cls){
        Iterator<Activity> it = activities.iterator();
        while(it.hasNext()){
            Activity activity = it.next();
            if(activity.getClass().equals(cls)){
                return activity;
            }
        }
        return null;
    }

    public void finishTopActivity(){
        Activity activity=activities.lastElement();
        finishActivity(activity);
    }

    /**
     * Removes the entry before finishing it. removeElement drops only the first equal entry, so a
     * duplicate push leaves one copy behind.
     */
    public void finishActivity(Activity activity){
        if(activity!=null){
            activities.removeElement(activity);
            activity.finish();
        }
    }

    public void finishActivitiesOf(Class<?> cls){
        // iterate over a copy, finishActivity removes from the stack
        Iterator<Activity> ite = new ArrayList<Activity>(activities).iterator();
        while(ite.hasNext()){
            Activity activity=ite.next();
            if(activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    public void remove(Activity activity){
        if(activity!=null){
            activities.removeElement(activity);
        }
    }

    /**
     * Each removal shifts later entries down one index, so i and len both step back to re-read the
     * same slot. Example with [A, B, C] and exceptCls B: A is removed, leaving [B, C], i returns
     * to 0 and len to 2; B stays; C at index 1 is removed, len drops to 1 and the loop ends with
     * [B].
     */
    public void finishAllExcept(Class<?> exceptCls){
        for(int i=0, len = activities.size(); i < len; i++){
            Activity activity=activities.get(i);
            if(activity==null||!activity.getClass().equals(exceptCls)){
                finishActivity(activity);
                i--;
                len--;
            }
        }
    }

    /**
     * Finishes entries in place without removing them, then empties the stack with one clear, so
     * indexes never shift during the loop.
     */
    public void finishAll(){
        for(int i=0, len = activities.size(); i < len; i++){
            if(null!=activities.get(i)){
                activities.get(i).finish();
            }
        }
        activities.clear();
    }

    public boolean isEmpty(){
        return activities==null||activities.size()==0;
    }
    /**
     * Same element as getTopActivity, but Stack.peek throws EmptyStackException instead when
     * empty.
     */
    public Activity getCurrentActivity(){
        return activities.peek();
    }
    /**
     * System.exit runs only when killProcess is true.
     */
    public void exitApp(Context context,Boolean killProcess){
        // finishAll runs whether or not the process is then ended, so the stack is empty in both
        // cases.
        finishAll();
        if(killProcess){
            System.exit(0);
        }
    }
}
