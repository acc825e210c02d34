/*
 * Presents an enum-typed Value as a BooleanValue: reads are true only when the enum value equals
 * the item chosen for true, and writes store one of the two chosen items. Listeners here receive
 * changes relayed from the enum value, which is subscribed to only while at least one listener is
 * attached.
 */
package com.drarovan.base.values.adapt;

import com.drarovan.base.values.BooleanValue;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.Value;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.base.values.ValueChangedListener;

/**
 * Converts an Enum Attribute into a BooleanValue for use in UI
 */
public class EnumAsBooleanValue<EnumType> extends ValueChangedEventListenerList<Boolean> implements BooleanValue {
    public EnumAsBooleanValue(final Value<EnumType> enumAttribute, final EnumType enumItemThatRepresentsFalse,
        final EnumType enumItemThatRepresentsTrue) {
        mEnumAttribute = enumAttribute;
        mEnumItemThatRepresentsFalse = enumItemThatRepresentsFalse;
        mEnumItemThatRepresentsTrue = enumItemThatRepresentsTrue;
    }

    // BooleanValue
    @Override
    public boolean getBoolValue() {
        // Any item other than the true item reads as false, not just the false item; with items A
        // for false, B for true and a third item C, a value of C gives false.
        return mEnumAttribute.getValue().equals(mEnumItemThatRepresentsTrue);
    }

    // BooleanValue
    @Override
    public void setBoolValue(final boolean value) {
        // A write always stores exactly one of the two chosen items.
        mEnumAttribute.setValue(value ? mEnumItemThatRepresentsTrue : mEnumItemThatRepresentsFalse);
    }

    // ObjectValue
    @Override
    public Boolean getValue() {
        return getBoolValue();
    }

    // ObjectValue
    @Override
    public void setValue(final Boolean value) {
        setBoolValue(value);
    }

    // Value
    @Override
    public boolean isSettable() {
        return mEnumAttribute.isSettable();
    }

    // Value
    @Override
    public boolean isObservable() {
        return mEnumAttribute.isObservable();
    }

    // Value
    @Override
    public void addListener(final EventListener<? super ValueChangedEvent<Boolean>> eventListener) {
        // Only the first listener hooks the enum value, so it holds one subscription however many
        // listeners attach here.
        if (!hasListeners()) {
            mEnumAttribute.addListener(mEnumListener);
        }

        super.addListener(eventListener);
    }

    // Value
    @Override
    public void removeListener(final EventListener<? super ValueChangedEvent<Boolean>> eventListener) {
        super.removeListener(eventListener);

        // Unhook from the enum value once the last listener is gone.
        if (!hasListeners()) {
            mEnumAttribute.removeListener(mEnumListener);
        }
    }

    private ValueChangedListener<EnumType> mEnumListener = (event -> {
            // Old and new enum values are mapped to booleans by the same equality test as
            // getBoolValue.
            final boolean oldValue = event.getOldValue().equals(this.mEnumItemThatRepresentsTrue);
            final boolean newValue = event.getNewValue().equals(this.mEnumItemThatRepresentsTrue);

            fireValueChanged(this, newValue, oldValue);
        });

    private Value<EnumType> mEnumAttribute;
    private EnumType mEnumItemThatRepresentsFalse;
    private EnumType mEnumItemThatRepresentsTrue;
}
