/*
 * Abstract model object for a shortcut that carries an array of ShortcutContext objects, kept in
 * ascending priority order. It also keeps a persisted string form that joins the context ids with
 * " and ". beforeWrite renders the array into that string before serialization, afterRead parses
 * it back, and afterClone shares the source's array. compareContexts lets subclasses order
 * shortcuts by their contexts.
 */
package com.drarovan.widget.prefs.shortcuts;

import com.drarovan.base.io.InvalidObjectStateForWritingException;
import com.drarovan.base.serial.SerializationException;
import com.drarovan.base.util.StringUtilities;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.serial.ReadOptions;
import com.drarovan.ramona.serial.WriteOptions;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.base.ShortcutContext;
import com.drarovan.widget.prefs.iface.shortcuts.IShortcut;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * model class for a shortcut.
 *
 */
public abstract class Shortcut extends ShortcutBase implements IShortcut, Comparable<Shortcut> {
    /**
     * get a string representation for a set of shortcut contexts
     *
     * @param context array of shortcut context objects
     * @return string expression for shortcut context
     */
    private static String getShortcutContextExpression(final ShortcutContext[] context) {
        // A null array maps to the empty string, which parseShortcutContextExpression maps back to
        // null. Contexts with ids a and b give "a and b".
        if (context == null) {
            return "";
        } else {
            // The capacity assumes about ten characters per context; the builder grows if more are
            // needed.
            final StringBuilder sb = new StringBuilder(10 * context.length);
            // The delimiter character only flags whether an element has already been written, so
            // the separator goes between elements and never in front of the first.
            char delimiter = '\0';

            for (final ShortcutContext shortcutContext : context) {
                if (delimiter != '\0') {
                    sb.append(" and ");
                }

                sb.append(shortcutContext.getId());
                delimiter = ' ';
            }

            return sb.toString();
        }
    }

    /**
     * reverse: parses a shortcut context expression to an array of context objects
     *
     * @param expression the shortcut context expression
     * @return the equivelant set of shortcut contexts
     */
    public static ShortcutContext[] parseShortcutContextExpression(final String expression) {
        // The empty string maps to null, which mirrors the null-to-empty case of
        // getShortcutContextExpression.
        if (expression.isEmpty()) {
            return null;
        } else {
            final String[] identifiers = StringUtilities.separateString(expression, " and ");
            final List<ShortcutContext> shortcutContexts = new ArrayList<ShortcutContext>(identifiers.length);

            for (final String _identifier : identifiers) {
                // Ids the application does not know are skipped without error. If x is unknown, "a
                // and x" parses to an array holding only a.
                final ShortcutContext shortcutContext = GUIApplication.getInstance().getShortcutContextWithId(_identifier);
                if (shortcutContext != null) {
                    shortcutContexts.add(shortcutContext);
                }
            }

            // Sorting restores the same priority order that initShortcut enforces, so
            // compareContexts gives the same result after a read.
            Collections.sort(shortcutContexts, ShortcutContext.ASCENDING_PRIORITY_COMPARATOR);
            return shortcutContexts.toArray(new ShortcutContext[shortcutContexts.size()]);
        }
    }

    protected Shortcut() {
        // nothing to do
    }

    protected final void initShortcut(final ShortcutContext[] context) {
        // The expression string is built before sorting, so it follows the caller's order. The
        // caller's array is itself sorted in place and then kept by reference.
        initShortcutProperties(getShortcutContextExpression(context));
        mContexts = context;
        if (mContexts != null) {
            Arrays.sort(mContexts, ShortcutContext.ASCENDING_PRIORITY_COMPARATOR);
        }
    }

    @Override
    public void beforeWrite(final WriteOptions writeOptions) throws InvalidObjectStateForWritingException {
        super.beforeWrite(writeOptions);

        // Refreshed just before writing, so the serialized string matches the current array even
        // though only the string is persisted.
        mContextExpressionString = getShortcutContextExpression(mContexts);
    }

    @Override
    public void afterRead(final ReadOptions readOptions) throws IOException, SerializationException {
        super.afterRead(readOptions);

        // Rebuilds the array from the string that was just read.
        mContexts = parseShortcutContextExpression(mContextExpressionString);
    }

    @Override
    public void afterClone(final ModelObject sourceObject) {
        super.afterClone(sourceObject);

        final Shortcut sourceShortcut = (Shortcut) sourceObject;
        // The source's array is shared rather than copied, so sorting or editing it in place
        // affects both shortcuts.
        mContexts = sourceShortcut.mContexts;
    }

    public ShortcutMapping getShortcutMapping() {
        return (ShortcutMapping) getParent();
    }

    public void deleteShortcut() {
        getShortcutMapping().removeShortcut(this, true);
    }

    public ShortcutContext[] getContext() {
        return mContexts;
    }

    /**
     * Orders by context list. A null array sorts before a non-null one, and a shorter array before
     * a longer one. Equal lengths are compared by priority at each position, which assumes both
     * arrays are sorted by priority. For example, [p1] against [p1, p2] gives -1.
     */
    protected final int compareContexts(final Shortcut other) {
        if (mContexts != null) {
            if (other.mContexts == null) {
                return 1;
            } else if (mContexts.length < other.mContexts.length) {
                return -1;
            } else if (mContexts.length > other.mContexts.length) {
                return 1;
            } else {
                for (int i = 0; i < mContexts.length; ++i) {
                    final ShortcutContext _thisContext = mContexts[i];
                    final ShortcutContext _otherContext = other.mContexts[i];

                    final int _thisPriority = _thisContext.getPriority();
                    final int otherPriority = _otherContext.getPriority();

                    if (_thisPriority < otherPriority) {
                        return -1;
                    } else if (_thisPriority > otherPriority) {
                        return 1;
                    }
                }
            }
        } else if (other.mContexts != null) {
            return -1;
        }

        return 0;
    }

    protected ShortcutContext[] mContexts;
}
