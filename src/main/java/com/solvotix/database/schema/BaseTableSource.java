/*
 * Holds the table definitions a subclass builds and returns them through getTables.
 */
package com.solvotix.database.schema;

import com.solvotix.database.dao.TableDef;

public abstract class BaseTableSource<T> implements TableSource<T> {

	protected TableDef[] tables;
	
	public TableDef[] getTables() {
		return tables;
	}

}
