/*
 * Wraps a string supplier as a read-only, unobservable string value. The text is fetched afresh on
 * every getValue call, so it follows whatever the supplier returns at that moment. Constructors
 * chain down to the supplier form. The name-based ones look the text up in a localization
 * provider, which defaults to the GUIApplication instance, and the mustBePresent flag defaults to
 * true.
 */
package com.drarovan.widget.util;

import com.drarovan.base.localization.LocalizationProvider;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.StringValue;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.widget.base.GUIApplication;

import java.util.function.Function;
import java.util.function.Supplier;

public class LocalizedStringValue implements StringValue {

    public Supplier<String> getLocalizedTextSupplier() {
        return mLocalizedTextSupplier;
    }

    public boolean mustBePresent() {
        return mMustBePresent;
    }

    @Override
    public String getValue() {
        return mLocalizedTextSupplier.get();
    }

    @Override
    public boolean isSettable() {
        return false;
    }

    @Override
    public void setValue(final String value) {
        // This always throws, to match isSettable returning false.
        throw new IllegalStateException();
    }

    @Override
    public boolean isObservable() {
        return false;
    }

    /**
     * Listeners are ignored, since the value reports itself as not observable and fires no events.
     */
    @Override
    public void addListener(final EventListener<? super ValueChangedEvent<String>> listener) {

    }

    @Override
    public void removeListener(final EventListener<? super ValueChangedEvent<String>> listener) {

    }

    @Override
    public StringValue transform(final Function<String, String> function) {

        // The composition is lazy: the function is applied to the supplier's current text on each
        // read, and the flag is carried over.
        return new LocalizedStringValue(() -> function.apply(mLocalizedTextSupplier.get()), mMustBePresent);
    }


    public LocalizedStringValue(Supplier<String> localizedTextSupplier, boolean mustBePresent) {

        mLocalizedTextSupplier = localizedTextSupplier;
        mMustBePresent = mustBePresent;
    }

    public LocalizedStringValue(Supplier<String> localizedTextSupplier) {

        this(localizedTextSupplier, true);
    }


    public LocalizedStringValue(LocalizationProvider localizationProvider, String localizedTextName, boolean mustBePresent) {

        // The flag is used twice: it is passed to the provider lookup and also stored on the
        // value.
        this(() -> localizationProvider.getLocalizedText(localizedTextName, mustBePresent), mustBePresent);
    }

    public LocalizedStringValue(LocalizationProvider localizationProvider, String localizedTextName) {

        this(localizationProvider, localizedTextName, true);
    }

    public LocalizedStringValue(String localizedTextName, boolean mustBePresent) {

        this(GUIApplication.getInstance(), localizedTextName, mustBePresent);
    }

    public LocalizedStringValue(String localizedTextName) {

        this(GUIApplication.getInstance(), localizedTextName);
    }

    private final Supplier<String> mLocalizedTextSupplier;
    private final boolean mMustBePresent;
}
