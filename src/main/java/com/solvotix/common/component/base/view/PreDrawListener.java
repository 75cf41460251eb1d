/*
 * Abstract pre-draw callback base that adds nothing to ViewTreeObserver.OnPreDrawListener.
 */
package com.solvotix.common.component.base.view;

import android.view.ViewTreeObserver;

abstract class PreDrawListener implements ViewTreeObserver.OnPreDrawListener { }
