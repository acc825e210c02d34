/*
 * Builds an accordion: a vertical box of section widgets, placed as the cell's only child.
 * Sections join through addSection, which gives them the accordion's style and links them back to
 * it. setExpandedSection opens the chosen section's content drawer and closes the previous one,
 * sets every section's expanded flag, and then hands the choice to the base class, which stores it
 * and notifies listeners. A count of visible sections is rebuilt on attach and adjusted by
 * sectionVisibilityChanged, and it decides whether section titles show. Instances come from
 * create, which runs initAccordionWidget before afterConstruction.
 */
package com.drarovan.widget.accordion;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.accordion.iface.IAccordionSectionWidget;
import com.drarovan.widget.accordion.iface.IAccordionWidget;
import com.drarovan.widget.base.ApplicationDisplay;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.widget.theme.AccordionStyle;

import java.util.List;

public class AccordionWidget extends AccordionWidgetBase implements IAccordionWidget {

    /**
     * Order matters: initAccordionWidget sets up the cell, the style and the section box before
     * afterConstruction runs, and the invariant is checked only on the finished object.
     */
    public static AccordionWidget create() {
        final AccordionWidget object = new AccordionWidget();
        object.initAccordionWidget();
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick (object.isInvariantValid());
        return object;
    }

    /**
     * Leaves the object unset up, so anything built through it needs initAccordionWidget to run
     * before use.
     */
    protected AccordionWidget() {}

    /**
     * Runs the cell setup before the accordion's own steps. It then stores the theme style named
     * Default straight into mStyle, so no hook or listener fires and no section is touched. Last,
     * the section box becomes the cell's child.
     */
    protected final void initAccordionWidget() {
        super.initCellWidget();
        initAccordionWidgetProperties();
        mStyle = getWidgetTheme().getAccordionStyles().getStyleWithName("Default");
        mSectionBox.setGap(-1);
        setChildWidget(mSectionBox);
    }

    /**
     * Only the first section added starts expanded, because the box is still empty; later sections
     * keep their own flag. The style is set before the section enters the box, and
     * addedToAccordion links it back, which the assertion checks.
     */
    public void addSection(AccordionSectionWidget sectionWidget) {
        if (mSectionBox.getChildWidgetCount() == 0) {
            sectionWidget.setIsExpanded(true);
        }
        sectionWidget.setStyle(getStyle());
        mSectionBox.addChildWidget(sectionWidget);
        sectionWidget.addedToAccordion(this);
        assert GuiToolkitCoreProject.nick (sectionWidget.getAccordionWidget() == this);
    }

    public void addSection(String title, Widget contentWidget) {
        addSection(AccordionSectionWidget.create(title, contentWidget));
    }

    /**
     * The unchecked cast holds only while every child of the section box is an
     * AccordionSectionWidget; addSection is the only method here that adds to the box.
     */
    @SuppressWarnings ("unchecked")
    public List<? extends AccordionSectionWidget> getSections() {
        return (List<? extends AccordionSectionWidget>) mSectionBox.getChildWidgets();
    }

    /**
     * Does nothing when the target is already expanded or is hidden. With both an old section and
     * a target, the two drawer groups open and close together. With a null target, only the old
     * drawer closes. With no old section, the target's drawer opens; the target cannot be null
     * there, because it differs from the null current value. Every section's flag is then set
     * through doSetIsExpanded, true only for the target, before the base class stores the value
     * and fires listeners.
     */
    @Override
    public void setExpandedSection(IAccordionSectionWidget value) {
        AccordionSectionWidget sectionToExpand = (AccordionSectionWidget) value;
        if (sectionToExpand != mExpandedSection) {
            if (sectionToExpand == null || sectionToExpand.isVisible()) {
                if (mExpandedSection != null) {
                    if (sectionToExpand != null) {
                        sectionToExpand.mContentDrawer.getSlidingDrawerGroup().openAndCloseOther(mExpandedSection.mContentDrawer.getSlidingDrawerGroup());
                    }
                    else {
                        mExpandedSection.mContentDrawer.setIsOpen(false);
                    }
                }
                else {
                    assert GuiToolkitCoreProject.nick (sectionToExpand != null);
                    sectionToExpand.mContentDrawer.setIsOpen(true);
                }
                for (AccordionSectionWidget section : getSections()) {
                    section.doSetIsExpanded(section == sectionToExpand);
                }
                super.setExpandedSection(sectionToExpand);
            }
        }
    }

