/*
 * Holds the views of a gift panel with two radio tabs, two tab strips, a pager, a refreshable list
 * and divider lines. It also holds two bindable values, recordSelected and tabIndex. A subclass
 * supplies the views through the constructor and implements the two setters, which decide which
 * list, tab strip, line and background are shown.
 */
package com.example.component_common.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.solvotix.common.component.base.view.LoadMoreRecyclerView;
import com.solvotix.common.component.base.view.SuperSwipeRefreshLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class GiftPanelBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * Record and receive tabs are separate RadioButtons inside tabGroup; the subclass decides which
   * found view goes to which field.
   */
  @NonNull
  public final RadioButton giftRecordTab;

  @NonNull
  public final RadioButton giftReceiveTab;

  @NonNull
  public final LoadMoreRecyclerView giftList;

  @NonNull
  public final RadioGroup tabGroup;

  @NonNull
  public final SuperSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TabLayout receiveTabLayout;

  @NonNull
  public final TabLayout recordTabLayout;

  @NonNull
  public final TextView peopleNumberText;

  @NonNull
  public final TextView gradeText;

  @NonNull
  public final ViewPager giftPager;

  @NonNull
  public final View topLine;

  @NonNull
  public final View bottomLine;

  /**
   * Chooses between the gift list and the empty placeholder once the subclass rebinds; it is
   * written only through setRecordSelected in the subclass.
   */
  @Bindable
  protected boolean recordSelected;

  /**
   * Zero means the first tab; any other value, negative included, counts as a later tab in the
   * subclass's bindings.
   */
  @Bindable
  protected int tabIndex;

  /**
   * The constructor's parameter order differs from the field order (tabGroup comes after
   * giftList). Callers must follow this signature exactly.
   */
  protected GiftPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerLayout, RadioButton giftRecordTab, RadioButton giftReceiveTab,
      LoadMoreRecyclerView giftList, RadioGroup tabGroup, SuperSwipeRefreshLayout swipeRefresh,
      TabLayout receiveTabLayout, TabLayout recordTabLayout, TextView peopleNumberText,
      TextView gradeText, ViewPager giftPager, View topLine, View bottomLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.giftRecordTab = giftRecordTab;
    this.giftReceiveTab = giftReceiveTab;
    this.giftList = giftList;
    this.tabGroup = tabGroup;
    this.swipeRefresh = swipeRefresh;
    this.receiveTabLayout = receiveTabLayout;
    this.recordTabLayout = recordTabLayout;
    this.peopleNumberText = peopleNumberText;
    this.gradeText = gradeText;
    this.giftPager = giftPager;
    this.topLine = topLine;
    this.bottomLine = bottomLine;
  }

  /**
   * Implementations store the value, flag it dirty and request a rebind; the views change only
   * when the bindings next run.
   */
  public abstract void setRecordSelected(boolean recordSelected);

  public abstract void setTabIndex(int tabIndex);
}
