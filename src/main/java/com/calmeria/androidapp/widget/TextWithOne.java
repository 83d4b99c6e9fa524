/*
 * A vertical LinearLayout holding one inner container that shows an optional title TextView and an
 * optional unit TextView. The constructor reads colors and sizes from the TextOne styleable,
 * converts the sizes to sp, and then applies any title and unit text given in XML. setTitle and
 * setUnitTitle create each TextView lazily the first time non-empty text arrives, and they add it
 * to or remove it from the container as the text becomes non-empty or empty.
 */
package com.calmeria.androidapp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calmeria.androidapp.R;
import com.broil.support.utils.DisplayUtils;

public class TextWithOne extends LinearLayout
{
	private Context context;
	private LinearLayout container;

	private TextView titleView, unitView;
	private CharSequence title, unitTitle;

	private int titleColor, unitColor;
	private float titleSize, unitSize;
	private final float defaultTitleSize;
	private final float defaultUnitSize;
	private final int defaultColor = 0xFFFF0000;
	private final int fallbackColor = 0xFFFF0000;

	public TextWithOne(Context context)
	{
		this(context, null);
	}

	public TextWithOne(Context context, AttributeSet attrs)
	{
		this(context, attrs, R.attr.textOneStyle);
	}

	public TextWithOne(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);

		this.context = context;
		defaultTitleSize = context.getResources().getDimension(R.dimen.text_default_size);
		defaultUnitSize = context.getResources().getDimension(R.dimen.one_default_size);

		container = new LinearLayout(context);
		// container takes the orientation this layout had after super() applied the XML
		// attributes, before this layout is forced to VERTICAL, so an XML orientation sets how
		// title and unit line up.
		container.setOrientation(getOrientation());
		this.setOrientation(VERTICAL);
		LinearLayout.LayoutParams params = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		this.addView(container, params);

		TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
				R.styleable.TextOne, defStyle, 0);

		try
		{
			// 下标对应 R.styleable.TextOne 中的属性
			titleColor = a.getColor(R.styleable.TextOne_titleColor, defaultColor);
			titleSize = a.getDimension(R.styleable.TextOne_titleSize, defaultTitleSize);
			unitColor = a.getColor(R.styleable.TextOne_unitColor, defaultColor);
			unitSize = a.getDimension(R.styleable.TextOne_unitSize, defaultUnitSize);

			// getDimension returns pixels, while TextView.setTextSize(float) takes sp, hence the
			// conversion.
			titleSize = DisplayUtils.pxToSp(titleSize, context);

			unitSize = DisplayUtils.pxToSp(unitSize, context);

			CharSequence memo = a.getText(R.styleable.TextOne_titleText);

			if (!TextUtils.isEmpty(memo))
			{
				setTitle(memo);
			}

			CharSequence unitMemo = a
					.getText(R.styleable.TextOne_unitText);
			if (!TextUtils.isEmpty(unitMemo))
			{
				setUnitTitle(unitMemo);
			}
		}
		finally
		{
			// Recycled in finally so the TypedArray goes back to the pool even if reading an
			// attribute throws.
			a.recycle();
		}
	}

	public void setTitle(CharSequence text)
	{

		if (!TextUtils.isEmpty(text))
		{
			if (titleView == null)
			{
				Context context = getContext();

				titleView = new TextView(context);
				titleView.setSingleLine();
				titleView.setEllipsize(TextUtils.TruncateAt.END);
				// A zero color is skipped, leaving the TextView's default text color.
				if (titleColor != 0)
				{
					titleView.setTextColor(titleColor);
				}
				titleView.setTextSize(titleSize);

			}

			// Adds the view only when it has no parent, so a repeated non-empty title is not added
			// twice.
			if (titleView.getParent() == null)
			{
				addChildView(titleView);
			}

		}
		else
		{
			// The title view sits inside container, so it is removed from there.
			if (titleView != null && titleView.getParent() != null)
			{
				container.removeView(titleView);
			}
		}

		// Text is set even when it is empty, so a detached view still holds the current value for
		// when it is shown again.
		if (titleView != null)
		{
			titleView.setText(text);
		}

		title = text;
	}

	public void setUnitTitle(CharSequence text)
	{
		// The unit view is removed first and re-added only for non-empty text, so it always lands
		// last in the container, after a title already present.
		if (unitView != null && unitView.getParent() != null)
		{
			container.removeView(unitView);
		}

		if (!TextUtils.isEmpty(text))
		{

			if (unitView == null)
			{

				Context context = getContext();

				unitView = new TextView(context);
				unitView.setSingleLine();
				if (unitColor != 0)
				{
					unitView.setTextColor(unitColor);
				}

				unitView.setTextSize(unitSize);
			}

			if (unitView.getParent() == null)
			{
				addChildView(unitView);
			}

		}

		if (unitView != null)
		{
			unitView.setText(text);
		}

		unitTitle = text;

	}

	/**
	 * Reuses the child's params if they are already LinearLayout params, converts params of
	 * another type, and makes default ones when there are none; this layout's own helpers serve
	 * because container is also a LinearLayout.
	 */
	private void addChildView(View childView)
	{

		ViewGroup.LayoutParams vglp = childView.getLayoutParams();
		LinearLayout.LayoutParams llp;
		if (vglp == null)
		{
			llp = generateDefaultLayoutParams();
		}
		else if (!checkLayoutParams(vglp))
		{
			llp = generateLayoutParams(vglp);
		}
		else
		{
			llp = (LinearLayout.LayoutParams) vglp;
		}
		container.addView(childView, llp);
	}

	public float toScaledPixels(float unit)
	{
		// Multiplies by scaledDensity to turn an sp value into pixels, e.g. 10 at a scaledDensity
		// of 2.0 gives 20.
		return unit * this.getResources().getDisplayMetrics().scaledDensity;
	}

	public String getUnitText(){

		// unitTitle stays null until setUnitTitle runs, and the constructor calls it only for
		// non-empty XML text.
		return unitTitle.toString();
	}


	public String getTitltText(){

		// title stays null until setTitle runs, and the constructor calls it only for non-empty
		// XML text.
		return title.toString();
	}
}
