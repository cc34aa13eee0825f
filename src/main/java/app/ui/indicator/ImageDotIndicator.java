/*
 * Supplies PageIndicator with dots taken from two drawable resources. When size is positive, each
 * dot is resized to a square of size pixels by drawing it into a bitmap and scaling that bitmap
 * with a matrix.
 */
package app.ui.indicator;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.ui.DimensionUtil;

public class ImageDotIndicator extends PageIndicator
{
	private int selectedResId;
	private int unselectedResId;
	private int size;

	public ImageDotIndicator(Context context, int selectedResId, int unselectedResId)
	{
		// The dot size defaults to 32 dp, converted to pixels.
		this(context, selectedResId, unselectedResId, DimensionUtil.dpToPx(context, 32));
	}

	public ImageDotIndicator(Context context, int selectedResId, int unselectedResId, int size)
	{
		super(context);
		this.selectedResId = selectedResId;
		this.unselectedResId = unselectedResId;
		this.size = size;
	}

	private Bitmap toBitmap(Drawable drawable)
	{
		// The intrinsic size must be positive, since Bitmap.createBitmap rejects a zero or
		// negative width or height.
		int width = drawable.getIntrinsicWidth();
		int height = drawable.getIntrinsicHeight();
		// Non-opaque drawables get ARGB_8888 to keep transparency, while opaque ones use the
		// smaller RGB_565.
		Bitmap bitmap = Bitmap.createBitmap(width,
				height,
				drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, width, height);
		drawable.draw(canvas);
		return bitmap;
	}

	private Drawable scaleDrawable(Drawable drawable, int newHeight, int newWidth)
	{
		int width = drawable.getIntrinsicWidth();
		int height = drawable.getIntrinsicHeight();
		// For a 64 by 48 intrinsic image and a size of 96, the matrix scales x by 96/64 = 1.5 and
		// y by 96/48 = 2, giving a 96 by 96 bitmap. Both targets are always equal where this class
		// calls it.
		Bitmap bitmap = toBitmap(drawable);
		// CREATE A MATRIX FOR THE MANIPULATION
		Matrix matrix = new Matrix();
		// RESIZE THE BIT MAP
		matrix.postScale((float) newHeight / width, (float) newWidth / height);
		// "RECREATE" THE NEW BITMAP
		Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
		return new BitmapDrawable(getContext().getResources(), resizedBitmap);
	}

	@Override
	public Drawable createSelectedDrawable()
	{
		Drawable selected = getContext().getResources().getDrawable(selectedResId);

		// A size of 0 or less keeps the resource at its own intrinsic size.
		if (size > 0)
		{
			selected = scaleDrawable(selected, size, size);
		}

		return selected;
	}

	@Override
	public Drawable createUnselectedDrawable()
	{
		Drawable unselected = getContext().getResources().getDrawable(unselectedResId);
		if (size > 0)
		{
			unselected = scaleDrawable(unselected, size, size);
		}

		return unselected;
	}
}
