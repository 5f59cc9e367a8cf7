// Stand-in for App Inventor's runtime (the host program, not served by any registry): only what the extensions and the example use.
package com.google.appinventor.components.runtime;

public final class EventDispatcher {

    private EventDispatcher() {
    }

    // Hands the event to the screen that holds the component.
    public static boolean dispatchEvent(Component component, String eventName, Object... args) {
        return ((AndroidNonvisibleComponent) component).form.dispatchEvent(component, eventName, args);
    }
}
