/*
 * Runs one gesture action on a GestureBitmapView, chosen by an integer code.
 */
package com.pelrinia.printer.print.view;

public final class GestureActionRunnable implements Runnable {
	public final int action;
	public final GestureBitmapView view;

	public GestureActionRunnable(GestureBitmapView view, int action) {
		this.action = action;
		this.view = view;
	}

	@Override
	public final void run() {
		switch (action) {
			case 0:
				GestureBitmapView.resetView(view);
				break;
			case 1:
				GestureBitmapView.rotateView(view);
				break;
			// Any code other than 0 or 1, such as 2 or -1, fits the view.
			default:
				GestureBitmapView.fitView(view);
				break;
		}
	}
}
