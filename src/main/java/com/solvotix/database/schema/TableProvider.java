package com.solvotix.database.schema;

/**
 * 表建立的处理
 * @param <T> Objects
 */
public interface TableProvider<T> {


}
