/*
 * Shows one dot per page in a horizontal row and marks one as selected by swapping background
 * drawables. onSelectionChanged must run first: it rebuilds the row for a page count and asks the
 * subclass for both drawables, after which setCurrent moves the highlight.
 */
package app.ui.indicator;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.ui.SelectionListener;

public abstract class PageIndicator extends LinearLayout implements SelectionListener
{
	private int pageCount = 0;
	private ImageView[] dots;

	private Drawable selectedDrawable;
	private Drawable unselectedDrawable;

	private int currentPage = 0;

	public PageIndicator(Context context)
	{
		super(context);
	}

	@Override
	public void onSelectionChanged(int n, int align)
	{
		// Earlier dots are cleared so a repeated call replaces the row instead of adding to it. An
		// align value outside 0 to 2 keeps the gravity already set.
		removeAllViews();
		currentPage = 0;
		setOrientation(LinearLayout.HORIZONTAL);

		// align: 0 = left, 1 = center, 2 = right
		switch (align)
		{
			case 0:
				setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				break;

			case 1:
				setGravity(Gravity.CENTER);
				break;

			case 2:
				setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
				break;
		}

		this.pageCount = n;
		dots = new ImageView[n];

		selectedDrawable = createSelectedDrawable();
		unselectedDrawable = createUnselectedDrawable();

		for (int i = 0; i < n; ++i)
		{
			dots[i] = new ImageView(getContext());
			LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			// The margins are raw pixels, 10 on each side, not dp.
			lp.setMargins(10, 0, 10, 0);

			dots[i].setLayoutParams(lp);
			// All unselected dots share one drawable instance, and the selected dot uses another.
			dots[i].setBackgroundDrawable(unselectedDrawable);
			addView(dots[i]);
		}

		setCurrent(0);
	}

	@Override
	public void setCurrent(int pos)
	{
		// Positions outside 0 to pageCount - 1 are ignored, which covers every call made before
		// the first rebuild and every call when n is 0.
		if (pos < 0 || pos > pageCount - 1)
		{
			return;
		}

		dots[currentPage].setBackgroundDrawable(unselectedDrawable);
		dots[pos].setBackgroundDrawable(selectedDrawable);

		currentPage = pos;
	}

	public abstract Drawable createSelectedDrawable();

	public abstract Drawable createUnselectedDrawable();
}
