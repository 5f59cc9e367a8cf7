// Stand-in for App Inventor's runtime (the host program, not served by any registry): only what the extensions and the example use.
package com.google.appinventor.components.runtime;

import android.view.View;

public abstract class AndroidViewComponent implements Component {

    public abstract View getView();
}
