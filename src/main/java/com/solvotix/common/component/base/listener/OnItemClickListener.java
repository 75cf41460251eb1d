package com.solvotix.common.component.base.listener;

/**
 * The adapters' item click listener under its listener-package name.
 */
public interface OnItemClickListener<T> extends com.solvotix.common.component.base.adapter.OnItemClickListener<T> {
}
