package com.calmeria.androidapp;

/**
 * The test JVM's system class loader (set by surefire's argLine). It keeps android.os.Build out of reach of code that
 * asks the system class loader whether it runs on Android (RxJava 1.x): outside Robolectric's sandbox that class
 * can't initialise (its native methods are registered in the sandbox only), so such code is told "not Android".
 */
public class HostClassLoader extends ClassLoader {

    public HostClassLoader(ClassLoader parent) {
        super(parent);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (name.startsWith("android.os.Build")) {
            throw new ClassNotFoundException(name);
        }
        return super.loadClass(name, resolve);
    }
}
