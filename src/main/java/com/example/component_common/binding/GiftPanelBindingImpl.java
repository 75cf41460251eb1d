/*
 * Binds the gift panel's views to recordSelected and tabIndex. Each setter stores its value, sets
 * its own dirty bit (0x1 or 0x2) and requests a rebind. executeBindings then snapshots and clears
 * the flags and updates two independent groups of views. Flag 0x4 means a full invalidate and
 * feeds both groups, so the first pass after construction sets every view. All flag reads and
 * writes share the object's monitor.
 */
package com.example.component_common.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.solvotix.common.component.base.view.EmptyLayout;
import com.example.component_common.BR;
import com.example.component_common.R;

public class GiftPanelBindingImpl extends GiftPanelBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Slots 7 to 14 are found by id; slots 0 to 6 are views without an entry here, which the
   * constructor reads directly, giving 15 slots.
   */
  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    viewsWithIds.put(R.id.rg_gift_tip, 7);
    viewsWithIds.put(R.id.rb_live_receive_gift, 8);
    viewsWithIds.put(R.id.rb_live_gift_record, 9);
    viewsWithIds.put(R.id.cl_live_receive_gift_container, 10);
    viewsWithIds.put(R.id.vp_gift, 11);
    viewsWithIds.put(R.id.swipe_refresh_layout, 12);
    viewsWithIds.put(R.id.tv_live_grade, 13);
    viewsWithIds.put(R.id.tv_live_gift_people_number, 14);
  }
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  private final EmptyLayout emptyLayout;
  private long dirtyFlags = -1;

  public GiftPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
  }
  private GiftPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows GiftPanelBinding's constructor: slot 10 is the container, slots 9 and
    // 8 are the record and receive tabs, 5 the list, 2 and 3 the receive and record tab strips, 1
    // and 4 the top and bottom lines.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (android.widget.RadioButton) bindings[9]
        , (android.widget.RadioButton) bindings[8]
        , (com.solvotix.common.component.base.view.LoadMoreRecyclerView) bindings[5]
        , (android.widget.RadioGroup) bindings[7]
        , (com.solvotix.common.component.base.view.SuperSwipeRefreshLayout) bindings[12]
        , (com.google.android.material.tabs.TabLayout) bindings[2]
        , (com.google.android.material.tabs.TabLayout) bindings[3]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[13]
        , (androidx.viewpager.widget.ViewPager) bindings[11]
        , (android.view.View) bindings[1]
        , (android.view.View) bindings[4]
        );
    // The root, the empty layout (slot 6), the list, both tab strips and both lines have their
    // tags reset to null once mapped. These are the views executeBindings writes to.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.emptyLayout = (com.solvotix.common.component.base.view.EmptyLayout) bindings[6];
    this.emptyLayout.setTag(null);
    this.giftList.setTag(null);
    this.receiveTabLayout.setTag(null);
    this.recordTabLayout.setTag(null);
    this.topLine.setTag(null);
    this.bottomLine.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is tested by both the 0x5 and the 0x6 masks, so a full invalidate refreshes the list
      // and the tab views together.
      dirtyFlags = 0x4L ;
    }
    requestRebind();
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

  /**
   * The casts unbox the value, so passing null for recordSelected or tabIndex throws
   * NullPointerException. An unknown id returns false and changes nothing.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.recordSelected == variableId) {
      setRecordSelected((boolean) variable);
    }
    else if (BR.tabIndex == variableId) {
      setTabIndex((int) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * Bit 0x1 limits the next pass to the empty layout and the list.
   */
  @Override
  public void setRecordSelected(boolean recordSelected) {
    this.recordSelected = recordSelected;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.recordSelected);
    super.requestRebind();
  }
  /**
   * Bit 0x2 limits the next pass to the background, tab strips and lines.
   */
  @Override
  public void setTabIndex(int tabIndex) {
    this.tabIndex = tabIndex;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.tabIndex);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean recordSelected = this.recordSelected;
    int tabIndex = this.tabIndex;
    // Stays VISIBLE unless a later tab is selected; it drives both the receive tab strip and the
    // bottom line.
    int lineVisibility = View.VISIBLE;
    int emptyLayoutVisibility;
    int giftListVisibility;
    int recordTabLayoutVisibility;
    int topLineColor;
    Drawable rootLayoutBackground;

    // The 0x5 mask is true after setRecordSelected or a full invalidate. With recordSelected true,
    // the empty layout becomes GONE and the list VISIBLE; with false, the reverse.
    if ((dirtyFlags & 0x5L) != 0) {
        if((dirtyFlags & 0x5L) != 0) {
          if(recordSelected) {
                dirtyFlags |= 0x1000L;
                dirtyFlags |= 0x4000L;
          }
          else {
                dirtyFlags |= 0x800L;
                dirtyFlags |= 0x2000L;
          }
        }
        emptyLayoutVisibility = ((recordSelected) ? (View.GONE) : (View.VISIBLE));
        giftListVisibility = ((recordSelected) ? (View.VISIBLE) : (View.GONE));
    }
    else {
        // These zeros are never applied, because the block that sets the views uses the same 0x5
        // mask.
        emptyLayoutVisibility = 0;
        giftListVisibility = 0;
    }

    // The 0x6 mask is true after setTabIndex or a full invalidate. For tabIndex 2: firstTab is
    // false, the record strip is VISIBLE, the receive strip and bottom line are INVISIBLE, the top
    // line uses line_e6ececec and the root uses gift_white_bg.
    if ((dirtyFlags & 0x6L) != 0) {
        boolean firstTab = tabIndex == 0;
        if((dirtyFlags & 0x6L) != 0) {
          if(firstTab) {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x100L;
                dirtyFlags |= 0x400L;
          }
          else {
                dirtyFlags |= 0x8L;
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x80L;
                dirtyFlags |= 0x200L;
          }
        }
        // the first tab hides the record tab strip and uses the gift_bg background
        recordTabLayoutVisibility = ((firstTab) ? (View.INVISIBLE) : (View.VISIBLE));
        // Reads the color through the top line view's context; the value is turned into a drawable
        // only when it is applied.
        topLineColor = ((firstTab) ? ViewDataBinding.getColorFromResource(topLine, R.color.line_282020) : ViewDataBinding.getColorFromResource(topLine, R.color.line_e6ececec));
        if (!firstTab) {
            lineVisibility = View.INVISIBLE;
        }
        rootLayoutBackground = ViewDataBinding.getDrawableFromResource(rootLayout, (firstTab) ? (R.drawable.gift_bg) : (R.drawable.gift_white_bg));
    }
    else {
        rootLayoutBackground = null;
        topLineColor = 0;
        recordTabLayoutVisibility = 0;
    }

    // Writes the tab group only when its bit was set, so a recordSelected change leaves the
    // background and lines untouched.
    if ((dirtyFlags & 0x6L) != 0) {

      ViewBindingAdapter.setBackground(this.rootLayout, rootLayoutBackground);
      this.receiveTabLayout.setVisibility(lineVisibility);
      this.recordTabLayout.setVisibility(recordTabLayoutVisibility);
      ViewBindingAdapter.setBackground(this.topLine, Converters.convertColorToDrawable(topLineColor));
      this.bottomLine.setVisibility(lineVisibility);
    }
    // Under the 0x5 mask exactly one of the empty layout and the list is visible, never both.
    if ((dirtyFlags & 0x5L) != 0) {

      this.emptyLayout.setVisibility(emptyLayoutVisibility);
      this.giftList.setVisibility(giftListVisibility);
    }
  }
}
