// Stand-in for App Inventor's runtime (the host program, not served by any registry): only what the extensions and the example use.
package com.google.appinventor.components.annotations;

import com.google.appinventor.components.common.ComponentCategory;

public @interface DesignerComponent {
    int version();

    String description() default "";

    ComponentCategory category();

    String iconName() default "";

    boolean nonVisible() default false;
}
