package com.drarovan.windowing_system.clipboard;

import com.drarovan.windowing_system.Display;

/**
 * The special version of clipboarded data that knows about an empty clipboard.
 */
class EmptyClipboardContents extends ClipboardContents{
    EmptyClipboardContents(Display aDisplay) {
        super(aDisplay);
    }

    /**
     * Empty contents must stay empty, so adding objects or object providers always throws.
     */
    @Override
    public void addLocalObject(Object aObject) {
        throw new IllegalStateException();
    }

    @Override
    public void addLocalObjectProvider(LocalObjectProvider<?> aObjectProvider) {
        throw new IllegalStateException();
    }
}
