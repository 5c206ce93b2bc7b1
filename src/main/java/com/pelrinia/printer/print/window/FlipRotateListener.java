/*
 * Callback for flip and rotate commands, each given its direction as a boolean.
 */
package com.pelrinia.printer.print.window;

public interface FlipRotateListener {
	void onFlip(boolean horizontal);

	void onRotate(boolean clockwise);
}
