/*
 * Plain TextView subclass with only the layout-inflation constructor, so it is created from XML.
 */
package view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class HindiTextView extends TextView {
	public HindiTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
