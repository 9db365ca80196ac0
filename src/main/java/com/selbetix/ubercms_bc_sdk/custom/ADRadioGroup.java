/*
 * Gives the buttons of an XML-inflated RadioGroup segmented-control backgrounds: the first child
 * gets a left drawable, the last a right drawable, and every child in between a middle one, while
 * a single child gets only the middle drawable.
 */
package com.selbetix.ubercms_bc_sdk.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import com.selbetix.ubercms_bc_sdk.R;

public class ADRadioGroup extends RadioGroup {
    public ADRadioGroup(Context context) {
        super(context);
    }

    /**
     * With three children, index 0 gets left, 1 middle and 2 right. With two children the loop
     * body never runs, so they get left and right only. With zero children, nothing is changed.
     */
    private void changeButtonsImages() {
        int count = super.getChildCount();

        if (count > 1) {
            super.getChildAt(0).setBackgroundResource(R.drawable.segment_radio_left);

            for (int i = 1; i < count - 1; i++) {
                super.getChildAt(i).setBackgroundResource(R.drawable.segment_radio_middle);
            }

            super.getChildAt(count - 1).setBackgroundResource(R.drawable.segment_radio_right);
        } else if (count == 1) {
            super.getChildAt(0).setBackgroundResource(R.drawable.segment_radio_middle);
        }
    }

    /**
     * This is the only caller of changeButtonsImages, so only children present when inflation
     * finishes are styled; buttons added later in code keep their own backgrounds.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        changeButtonsImages();
    }

    public ADRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
