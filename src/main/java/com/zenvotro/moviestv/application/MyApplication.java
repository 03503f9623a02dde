/*
 * Keeps a static reference to the Application object so that code without a Context can reach the
 * application context through Companion.getContext. The constructor passes itself through
 * attachInstance and storeInstance into the static field, which getInstance then reads.
 */
package com.zenvotro.moviestv.application;

import android.app.Application;
import android.content.Context;

public final class MyApplication extends Application {
    public static final Companion Companion = new Companion();
    private static MyApplication instance;

    public static final class Companion {
        private Companion() {
        }

        public static final void attachInstance(Companion companion, MyApplication application) {
            companion.storeInstance(application);
        }

        private final void storeInstance(MyApplication myApplication) {
            MyApplication.setInstance(myApplication);
        }

        private final MyApplication requireInstance() {
            return getInstance();
        }

        public final Context getContext() {
            // If the field is still null because no MyApplication has been constructed, this call
            // throws a NullPointerException.
            Context applicationContext = requireInstance().getApplicationContext();
            return applicationContext;
        }
    }

    public static final MyApplication getInstance() {
        MyApplication myApplication = instance;
        return myApplication;
    }

    public static final void setInstance(MyApplication myApplication) {
        instance = myApplication;
    }

    /**
     * The instance is stored from the constructor, so it is in place as soon as the application
     * object exists.
     */
    public MyApplication() {
        Companion.attachInstance(Companion, this);
    }
}
