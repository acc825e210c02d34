/*
 * Pairs an original data source with its converted form. When the converted form is not there yet,
 * the caller asks the converter to insert it once conversion is done.
 */
package com.drarovan.base.insert_actions;

import com.drarovan.base.async.AsyncTaskCompletedListener;

public interface DataSourceConverter {
    DataSource getOriginalDataSource();

    DataSource getConvertedDataSource();

    void insertWhenConversionIsDone(InsertionPoint desiredInsertionPoint, int insertModifierMask, AsyncTaskCompletedListener asyncListener);

    void convertedDataSourceWasInserted(InsertionPoint actualInsertionPoint);
}
