package com.solvotix.database.schema;

/**
 * 表建立
 * @param <T> Object
 */
public interface TableSource<T> extends TableProvider<T> {


}