    /**
     * Falls back to the theme's Default style while mStyle is null, so addSection and styleChanged
     * never pass that null field on to sections.
     */
    @Override
    public AccordionStyle getStyle() {
        return mStyle == null ?
                getWidgetTheme().getAccordionStyles().getStyleWithName("Default") :
                mStyle;
    }

    /**
     * Runs after the base class has stored the new value, so getStyle already returns it. Each
     * section gets that style, or the Default fallback when the new value is null.
     */
    @Override
    protected void styleChanged(AccordionStyle oldValue) {
        super.styleChanged(oldValue);
        AccordionStyle style = getStyle();
        for (AccordionSectionWidget section : getSections()) {
            section.setStyle(style);
        }
    }

    /**
     * Collapses every section except the given one through setIsExpanded(false); the given
     * section's own flag is left unchanged here.
     */
    protected void willExpandSection(AccordionSectionWidget sectionThatWillExpand) {
        for (AccordionSectionWidget section : getSections()) {
            if (section != sectionThatWillExpand) {
                section.setIsExpanded(false);
            }
        }
    }

    /**
     * Sends focus to the expanded section when there is one, and otherwise keeps it on the
     * accordion itself.
     */
    @Override
    public void requestFocus() {
        AccordionSectionWidget expandedSection = getExpandedSection();
        if (expandedSection != null) {
            expandedSection.requestFocus();
        }
        else {
            super.requestFocus();
        }
    }

    @Override
    public void requestFieldFocus() {
        AccordionSectionWidget expandedSection = getExpandedSection();
        if (expandedSection != null) {
            expandedSection.requestFieldFocus();
        }
        else {
            super.requestFocus();
        }
    }

    /**
     * Recounts visible sections from scratch on every attach, since between attaches the count is
     * only moved up and down by sectionVisibilityChanged. It then applies the title rule.
     */
    @Override
    protected void attachedToDisplay(ApplicationDisplay display) {
        super.attachedToDisplay(display);
        mNumVisibileSections = 0;
        for (AccordionSectionWidget existingSection : getSections()) {
            if (existingSection.isVisible()) {
                mNumVisibileSections++;
            }
        }
        updateSectionTitleVisibility();
    }

    /**
     * Reads the section's new visible flag to choose the direction, so it must be called once per
     * real change, after the flag has flipped. Example: with three visible sections, hiding one
     * leaves 2 and hiding a second leaves 1. The remaining visible section then hides its title
     * and expands.
     */
    void sectionVisibilityChanged(AccordionSectionWidget section) {
        if (!section.isVisible()) {
            assert GuiToolkitCoreProject.nick (mNumVisibileSections > 0);
            mNumVisibileSections--;
        }
        else {
            mNumVisibileSections++;
        }
        updateSectionTitleVisibility();
    }

    // A single visible section hides its title and stays expanded.
    private void updateSectionTitleVisibility() {
        if (mNumVisibileSections == 1) {
            for (AccordionSectionWidget existingSection : getSections()) {
                if (existingSection.isVisible()) {
                    existingSection.setShouldShowTitle(false);
                    existingSection.setIsExpanded(true);
                }
            }
        } else {
            // With zero visible sections, or two or more, every section shows its title again,
            // hidden ones included.
            for (AccordionSectionWidget existingSection : getSections()) {
                existingSection.setShouldShowTitle(true);
            }

        }
    }

    /**
     * Number of sections whose isVisible was true at the last count, adjusted after that by
     * sectionVisibilityChanged.
     */
    private int mNumVisibileSections;
    /**
     * Created during construction, before initAccordionWidget sets its gap and makes it the cell's
     * child.
     */
    private final BoxWidget mSectionBox = BoxWidget.createVertical();
}
