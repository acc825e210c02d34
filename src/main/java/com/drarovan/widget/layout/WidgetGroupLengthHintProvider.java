/*
 * Combines the length hints of a list of widgets along one orientation into a single resize hint.
 * In cumulative mode each hint is the sum of the widgets' values; otherwise it is the largest
 * single value. The list is kept by reference, so widgets added through addWidget or directly to
 * the caller's list appear in later queries. Every length method uses the same loop over a
 * different per-widget getter.
 */
package com.drarovan.widget.layout;

import com.drarovan.base.geom.Orientation;
import com.drarovan.base.layout.policy.MinimumToMaximumLengthPolicy;
import com.drarovan.base.layout.policy.ResizeHintProvider;
import com.drarovan.base.layout.policy.ResizePolicy;
import com.drarovan.widget.base.Widget;

import java.util.List;

public class WidgetGroupLengthHintProvider implements ResizeHintProvider {

    public WidgetGroupLengthHintProvider(List<Widget> widgetGroup, Orientation orientation, boolean cumulative) {
        mWidgetGroup = widgetGroup;
        mOrientation = orientation;
        // This flag is fixed at construction and picks sum or maximum in every length query.
        mCumulative = cumulative;
    }

    public List<Widget> getWidgetGroup() {
        return mWidgetGroup;
    }

    public Orientation getOrientation() {
        return mOrientation;
    }

    public void addWidget(Widget widget) {
        mWidgetGroup.add(widget);
    }

    @Override
    public long getCurrentLength() {
        // An empty group yields 0 in both modes. For example, lengths 30, 50 and 20 give 100 when
        // cumulative and 50 otherwise.
        long length = 0;

        for (Widget widget : mWidgetGroup) {
            if (mCumulative) {
                length += widget.getLength(mOrientation);
            } else {
                length = Math.max(length, widget.getLength(mOrientation));
            }
        }
        return length;
    }

    @Override
    public long getMaximumLength() {
        long length = 0;

        for (Widget widget : mWidgetGroup) {
            if (mCumulative) {
                length += widget.getEffectiveMaximumLength(mOrientation);
            } else {
                length = Math.max(length, widget.getEffectiveMaximumLength(mOrientation));
            }
        }
        return length;
    }

    @Override
    public long getUsefulMaximumLength() {
        long length = 0;

        for (Widget widget : mWidgetGroup) {
            if (mCumulative) {
                length += widget.getUsefulMaximumLength(mOrientation);
            } else {
                length = Math.max(length, widget.getUsefulMaximumLength(mOrientation));
            }
        }
        return length;
    }

    @Override
    public long getMinimumLength() {
        long length = 0;

        for (Widget widget : mWidgetGroup) {
            if (mCumulative) {
                length += widget.getEffectiveMinimumLength(mOrientation);
            } else {
                length = Math.max(length, widget.getEffectiveMinimumLength(mOrientation));
            }
        }
        return length;
    }

    @Override
    public long getPreferredLength() {
        long length = 0;

        for (Widget widget : mWidgetGroup) {
            if (mCumulative) {
                length += widget.getEffectivePreferredLength(mOrientation);
            } else {
                length = Math.max(length, widget.getEffectivePreferredLength(mOrientation));
            }
        }
        return length;
    }

    @Override
    public ResizePolicy getRecommendedResizePolicy() {
        // The same policy is returned whatever the group contains.
        return MinimumToMaximumLengthPolicy.getInstance();
    }

    @Override
    public long dipToPixel(long dips) {
        // The first widget's conversion is used for the whole group. With an empty group the dips
        // are returned unchanged, a 1:1 ratio.
        return mWidgetGroup.isEmpty() ? dips : mWidgetGroup.get(0).dipToPixel(dips);
    }

    private final List<Widget> mWidgetGroup;
    private final Orientation mOrientation;
    private final boolean mCumulative;
}
