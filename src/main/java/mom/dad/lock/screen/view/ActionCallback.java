/*
 * Notified by the gesture and animation classes whenever the image matrix may have changed.
 */
package mom.dad.lock.screen.view;

public interface ActionCallback
{
	public void onMatrixChanged();
}
