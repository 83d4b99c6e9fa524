package com.calmeria.androidapp;

/**
 * The test JVM's system class loader (set by surefire's argLine). android-all sits on the test class path too, but
 * its classes work only as Robolectric's sandbox loads them: code that asks the system class loader for an Android
 * class (RxJava's Android check, the framework's drawable inflater) is handed the sandbox's class of the thread
 * that asks, and outside the sandbox android.os.Build is not found.
 */
public class HostClassLoader extends ClassLoader {

    public HostClassLoader(ClassLoader parent) {
        super(parent);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (name.startsWith("android.") || name.startsWith("com.android.")) {
            ClassLoader sandbox = Thread.currentThread().getContextClassLoader();
            // The context loader is used only if it differs from this loader and its parent;
            // otherwise the request would recurse here or return the host's class.
            if (sandbox != null && sandbox != this && sandbox != getParent()) {
                return sandbox.loadClass(name);
            }
            // The prefix also matches nested classes such as Build$VERSION, so they are not found
            // either.
            if (name.startsWith("android.os.Build")) {
                throw new ClassNotFoundException(name);
            }
        }
        return super.loadClass(name, resolve);
    }
}
