/*
 * Binds a tab index and one click listener onto a bar with two tabs (an icon and a text each), a
 * center icon, a FrameLayout container and two further TextViews. setIndex and setClick set dirty
 * bits 0x1 and 0x2 and request a rebind. executeBindings then marks the first tab as selected for
 * index 3 and the second tab for index 5. Five views get ClickForwarders with ids 1 to 5, and
 * handleClick sends every id to the single stored listener. Listeners are attached only on a full
 * refresh, bit 0x4, which invalidateAll sets from the constructor.
 */
package com.solvotix.lovebirds.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvotix.lovebirds.listener.view.ClickForwarder;
import com.solvotix.logger.R;

public class TabBarBinding extends ContentBindingBase implements ClickForwarder.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        // These three views are looked up by resource id into slots 6, 7 and 8; mapBindings fills
        // the remaining slots from layout tags, giving 9 slots in total.
        viewIdMap.put(R.id.container, 6);
        viewIdMap.put(com.yuntun.huayuanvideochat.R.id.tv_backtopguide, 7);
        viewIdMap.put(com.yuntun.huayuanvideochat.R.id.tv_redpoint_unread, 8);
    }


    /**
     * Starts with every bit set, so work is pending at once; the constructor's call to
     * invalidateAll then replaces the value with 0x4.
     */
    private long dirtyFlags = -1L;

    public TabBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIdMap));
    }

    @Override
public void setIndex(int i) {
        // Stores the index, sets bit 0x1 and notifies observers of id 31, which is the same id
        // that setVariable routes to this method.
        this.index = i;
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(31);
            super.requestRebind();
    }
@Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are copied and cleared under the lock, so a setter called during this pass
            // marks bits for the next pass.
            this.dirtyFlags = 0;
        }
        int i = this.index;
        android.view.View.OnClickListener click = this.clickListener;

        boolean tIsTabMessageBoolean0 = false;
        boolean tIsTabMessageBoolean1 = false;
        // Runs for an index change or a full refresh (mask 0x5). For example, index 3 selects the
        // first tab and deselects the second, 5 does the reverse, and any other value, such as 0,
        // deselects both.
        if ((dirtyFlags & 0x5L) != 0) {
            tIsTabMessageBoolean1 = (i == 3);
            if (dirtyFlags != 0) {
                dirtyFlags |= tIsTabMessageBoolean1? 0x40L : 0x20L;
            }

            tIsTabMessageBoolean0 = (i == 5);
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= tIsTabMessageBoolean0? 0x10L : 0x8L;
            }
        }

        // Only a full refresh attaches listeners. setClick's 0x2 bit matches no mask here, so a
        // new listener takes effect through handleClick without a rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            // Forwarder ids are: center icon 3, first tab icon 1, second tab icon 4, first tab
            // text 2, second tab text 5.
            this.centerIcon.setOnClickListener(clickListener3);
            this.firstTabIcon.setOnClickListener(clickListener1);
            this.secondTabIcon.setOnClickListener(clickListener4);
            this.firstTabText.setOnClickListener(clickListener2);
            this.secondTabText.setOnClickListener(clickListener5);
        }
        // A tab's icon and text always receive the same selected state, so they change together.
        if ((dirtyFlags & 0x5L) != 0) {
            this.firstTabIcon.setSelected(tIsTabMessageBoolean1);
            this.secondTabIcon.setSelected(tIsTabMessageBoolean0);
            this.firstTabText.setSelected(tIsTabMessageBoolean1);
            this.secondTabText.setSelected(tIsTabMessageBoolean0);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 drops any other pending bits, which costs nothing because 0x4
                // passes both the 0x5 and the 0x4 checks.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener click) {
        this.clickListener = click;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (31 == variableId) {
            setIndex((int) variable);
        }
        else if (4 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    
    private TabBarBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 0 is passed as the ConstraintLayout root; the slots follow ContentBindingBase's
        // parameter order, not numeric order.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags that mapBindings used to find these views; setRootTag then stores this
        // binding on the root.
        this.centerIcon.setTag(null);
        this.firstTabIcon.setTag(null);
        this.secondTabIcon.setTag(null);
        this.rootLayout.setTag(null);
        this.firstTabText.setTag(null);
        this.secondTabText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener5 = new com.solvotix.lovebirds.listener.view.ClickForwarder(this, 5);
        clickListener3 = new com.solvotix.lovebirds.listener.view.ClickForwarder(this, 3);
        clickListener1 = new com.solvotix.lovebirds.listener.view.ClickForwarder(this, 1);
        clickListener4 = new com.solvotix.lovebirds.listener.view.ClickForwarder(this, 4);
        clickListener2 = new com.solvotix.lovebirds.listener.view.ClickForwarder(this, 2);
        invalidateAll();
    }
    @Nullable
    private final android.view.View.OnClickListener clickListener5;
    @Nullable
    private final android.view.View.OnClickListener clickListener3;
    @Nullable
    private final android.view.View.OnClickListener clickListener1;
    @Nullable
    private final android.view.View.OnClickListener clickListener4;
    @Nullable
    private final android.view.View.OnClickListener clickListener2;

    @Override
    public final void handleClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                // listener.click()
                        android.view.View.OnClickListener click = this.clickListener;
                        boolean listenerClickJavaLangObjectNull = (click!= null);
                if (listenerClickJavaLangObjectNull) {
                    click.onClick(view);
                }
                break;
            }
            case 2: {
                // listener.click()
                        android.view.View.OnClickListener click = this.clickListener;
                        boolean listenerClickJavaLangObjectNull = (click!= null);
                if (listenerClickJavaLangObjectNull) {
                    click.onClick(view);
                }
                break;
            }
            case 3: {
                // listener.click()
                        android.view.View.OnClickListener click = this.clickListener;
                        boolean listenerClickJavaLangObjectNull = (click!= null);
                if (listenerClickJavaLangObjectNull) {
                    click.onClick(view);
                }
                break;
            }
            case 4: {
                // listener.click()
                        android.view.View.OnClickListener click = this.clickListener;
                        boolean listenerClickJavaLangObjectNull = (click!= null);
                if (listenerClickJavaLangObjectNull) {
                    click.onClick(view);
                }
                break;
            }
            case 5: {
                // listener.click()
                        android.view.View.OnClickListener click = this.clickListener;
                        boolean listenerClickJavaLangObjectNull = (click!= null);
                if (listenerClickJavaLangObjectNull) {
                    click.onClick(view);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
