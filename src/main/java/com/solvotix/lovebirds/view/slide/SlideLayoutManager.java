/*
 * Lays out a RecyclerView as a stack of centred cards. Each pass scraps the attached views, then
 * adds up to four items from the back of the stack to the front, so the adapter's first item is
 * added last and drawn on top. Each card behind the top one is shrunk and pushed down according to
 * its position, and every card gets the same touch listener.
 */
package com.solvotix.lovebirds.view.slide;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SlideLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Whatever this holds when onLayoutChildren runs is set on every card laid out in that pass.
     */
    private View.OnTouchListener touchListener;
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {

        return new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {


        detachAndScrapAttachedViews(recycler);



        int itemCount = getItemCount();
        if (itemCount > 3) {


            // With more than three items only positions 3 down to 0 are laid out, so at most four
            // cards exist; adding them in descending order puts position 0 above the rest.
            for (int position = 3; position >= 0; position--) {

                View viewForPosition = recycler.getViewForPosition(position);

                addView(viewForPosition);

                measureChildWithMargins(viewForPosition, 0, 0);

                // Integer division centres the card; for example, width 1080 and card 1000 give
                // offset 40, and a card wider than the parent gets a negative offset.
                int offset = (int) ((getWidth() - getDecoratedMeasuredWidth
                        (viewForPosition)) / 2 );


                layoutDecoratedWithMargins(viewForPosition, offset, 0,
                        offset + getDecoratedMeasuredWidth(viewForPosition),
                        getDecoratedMeasuredHeight(viewForPosition));


                if (position == 3) {
                    // The bottom card sits at the same scale and offset as the one above it
                    viewForPosition.setScaleX(1 - (position-1) * 0.1f);
                    viewForPosition.setScaleY(1 - (position-1) *0.1f);
                    // Using position-1 gives the fourth card the third card's scale of 0.8 and
                    // shift of 2*h/17.
                    viewForPosition.setTranslationY((position-1)*viewForPosition.getMeasuredHeight()/17);
                } else if (position > 0) {


                    viewForPosition.setScaleX(1 - position * 0.1f);
                    viewForPosition.setScaleY(1 - position * 0.1f);
                    // Scale drops 0.1 per step and the shift uses integer math: with height 340,
                    // position 1 gets 0.9 and 20px, and position 2 gets 0.8 and 40px; position 0
                    // is left untouched.
                    viewForPosition.setTranslationY(position*viewForPosition.getMeasuredHeight()/17);

                }

                viewForPosition.setOnTouchListener(touchListener);
            }
        } else {


            // Three or fewer items are all laid out without the shared bottom slot; an empty
            // adapter leaves nothing attached after scrapping.
            for (int position = itemCount - 1; position >= 0; position--) {


                View viewForPosition = recycler.getViewForPosition(position);

                addView(viewForPosition);

                measureChildWithMargins(viewForPosition, 0, 0);

                int offset = (int) ((getWidth() - getDecoratedMeasuredWidth
                        (viewForPosition)) / 2);


                layoutDecoratedWithMargins(viewForPosition, offset, 0,
                        offset + getDecoratedMeasuredWidth(viewForPosition),
                        getDecoratedMeasuredHeight(viewForPosition));


                if (position > 0) {


                    viewForPosition.setScaleX(1 - position * 0.1f);
                    viewForPosition.setScaleY(1 - position * 0.1f);
                    viewForPosition.setTranslationY(position*viewForPosition.getMeasuredHeight()/17);


                }

                viewForPosition.setOnTouchListener(touchListener);
            }


        }
    }


}
