/*
 * Reads the screen's display metrics and converts density-independent sizes to pixels for the
 * layout classes.
 */
package yt.DeepHost.Left_Right_Side_Menu.Layout;

import android.content.Context;
import android.util.DisplayMetrics;

public class design_size {

	DisplayMetrics display;

	int width, height, ancho, alto, altoImagen;
	float density;

	public design_size(Context c) {
		display = c.getResources().getDisplayMetrics();
		width = display.widthPixels;
		height = display.heightPixels;
		density = display.density;

		ancho = width - getPixels(8) * 2;
		alto = ancho + ((ancho * 9) / 16);
		altoImagen = ((ancho * 9) / 16);
	}

	public int getPixels(int size) {
		// The fractional part is dropped: at density 2.75, getPixels(30) gives 82.
		return (int) (size * density);
	}

}
