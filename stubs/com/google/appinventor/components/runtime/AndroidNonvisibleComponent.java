// Stand-in for App Inventor's runtime (the host program, not served by any registry): only what the extensions and the example use.
package com.google.appinventor.components.runtime;

public abstract class AndroidNonvisibleComponent implements Component {

    protected final Form form;

    protected AndroidNonvisibleComponent(Form form) {
        this.form = form;
    }
}
