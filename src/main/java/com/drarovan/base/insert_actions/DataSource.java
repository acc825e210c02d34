/*
 * Contract for something that can be inserted at an InsertionPoint. Most members have defaults:
 * descriptions come from DescriptionProvider, possible modifiers from
 * QueryPossibleInsertModifiers, the insertion point is used unchanged, and the insert hooks do
 * nothing. InsertAction.insert calls beforeInsert and afterInsert around each insert.
 */
package com.drarovan.base.insert_actions;

import com.drarovan.base.descriptions.Describable;
import com.drarovan.base.descriptions.DescribableActionType;
import com.drarovan.base.descriptions.DescriptionProvider;

public interface DataSource extends Describable {
    default DescriptionProvider getDescriptionProviderForAction(DescribableActionType descAction) {
        return DescriptionProvider.getForUseCase(this, descAction, true);
    }

    boolean isValid();

    default InsertionPoint<? extends DataSource> getRedirectedInsertionPoint(InsertionPoint<? extends DataSource> insertionPoint) {
        return insertionPoint;
    }

    default int getPossibleModifiers(InsertionPoint insertionPoint) {
        return QueryPossibleInsertModifiers.queryPossibleModifiers(this, insertionPoint);
    }

    /**
     * Returns the COPY mask only when the source asks to copy by default and COPY is among the
     * possible modifiers. For example, if the flag is set but the possible modifiers lack COPY,
     * the result is 0.
     */
    default int getDefaultModifiers(InsertionPoint insertionPoint, int possibleModifiers) {
        return shouldCopyAsDefaultAction() && InsertModifier.COPY.isSet(possibleModifiers)
                ? InsertModifier.COPY.getMask()
                : 0;
    }

    default DescriptionProvider getInsertModifierObjectDescription(InsertModifier insertModifier, int insertModifiers) {
        return insertModifier.getDescriptionProvider();
    }

    default Describable getInverseInsertModifierDescribable(InsertModifier insertModifier, int insertModifiers) {
        return insertModifier.getInverseDescribable();
    }

    boolean shouldCopyAsDefaultAction();

    void setShouldCopyAsDefaultAction(boolean shouldCopyAsDefaultAction);

    default boolean isExternalDataSource() {
        return false;
    }

    default String getAdditionalDescription() {
        return "";
    }

    default void beforeInsert(InsertAction insertAction) {
    }

    default void afterInsert(InsertAction insertAction) {
    }

}
