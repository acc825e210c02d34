package com.drarovan.widget.complex;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.Value;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.widget.base.CellWidget;
import com.drarovan.widget.complex.iface.IFileEntryWidgetBase;

import java.util.HashMap;

/**
 * File entry widget for choosing a file or a directory.<br>
 * <br>
 * Holds the widget's properties; listeners for each property are kept in
 * static maps keyed by widget instance and dropped on dispose.
 */
public abstract class FileEntryWidgetBase extends CellWidget implements IFileEntryWidgetBase {

    /**
     * Leaves every property at its field default: empty strings, and false for the flags except
     * show full path, which starts true. initFileEntryWidgetProperties sets the title and
     * directory mode afterwards.
     */
    protected FileEntryWidgetBase() {
    }

    /**
     * Assigns the fields directly instead of going through the doSet methods, so no change
     * callback or listener fires and the title is not checked for null. Use it only for initial
     * values; a later call would change state without notifying anyone.
     */
    protected final void initFileEntryWidgetProperties(final String title, final boolean shouldSelectDirectories) {
        this.mTitle = title;
        this.mShouldSelectDirectories = shouldSelectDirectories;
    }

    @Override
    public void dispose() {
        // Disposing twice is caught only when assertions are enabled. Otherwise the map removals
        // below run again and have no effect.
        assert ComplexWidgetsModule.check(!hasBeenDisposed());
        // The static maps hold each widget as a strong key, so without these removals a disposed
        // widget with listeners would stay reachable as long as the class is loaded. Each map is
        // created lazily on the first add, hence the null checks.
        if (gTitleListenersMap != null) gTitleListenersMap.remove(this);
        if (gFilePathListenersMap != null) gFilePathListenersMap.remove(this);
        if (gDisplayedFilePathListenersMap != null) gDisplayedFilePathListenersMap.remove(this);
        if (gNoFilesSelectedTextListenersMap != null) gNoFilesSelectedTextListenersMap.remove(this);
        if (gShouldSelectDirectoriesListenersMap != null) gShouldSelectDirectoriesListenersMap.remove(this);
        if (gCanTypeFilePathListenersMap != null) gCanTypeFilePathListenersMap.remove(this);
        if (gShowFullPathListenersMap != null) gShowFullPathListenersMap.remove(this);
        // Listener entries are dropped before the superclass disposes, so no listener list remains
        // mapped to a disposed widget.
        super.dispose();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public FileEntryWidget clone() {
        // The cast requires the runtime object to be a FileEntryWidget. Another subclass of this
        // base would throw ClassCastException here.
        return new ObjectCloner().cloneObject((FileEntryWidget) this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public FileEntryWidgetClass<? extends FileEntryWidget> getDefinition() {
        // Every instance returns the same shared class definition, which the attribute getters
        // below use to look up each attribute's definition.
        return FileEntryWidgetClass.CLASS_DEFINITION;
    }

    /**
     * Getter property "Title"
     */
    @Override
    public StringAttribute getTitleAttribute() {
        // A new StringAttribute wrapper is built on every call, so callers should not rely on
        // getting the same object back.
        assert checkIsObjectManagerThread();
        return new StringAttribute(this, getDefinition().getTitleAttributeDefinition());
    }

    /**
     * Getter property "Title" Title to display
     */
    @Override
    public String getTitle() {
        assert checkIsObjectManagerThread();
        return mTitle;
    } // getTitle

    /**
     * Setter property "Title"
     *
     * @param value - the new value
     */
    @Override
    public void setTitle(final String value) {
        assert checkIsObjectManagerThread();
        // Unlike setFilePath, the title has no automation path and always goes straight to
        // doSetTitle.
        doSetTitle(value);
    }

    /**
     * Stores the new value and, if it differs from the old one, calls the
     * change callback and notifies the listeners of this property
     *
     * @param value - the new value
     */
    protected void doSetTitle(final String value) {
        assert checkIsObjectManagerThread();
        // With assertions off, a null value is not rejected here. It fails with
        // NullPointerException on the equals call below, before any state changes.
        assert (value != null);
        // Setting an equal string is a no-op, with no callback and no event. The comparison uses
        // equals, so a distinct String with the same characters counts as unchanged.
        if (!value.equals(mTitle)) {
            final String _oldValue = mTitle;
            // The field is updated before the callback and the listeners run. Both therefore see
            // the new value through getTitle and receive the old one as an argument.
            mTitle = value;
            // The subclass hook runs before listeners are notified, so anything it changes is
            // already in place when they get the event.
            titleChanged(_oldValue);
            if (gTitleListenersMap != null) {
                final ValueChangedEventListenerList<String> _listeners = gTitleListenersMap.get(this);
                if (_listeners != null) {
                    // The attribute wrapper is built only when this widget has listeners for the
                    // property.
                    final StringAttribute _attribute = getTitleAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    } // doSetTitle

    /**
     * Callback which gets called whenever this property is modified
     *
     * @param oldValue - the property's old value
     */
    protected void titleChanged(final String oldValue) {
        // Empty hook for subclasses to override. The base version does nothing beyond the thread
        // assertion.
        assert checkIsObjectManagerThread();
    }

    /**
     * Adds a listener to be notified whenever the property "Title" changes
     */
    @Override
    public void addTitleListener(
            final EventListener<? super ValueChangedEvent<String>> listener) {
        // A null listener and a disposed widget are rejected only when assertions are enabled.
        // Adding to a disposed widget would put it back into the static map after dispose cleared
        // it, and nothing would remove it again.
        assert (ComplexWidgetsModule.check(listener != null));
        assert checkIsObjectManagerThread();
        assert ComplexWidgetsModule.check(!hasBeenDisposed());
        // The map is shared by all instances and created on first use. It is never reset to null
        // afterwards.
        if (gTitleListenersMap == null)
            gTitleListenersMap = new HashMap<FileEntryWidgetBase, ValueChangedEventListenerList<String>>();
        ValueChangedEventListenerList<String> _listeners = gTitleListenersMap.get(this);
        // Each widget gets its own list the first time a listener is added for it.
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<String>();
            gTitleListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    } // addTitleListener

    /**
     * Removes the specified listener previously added with addTitleListener
     */
    @Override
    public void removeTitleListener(
            final EventListener<? super ValueChangedEvent<String>> listener) {
        assert checkIsObjectManagerThread();
        // Removing before any listener was ever added is treated as a caller error under
        // assertions. Without them, the early return below tolerates it.
        assert ComplexWidgetsModule
                .check(gTitleListenersMap != null);
        if (gTitleListenersMap == null) return;
        final ValueChangedEventListenerList<String> _listeners = gTitleListenersMap.get(this);
        if (_listeners != null) {
            _listeners.removeListener(listener);
            // Dropping the empty list removes the widget key, so a widget whose listeners have all
            // been removed is no longer held by the static map.
            if (_listeners.getListenerCount() == 0) gTitleListenersMap.remove(this);
        }
    } // removeTitleListener

    /**
     * There is one map per property, static and shared across every instance, keyed by widget.
     * These are plain HashMaps with no locking. Access relies on every caller being on the object
     * manager thread, which each method asserts.
     */
    private static HashMap<FileEntryWidgetBase, ValueChangedEventListenerList<String>> gTitleListenersMap;
    /**
     * Off-line property to put static attribute "Title" value
     */
    protected String mTitle = "";
    /**
     * Same lifecycle as gTitleListenersMap: created lazily, a per-widget entry added on the first
     * listener, and that entry removed on the last removal or on dispose.
     */
    private static HashMap<FileEntryWidgetBase, ValueChangedEventListenerList<String>> gFilePathListenersMap;

    /**
     * Getter property "File path"
     */
    @Override
    public StringAttribute getFilePathAttribute() {
        assert checkIsObjectManagerThread();
        return new StringAttribute(this, getDefinition().getFilePathAttributeDefinition());
    }

    /**
     * Getter property "File path" currently selected file path
     */
    @Override
    public String getFilePath() {
        assert checkIsObjectManagerThread();
        return mFilePath;
    } // getFilePath

    /**
     * Setter property "File path"
     *
     * @param value - the new value
     */
    @Override
    public void setFilePath(final String value) {
        assert checkIsObjectManagerThread();
        // When the file path is bound to an automated value under the key "file_path", the write
        // goes to that value instead of the field. Whether mFilePath then changes depends on that
        // value, not on this method.
        final Value _automatedValue = getAutomatedValue("file_path");
        if (_automatedValue != null) {
            // A non-settable automated value makes this call a silent no-op: the field stays
            // unchanged and no listener fires.
            if (_automatedValue.isSettable()) _automatedValue.setValue(value);
        } else {
            // Without automation, the path is stored directly with the same equality check and
            // notification order as the other properties.
            doSetFilePath(value);
        }
    }

    /**
     * Stores the new value and, if it differs from the old one, calls the
     * change callback and notifies the listeners of this property
     *
     * @param value - the new value
     */
    protected void doSetFilePath(final String value) {
        assert checkIsObjectManagerThread();
        assert (value != null);
        // Same rules as doSetTitle. An equal string changes nothing, a null value fails on this
        // call, and the field is set before the callback and listeners run.
        if (!value.equals(mFilePath)) {
            final String _oldValue = mFilePath;
            mFilePath = value;
            filePathChanged(_oldValue);
            if (gFilePathListenersMap != null) {
                final ValueChangedEventListenerList<String> _listeners = gFilePathListenersMap.get(this);
                if (_listeners != null) {
                    final StringAttribute _attribute = getFilePathAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    } // doSetFilePath

    /**
     * Callback which gets called whenever this property is modified
     *
     * @param oldValue - the property's old value
     */
    protected void filePathChanged(final String oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * Adds a listener to be notified whenever the property "File path" changes
     */
    @Override
    public void addFilePathListener(
            final EventListener<? super ValueChangedEvent<String>> listener) {
        assert (ComplexWidgetsModule.check(listener != null));
        assert checkIsObjectManagerThread();
        assert ComplexWidgetsModule.check(!hasBeenDisposed());
        if (gFilePathListenersMap == null)
            gFilePathListenersMap = new HashMap<FileEntryWidgetBase, ValueChangedEventListenerList<String>>();
        ValueChangedEventListenerList<String> _listeners = gFilePathListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<String>();
            gFilePathListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    } // addFilePathListener

    /**
     * Removes the specified listener previously added with addFilePathListener
     */
    @Override
    public void removeFilePathListener(
            final EventListener<? super ValueChangedEvent<String>> listener) {
        assert checkIsObjectManagerThread();
        assert ComplexWidgetsModule
                .check(gFilePathListenersMap != null);
        if (gFilePathListenersMap == null) return;
        final ValueChangedEventListenerList<String> _listeners = gFilePathListenersMap.get(this);
        if (_listeners != null) {
            _listeners.removeListener(listener);
            // Emptying the list releases this widget from the file path map.
            if (_listeners.getListenerCount() == 0) gFilePathListenersMap.remove(this);
        }
    } // removeFilePathListener

    /**
     * Off-line property to put static attribute "File path" value
     */
    protected String mFilePath = "";
    /**
     * Same per-property static map pattern as gTitleListenersMap.
     */
    private static HashMap<FileEntryWidgetBase, ValueChangedEventListenerList<String>> gDisplayedFilePathListenersMap;

    /**
     * Getter property "Displayed file path"
     */
    @Override
    public StringAttribute getDisplayedFilePathAttribute() {
        assert checkIsObjectManagerThread();
        return new StringAttribute(this, getDefinition().getDisplayedFilePathAttributeDefinition());
    }

    /**
     * Getter property "Displayed file path" string currently displayed in
     * the text field
     */
    @Override
    public String getDisplayedFilePath() {
        assert checkIsObjectManagerThread();
        return mDisplayedFilePath;
    } // getDisplayedFilePath

    /**
     * Setter property "Displayed file path"
     *
     * @param value - the new value
     */
    @Override
    public void setDisplayedFilePath(final String value) {
        assert checkIsObjectManagerThread();
        doSetDisplayedFilePath(value);
    }

    /**
     * Stores the new value and, if it differs from the old one, calls the
     * change callback and notifies the listeners of this property
     *
     * @param value - the new value
     */
    protected void doSetDisplayedFilePath(final String value) {
        assert checkIsObjectManagerThread();
        assert (value != null);
        // Same rules as doSetTitle: an equal string changes nothing and null fails here. The field
        // is updated before the callback, and the callback runs before the listeners.
        if (!value.equals(mDisplayedFilePath)) {
            final String _oldValue = mDisplayedFilePath;
            mDisplayedFilePath = value;
            displayedFilePathChanged(_oldValue);
            if (gDisplayedFilePathListenersMap != null) {
                final ValueChangedEventListenerList<String> _listeners = gDisplayedFilePathListenersMap.get(this);
                if (_listeners != null) {
                    final StringAttribute _attribute = getDisplayedFilePathAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    } // doSetDisplayedFilePath

    /**
     * Callback which gets called whenever this property is modified
     *
     * @param oldValue - the property's old value
     */
    protected void displayedFilePathChanged(final String oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * Adds a listener to be notified whenever the property "Displayed file
     * path" changes
     */
    @Override
    public void addDisplayedFilePathListener(
            final EventListener<? super ValueChangedEvent<String>> listener) {
        assert (ComplexWidgetsModule.check(listener != null));
        assert checkIsObjectManagerThread();
        assert ComplexWidgetsModule.check(!hasBeenDisposed());
        if (gDisplayedFilePathListenersMap == null)
            gDisplayedFilePathListenersMap = new HashMap<FileEntryWidgetBase, ValueChangedEventListenerList<String>>();
        ValueChangedEventListenerList<String> _listeners = gDisplayedFilePathListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<String>();
            gDisplayedFilePathListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    } // addDisplayedFilePathListener

    /**
     * Removes the specified listener previously added with
     * addDisplayedFilePathListener
     */
    @Override
    public void removeDisplayedFilePathListener(
            final EventListener<? super ValueChangedEvent<String>> listener) {
        assert checkIsObjectManagerThread();
        assert ComplexWidgetsModule
                .check(gDisplayedFilePathListenersMap != null);
        if (gDisplayedFilePathListenersMap == null) return;
        final ValueChangedEventListenerList<String> _listeners = gDisplayedFilePathListenersMap.get(this);
        if (_listeners != null) {
            _listeners.removeListener(listener);
            if (_listeners.getListenerCount() == 0)
                gDisplayedFilePathListenersMap.remove(this);
        }
    } // removeDisplayedFilePathListener

    /**
     * Off-line property to put static attribute "Displayed file path" value
     */
    protected String mDisplayedFilePath = "";
    /**
     * Same per-property static map pattern as gTitleListenersMap.
     */
    private static HashMap<FileEntryWidgetBase, ValueChangedEventListenerList<String>> gNoFilesSelectedTextListenersMap;

    /**
     * Getter property "No files selected text"
     */
    @Override
    public StringAttribute getNoFilesSelectedTextAttribute() {
        assert checkIsObjectManagerThread();
        return new StringAttribute(this, getDefinition().getNoFilesSelectedTextAttributeDefinition());
    }

    /**
     * Getter property "No files selected text" the displayed text in the text
     * field when no file is selected
     */
    @Override
    public String getNoFilesSelectedText() {
        assert checkIsObjectManagerThread();
        return mNoFilesSelectedText;
    } // getNoFilesSelectedText

    /**
     * Setter property "No files selected text"
     *
     * @param value - the new value
     */
    @Override
    public void setNoFilesSelectedText(final String value) {
        assert checkIsObjectManagerThread();
        doSetNoFilesSelectedText(value);
    }

    /**
     * Stores the new value and, if it differs from the old one, calls the
     * change callback and notifies the listeners of this property
     *
     * @param value - the new value
     */
    protected void doSetNoFilesSelectedText(final String value) {
        assert checkIsObjectManagerThread();
        assert (value != null);
        // Same rules as doSetTitle: an equal string changes nothing and null fails here. The field
        // is updated before the callback, and the callback runs before the listeners.
        if (!value.equals(mNoFilesSelectedText)) {
            final String _oldValue = mNoFilesSelectedText;
            mNoFilesSelectedText = value;
            noFilesSelectedTextChanged(_oldValue);
            if (gNoFilesSelectedTextListenersMap != null) {
                final ValueChangedEventListenerList<String> _listeners = gNoFilesSelectedTextListenersMap.get(this);
                if (_listeners != null) {
                    final StringAttribute _attribute = getNoFilesSelectedTextAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    } // doSetNoFilesSelectedText

    /**
     * Callback which gets called whenever this property is modified
     *
     * @param oldValue - the property's old value
     */
    protected void noFilesSelectedTextChanged(final String oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * Adds a listener to be notified whenever the property "No files selected
     * text" changes
     */
    @Override
    public void addNoFilesSelectedTextListener(
            final EventListener<? super ValueChangedEvent<String>> listener) {
        assert (ComplexWidgetsModule.check(listener != null));
        assert checkIsObjectManagerThread();
        assert ComplexWidgetsModule.check(!hasBeenDisposed());
        if (gNoFilesSelectedTextListenersMap == null)
            gNoFilesSelectedTextListenersMap = new HashMap<FileEntryWidgetBase, ValueChangedEventListenerList<String>>();
        ValueChangedEventListenerList<String> _listeners = gNoFilesSelectedTextListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<String>();
            gNoFilesSelectedTextListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    } // addNoFilesSelectedTextListener

    /**
     * Removes the specified listener previously added with
     * addNoFilesSelectedTextListener
     */
    @Override
    public void removeNoFilesSelectedTextListener(
            final EventListener<? super ValueChangedEvent<String>> listener) {
        assert checkIsObjectManagerThread();
        assert ComplexWidgetsModule
                .check(gNoFilesSelectedTextListenersMap != null);
        if (gNoFilesSelectedTextListenersMap == null) return;
        final ValueChangedEventListenerList<String> _listeners = gNoFilesSelectedTextListenersMap.get(this);
        if (_listeners != null) {
            _listeners.removeListener(listener);
            if (_listeners.getListenerCount() == 0)
                gNoFilesSelectedTextListenersMap.remove(this);
        }
    } // removeNoFilesSelectedTextListener

    /**
     * Off-line property to put static attribute "No files selected text" value
     */
    protected String mNoFilesSelectedText = "";
    /**
     * Boolean properties use Boolean listener lists, so event values arrive boxed.
     */
    private static HashMap<FileEntryWidgetBase, ValueChangedEventListenerList<Boolean>> gShouldSelectDirectoriesListenersMap;

    /**
     * Getter property "Should select directories"
     */
    @Override
    public BoolAttribute getShouldSelectDirectoriesAttribute() {
        assert checkIsObjectManagerThread();
        return new BoolAttribute(this, getDefinition().getShouldSelectDirectoriesAttributeDefinition());
    }

    /**
     * Getter property "Should select directories" when set, directories are
     * selected instead of files
     */
    @Override
    public boolean shouldSelectDirectories() {
        assert checkIsObjectManagerThread();
        // False until initFileEntryWidgetProperties or a setter changes it.
        return mShouldSelectDirectories;
    } // shouldSelectDirectories

    /**
     * Setter property "Should select directories"
     *
     * @param value - the new value
     */
    @Override
    public void setShouldSelectDirectories(final boolean value) {
        assert checkIsObjectManagerThread();
        doSetShouldSelectDirectories(value);
    }

    /**
     * Stores the new value and, if it differs from the old one, calls the
     * change callback and notifies the listeners of this property
     *
     * @param value - the new value
     */
    protected void doSetShouldSelectDirectories(final boolean value) {
        assert checkIsObjectManagerThread();
        // Primitive comparison, so setting the current value fires nothing. There is no null case
        // for this property.
        if (value != mShouldSelectDirectories) {
            final boolean _oldValue = mShouldSelectDirectories;
            mShouldSelectDirectories = value;
            shouldSelectDirectoriesChanged(_oldValue);
            if (gShouldSelectDirectoriesListenersMap != null) {
                final ValueChangedEventListenerList<Boolean> _listeners = gShouldSelectDirectoriesListenersMap.get(this);
                if (_listeners != null) {
                    final BoolAttribute _attribute = getShouldSelectDirectoriesAttribute();
                    // The new and old values are autoboxed to Boolean to match the list's type
                    // parameter.
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    } // doSetShouldSelectDirectories

    /**
     * Callback which gets called whenever this property is modified
     *
     * @param oldValue - the property's old value
     */
    protected void shouldSelectDirectoriesChanged(final boolean oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * Adds a listener to be notified whenever the property "Should select
     * directories" changes
     */
    @Override
    public void addShouldSelectDirectoriesListener(
            final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert (ComplexWidgetsModule.check(listener != null));
        assert checkIsObjectManagerThread();
        assert ComplexWidgetsModule.check(!hasBeenDisposed());
        if (gShouldSelectDirectoriesListenersMap == null)
            gShouldSelectDirectoriesListenersMap = new HashMap<FileEntryWidgetBase, ValueChangedEventListenerList<Boolean>>();
        ValueChangedEventListenerList<Boolean> _listeners = gShouldSelectDirectoriesListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Boolean>();
            gShouldSelectDirectoriesListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    } // addShouldSelectDirectoriesListener

    /**
     * Removes the specified listener previously added with
     * addShouldSelectDirectoriesListener
     */
    @Override
    public void removeShouldSelectDirectoriesListener(
            final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert checkIsObjectManagerThread();
        assert ComplexWidgetsModule
                .check(gShouldSelectDirectoriesListenersMap != null);
        if (gShouldSelectDirectoriesListenersMap == null) return;
        final ValueChangedEventListenerList<Boolean> _listeners = gShouldSelectDirectoriesListenersMap.get(this);
        if (_listeners != null) {
            _listeners.removeListener(listener);
            if (_listeners.getListenerCount() == 0)
                gShouldSelectDirectoriesListenersMap.remove(this);
        }
    } // removeShouldSelectDirectoriesListener

    /**
     * Off-line property to put static attribute "Should select directories"
     * value
     */
    protected boolean mShouldSelectDirectories = false;
    /**
     * Same per-property static map pattern, with Boolean values.
     */
    private static HashMap<FileEntryWidgetBase, ValueChangedEventListenerList<Boolean>> gCanTypeFilePathListenersMap;

    /**
     * Getter property "Can type file path"
     */
    @Override
    public BoolAttribute getCanTypeFilePathAttribute() {
        assert checkIsObjectManagerThread();
        return new BoolAttribute(this, getDefinition().getCanTypeFilePathAttributeDefinition());
    }

    /**
     * Getter property "Can type file path" enable or disable text input in the
     * text field to manually type text (note that this might lead to valid or
     * invalid file paths)
     */
    @Override
    public boolean canTypeFilePath() {
        assert checkIsObjectManagerThread();
        return mCanTypeFilePath;
    } // canTypeFilePath

    /**
     * Setter property "Can type file path"
     *
     * @param value - the new value
     */
    @Override
    public void setCanTypeFilePath(final boolean value) {
        assert checkIsObjectManagerThread();
        doSetCanTypeFilePath(value);
    }

    /**
     * Stores the new value and, if it differs from the old one, calls the
     * change callback and notifies the listeners of this property
     *
     * @param value - the new value
     */
    protected void doSetCanTypeFilePath(final boolean value) {
        assert checkIsObjectManagerThread();
        // Same rules as doSetShouldSelectDirectories: an unchanged value fires nothing, and the
        // field is set before the callback and listeners.
        if (value != mCanTypeFilePath) {
            final boolean _oldValue = mCanTypeFilePath;
            mCanTypeFilePath = value;
            canTypeFilePathChanged(_oldValue);
            if (gCanTypeFilePathListenersMap != null) {
                final ValueChangedEventListenerList<Boolean> _listeners = gCanTypeFilePathListenersMap.get(this);
                if (_listeners != null) {
                    final BoolAttribute _attribute = getCanTypeFilePathAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    } // doSetCanTypeFilePath

    /**
     * Callback which gets called whenever this property is modified
     *
     * @param oldValue - the property's old value
     */
    protected void canTypeFilePathChanged(final boolean oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * Adds a listener to be notified whenever the property "Can type file path"
     * changes
     */
    @Override
    public void addCanTypeFilePathListener(
            final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert (ComplexWidgetsModule.check(listener != null));
        assert checkIsObjectManagerThread();
        assert ComplexWidgetsModule.check(!hasBeenDisposed());
        if (gCanTypeFilePathListenersMap == null)
            gCanTypeFilePathListenersMap = new HashMap<FileEntryWidgetBase, ValueChangedEventListenerList<Boolean>>();
        ValueChangedEventListenerList<Boolean> _listeners = gCanTypeFilePathListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Boolean>();
            gCanTypeFilePathListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    } // addCanTypeFilePathListener

    /**
     * Removes the specified listener previously added with
     * addCanTypeFilePathListener
     */
    @Override
    public void removeCanTypeFilePathListener(
            final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert checkIsObjectManagerThread();
        assert ComplexWidgetsModule
                .check(gCanTypeFilePathListenersMap != null);
        if (gCanTypeFilePathListenersMap == null) return;
        final ValueChangedEventListenerList<Boolean> _listeners = gCanTypeFilePathListenersMap.get(this);
        if (_listeners != null) {
            _listeners.removeListener(listener);
            if (_listeners.getListenerCount() == 0)
                gCanTypeFilePathListenersMap.remove(this);
        }
    } // removeCanTypeFilePathListener

    /**
     * Off-line property to put static attribute "Can type file path" value
     */
    protected boolean mCanTypeFilePath = false;
    /**
     * Same per-property static map pattern, with Boolean values.
     */
    private static HashMap<FileEntryWidgetBase, ValueChangedEventListenerList<Boolean>> gShowFullPathListenersMap;

    /**
     * Getter property "Show full path"
     */
    @Override
    public BoolAttribute getShowFullPathAttribute() {
        assert checkIsObjectManagerThread();
        return new BoolAttribute(this, getDefinition().getShowFullPathAttributeDefinition());
    }

    /**
     * Getter property "Show full path" if true displays the full path of the
     * selected file
     */
    @Override
    public boolean getShowFullPath() {
        // Defaults to true, unlike the other boolean properties, which default to false.
        assert checkIsObjectManagerThread();
        return mShowFullPath;
    } // getShowFullPath

    /**
     * Setter property "Show full path"
     *
     * @param value - the new value
     */
    @Override
    public void setShowFullPath(final boolean value) {
        assert checkIsObjectManagerThread();
        doSetShowFullPath(value);
    }

    /**
     * Stores the new value and, if it differs from the old one, calls the
     * change callback and notifies the listeners of this property
     *
     * @param value - the new value
     */
    protected void doSetShowFullPath(final boolean value) {
        assert checkIsObjectManagerThread();
        // Same rules as doSetShouldSelectDirectories: an unchanged value fires nothing, and the
        // field is set before the callback and listeners.
        if (value != mShowFullPath) {
            final boolean _oldValue = mShowFullPath;
            mShowFullPath = value;
            showFullPathChanged(_oldValue);
            if (gShowFullPathListenersMap != null) {
                final ValueChangedEventListenerList<Boolean> _listeners = gShowFullPathListenersMap.get(this);
                if (_listeners != null) {
                    final BoolAttribute _attribute = getShowFullPathAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    } // doSetShowFullPath

    /**
     * Callback which gets called whenever this property is modified
     *
     * @param oldValue - the property's old value
     */
    protected void showFullPathChanged(final boolean oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * Adds a listener to be notified whenever the property "Show full path"
     * changes
     */
    @Override
    public void addShowFullPathListener(
            final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert (ComplexWidgetsModule.check(listener != null));
        assert checkIsObjectManagerThread();
        assert ComplexWidgetsModule.check(!hasBeenDisposed());
        if (gShowFullPathListenersMap == null)
            gShowFullPathListenersMap = new HashMap<FileEntryWidgetBase, ValueChangedEventListenerList<Boolean>>();
        ValueChangedEventListenerList<Boolean> _listeners = gShowFullPathListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Boolean>();
            gShowFullPathListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    } // addShowFullPathListener

    /**
     * Removes the specified listener previously added with
     * addShowFullPathListener
     */
    @Override
    public void removeShowFullPathListener(
            final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert checkIsObjectManagerThread();
        assert ComplexWidgetsModule
                .check(gShowFullPathListenersMap != null);
        if (gShowFullPathListenersMap == null) return;
        final ValueChangedEventListenerList<Boolean> _listeners = gShowFullPathListenersMap.get(this);
        if (_listeners != null) {
            _listeners.removeListener(listener);
            if (_listeners.getListenerCount() == 0)
                gShowFullPathListenersMap.remove(this);
        }
    } // removeShowFullPathListener

    /**
     * Off-line property to put static attribute "Show full path" value
     */
    protected boolean mShowFullPath = true;

    /**
     * Checks consistency of this object
     */
    @Override
    public void checkInvariant() throws InvariantFailedException {
        // Adds no checks of its own. The property fields are not validated here, so an empty title
        // or path passes.
        super.checkInvariant();
    }
} // FileEntryWidgetBase
