package com.solvotix.common.component.base.listener;

/**
 * The adapters' item child click listener under its listener-package name.
 */
public interface OnItemChildClickListener<T> extends com.solvotix.common.component.base.adapter.OnItemChildClickListener<T> {
}
