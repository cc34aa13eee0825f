/*
 * Supplies PageIndicator with plain filled dots in two colours, building a new GradientDrawable
 * for each state whenever the indicator asks for one.
 */
package app.ui.indicator;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import app.ui.DimensionUtil;

public class ColorDotIndicator extends PageIndicator
{
	private int selectedColor;
	private int unselectedColor;

	public ColorDotIndicator(Context context, int pSelectedColor, int pUnselectedColor)
	{
		super(context);
		selectedColor = pSelectedColor;
		unselectedColor = pUnselectedColor;
	}

	@Override
	public Drawable createSelectedDrawable()
	{
		GradientDrawable selected = new GradientDrawable();
		selected.setColor(selectedColor);
		// A 4 dp radius on an 8 dp square rounds it into a circle, and dpToPx converts both values
		// for the screen density.
		selected.setCornerRadius(DimensionUtil.dpToPx(getContext(), 4f));
		selected.setSize(DimensionUtil.dpToPx(getContext(), 8f), DimensionUtil.dpToPx(getContext(), 8f));

		return selected;
	}

	@Override
	public Drawable createUnselectedDrawable()
	{
		GradientDrawable unselected = new GradientDrawable();
		unselected.setColor(unselectedColor);
		unselected.setCornerRadius(DimensionUtil.dpToPx(getContext(), 4f));
		unselected.setSize(DimensionUtil.dpToPx(getContext(), 8f), DimensionUtil.dpToPx(getContext(), 8f));

		return unselected;
	}
}
