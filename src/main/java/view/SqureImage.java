/*
 * ImageView that forces its height to equal its measured width, so a view measured 120 px wide is
 * laid out at 120 by 120.
 */
package view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SqureImage extends ImageView {
	public SqureImage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
	}
}
