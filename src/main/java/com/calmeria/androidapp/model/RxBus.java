package com.calmeria.androidapp.model;

import android.support.annotation.NonNull;

import com.broil.support.utils.LogUtils;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

/**
 * Process-wide event bus keyed by tag. register creates a new PublishSubject for a tag and returns
 * it as an Observable. dispatch pushes a value to every subject under that tag. unregister drops
 * all of a tag's subjects at once.
 */
public class RxBus {
    private ConcurrentHashMap<Object, List<Subject>> subjectMap = new ConcurrentHashMap<>();
    private static RxBus instance;

    public static synchronized RxBus getInstance() {
        // The synchronized getInstance guards this lazy creation, so only one instance is ever
        // built.
        if (instance == null) {
            instance = new RxBus();
        }
        return instance;
    }

    private RxBus() {
    }

    public synchronized <T> Observable register(@NonNull Object tag) {
        // Registers on one tag take turns, and a dispatch iterates a snapshot of the list, so a
        // register during a dispatch is safe.
        List<Subject> subjectList = subjectMap.get(tag);
        if (null == subjectList) {
            subjectList = new CopyOnWriteArrayList<>();
            subjectMap.put(tag, subjectList);
        }
        Subject<T, T> subject = PublishSubject.create();
        subjectList.add(subject);
        LogUtils.debug("[register]subjectMapper: " + subjectMap);
        return subject;
    }

    public void unregister(@NonNull Object tag) {
        List<Subject> subjects = subjectMap.get(tag);
        if (null != subjects) {
            // Removes the whole list, so every observer registered on this tag stops receiving,
            // not just the caller's.
            subjectMap.remove(tag);
        }
        LogUtils.debug("[unregister]subjectMapper: " + subjectMap);
    }

    public void post(@NonNull Object content) {
        // The content serves as its own tag, so it reaches only observers registered on an equal
        // object.
        dispatch(content, content);
    }

    public void dispatch(@NonNull Object tag, @NonNull Object content) {

        List<Subject> subjects = subjectMap.get(tag);
        // Content dispatched to a tag with no registrations is dropped without notice.
        if (null != subjects && subjects.size() > 0) {
            for (Subject subject : subjects) {
                subject.onNext(content);
            }
        }
        LogUtils.debug("[send]subjectMapper: " + subjectMap);
    }

}
