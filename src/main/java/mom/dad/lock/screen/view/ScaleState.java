/*
 * Plain holder for a zoom snapshot of a CropImageView: the scale, pan offsets and scale type, plus
 * the view they belong to.
 */
package mom.dad.lock.screen.view;

import android.widget.ImageView;

class ScaleState
{

	final CropImageView zoomView;

	public ScaleState(CropImageView zoomView, float scale, float panX, float panY, ImageView.ScaleType scaleType)
	{
		this.zoomView = zoomView;
		this.scale = scale;
		this.panX = panX;
		this.panY = panY;
		this.scaleType = scaleType;
	}

	public float scale;

	public float panX;

	public float panY;

	public ImageView.ScaleType scaleType;
}
