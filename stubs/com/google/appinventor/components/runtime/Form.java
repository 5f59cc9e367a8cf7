// Stand-in for App Inventor's runtime (the host program, not served by any registry): only what the extensions and the example use.
package com.google.appinventor.components.runtime;

import android.app.Activity;

// A screen: an Activity that is its own container and receives the events of its components.
public class Form extends Activity implements ComponentContainer {

    @Override
    public Activity $context() {
        return this;
    }

    @Override
    public Form $form() {
        return this;
    }

    // The screen's event blocks; a screen without a block for the event handles nothing.
    public boolean dispatchEvent(Component component, String eventName, Object... args) {
        // This stub always returns false, while App Inventor runs the screen's matching block.
        return false;
    }
}
