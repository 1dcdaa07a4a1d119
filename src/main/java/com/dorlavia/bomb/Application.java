/*
 * Installs a ServiceFactory built with 1 as the global Services factory when the application
 * starts.
 */
package com.dorlavia.bomb;

import unnamed.ServiceFactory;
import unnamed.Services;

public class Application extends android.app.Application {

    public static final int NONE = 0;

    @Override
    public final void onCreate() {
        super.onCreate();
        Services.factory = new ServiceFactory(1);
    }
}
