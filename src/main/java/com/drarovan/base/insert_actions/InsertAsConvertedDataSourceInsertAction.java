/*
 * Builds insert actions for a source that is inserted in converted form. If the converted source
 * already exists, create asks the insertion point for its own action and wraps it so that it
 * appears as an action of the original source. If it does not exist yet, create returns this class
 * instead. At insert time this class inserts the converted source if it is there by then;
 * otherwise it hands the insertion point, mask and listener to the converter to finish later.
 * SimpleDataSourceConverter adapts a fixed original and converted pair to the converter interface.
 */
package com.drarovan.base.insert_actions;

import com.drarovan.base.async.AsyncTaskCompletedListener;

import java.util.Objects;

import static com.drarovan.projects.BaseInsertActionsProject.nick;

public class InsertAsConvertedDataSourceInsertAction<DataSourceType extends DataSource> extends InsertActionWithoutResult {
    public static InsertActionWithoutResult create(InsertionPoint<?> insertionPoint, DataSourceConverter dataSourceConverter, int insertModifierMask) {
        final DataSource finalDataSource = dataSourceConverter.getConvertedDataSource();
        if (finalDataSource != null) {
            // A null action means the point offers no way to insert the converted source, so
            // create returns null as well. The action's point can differ from the one passed in,
            // which is why the wrapper is built with action.getInsertionPoint().
            final InsertAction action = insertionPoint.getInsertAction(finalDataSource, insertModifierMask);
            if (action == null) {
                return null;
            }

            // The wrapper reports the original data source and the given mask, while its preview
            // and insert run the converted source's action. willDoSomethingOnInsert keeps the base
            // default of true.
            return new InsertActionWithoutResult(dataSourceConverter.getOriginalDataSource(), action.getInsertionPoint(), insertModifierMask) {
                @Override
                public boolean canBePreviewed() {
                    return action.canBePreviewed();
                }

                @Override
                protected void doPreviewInsert() throws InsertNotPossibleException {
                    action.previewInsert();
                }

                @Override
                protected void doInsert(AsyncTaskCompletedListener asyncListener) {
                    action.insert(asyncListener);
                }
            };
        }

        return new InsertAsConvertedDataSourceInsertAction<>(insertionPoint, dataSourceConverter, insertModifierMask);
    }

    public static InsertActionWithoutResult create(InsertionPoint<?> insertionPoint,
                                                   DataSource originalDataSource, DataSource finalDataSource,
                                                   int insertModifierMask) {
        // When finalDataSource is not null, the other create takes its wrapping path, so the
        // converter's two empty callbacks are not reached through the returned wrapper.
        return create(insertionPoint,
                new SimpleDataSourceConverter(originalDataSource, finalDataSource),
                insertModifierMask);
    }

    private InsertAsConvertedDataSourceInsertAction(InsertionPoint<?> insertionPoint,
                                                    DataSourceConverter dataSourceConverter,
                                                    int insertModifierMask) {
        super(dataSourceConverter.getOriginalDataSource(), insertionPoint, insertModifierMask);

        mDataSourceConverter = dataSourceConverter;
    }

    /**
     * Converter over a pair whose conversion is already done, so it has no work to do when
     * conversion finishes or after an insert.
     */
    private static class SimpleDataSourceConverter implements DataSourceConverter {
        public SimpleDataSourceConverter(DataSource origDataSource, DataSource convertedDataSource) {
            assert nick(origDataSource != null);
            assert nick(convertedDataSource != null);

            mOrigDataSource = origDataSource;
            mConvertedDataSource = convertedDataSource;
        }

        @Override
        public boolean equals(Object obj) {
            // Two converters are equal when both their original and converted sources are equal.
            if (obj == this)
                return true;

            if (obj == null || obj.getClass() != getClass())
                return false;

            SimpleDataSourceConverter other = (SimpleDataSourceConverter) obj;
            return Objects.equals(mOrigDataSource, other.mOrigDataSource) &&
                    Objects.equals(mConvertedDataSource, other.mConvertedDataSource);
        }

        @Override
        public void insertWhenConversionIsDone(InsertionPoint desiredInsertionPoint, int insertModifierMask, AsyncTaskCompletedListener asyncListener) {
        }

        @Override
        public DataSource getOriginalDataSource() {
            return mOrigDataSource;
        }

        @Override
        public DataSource getConvertedDataSource() {
            return mConvertedDataSource;
        }

        @Override
        public void convertedDataSourceWasInserted(InsertionPoint actualInsertionPoint) {
        }

        private final DataSource mOrigDataSource;
        private final DataSource mConvertedDataSource;
    }

    @Override
    protected void doInsert(AsyncTaskCompletedListener asyncListener) {
        // The converter is asked again at insert time, so a conversion that finished after create
        // is inserted directly. If it is still missing, the converter receives the point, mask and
        // listener and is left to insert once conversion is done.
        final DataSource finalDataSource = mDataSourceConverter.getConvertedDataSource();
        if (finalDataSource != null) {
            getInsertionPoint().insertIfPossible(finalDataSource, getInsertModifierMask(), asyncListener);
        } else {
            mDataSourceConverter.insertWhenConversionIsDone(getInsertionPoint(), getInsertModifierMask(), asyncListener);
        }
    }

    private final DataSourceConverter mDataSourceConverter;
}
