/*
 * Builds an editor for a WidgetTheme: a vertical box holding an optional toolbar with a Save
 * button, then a tab widget with one tab per Styles object reachable from the theme and a final
 * "Widget Styles" tab. The static create method is the entry point. It runs initialization, then
 * afterConstruction, then the invariant check, so the layout and the theme reference exist before
 * the base class connects to the theme. Saving writes the edited theme through the given format
 * handler to the given file.
 */
package com.drarovan.widget.theme_editor;

import com.drarovan.base.layout.policy.PreferredLengthPolicy;
import com.drarovan.base.serial.file.FileFormatHandler;
import com.drarovan.base.vfs.VFSFile;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.Property;
import com.drarovan.widget.base.BorderedCellWidget;
import com.drarovan.widget.base.RelativePosition;
import com.drarovan.widget.button.PushButtonWidget;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.widget.structure.TabWidget;
import com.drarovan.widget.theme.Styles;
import com.drarovan.widget.theme.WidgetTheme;
import com.drarovan.widget.theme_editor.iface.IWidgetThemeEditorWidget;
import com.drarovan.widget.toolbar.ToolbarWidget;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WidgetThemeEditorWidget extends WidgetThemeEditorWidgetBase implements IWidgetThemeEditorWidget
{

    /**
     * Callers use this rather than the constructor because the steps after allocation must run in
     * this order. afterConstruction relies on the theme that the init call has already stored.
     */
    public static WidgetThemeEditorWidget create(WidgetTheme widgetThemeToEdit, FileFormatHandler<? extends WidgetTheme> fileFormatHandler, VFSFile fileToSaveTo)
    {
        final WidgetThemeEditorWidget object = new WidgetThemeEditorWidget();
        object.initWidgetThemeEditorWidget(widgetThemeToEdit, fileFormatHandler, fileToSaveTo);
        object.afterConstruction();
        assert (GuiToolkitCoreProject.nick(object.isInvariantValid()));
        return object;
    }


    protected WidgetThemeEditorWidget()
    {
    }


    private WidgetStylesEditorWidget mWidgetStylesEditorWidget;
    private FileFormatHandler mFileFormatHandler;
    private VFSFile mFile;

    /**
     * Stores the theme first so it is set before any child editor is built. fileFormatHandler may
     * be null, and in that case no toolbar or Save button is created.
     */
    protected final void initWidgetThemeEditorWidget(WidgetTheme widgetThemeToEdit, FileFormatHandler<? extends WidgetTheme> fileFormatHandler, VFSFile fileToSaveto)
    {
        super.initCellWidget();


        initWidgetThemeEditorWidgetProperties(widgetThemeToEdit);

        mFileFormatHandler = fileFormatHandler;
        mFile = fileToSaveto;

        BoxWidget mainBox = BoxWidget.createVertical();

        if (mFileFormatHandler != null) {
            final ToolbarWidget toolbar = ToolbarWidget.create();

            final PushButtonWidget saveButton =  PushButtonWidget.create("Save");
            saveButton.setWidthResizePolicy(PreferredLengthPolicy.getInstance());
            saveButton.setClickedRunnable(new Runnable()
            {
                @Override
                public void run()
                {
                    save();
                }
            });
            toolbar.addItem(saveButton);

            mainBox.addChildWidget(toolbar);
        }


        TabWidget tabs = TabWidget.create();

        // Collects only properties that are one-to-one relationships whose current value is a
        // Styles instance. A relationship holding null fails the instanceof test and is skipped.
        List<Styles> stylesToEdit = new ArrayList<>();
        for(Property property : widgetThemeToEdit.getProperties())
            if (property instanceof OneToOneRelationship)
            {
                OneToOneRelationship relationship = (OneToOneRelationship) property;
                if (relationship.getValue() instanceof Styles)
                {
                    Styles styles = (Styles) relationship.getValue();
                    stylesToEdit.add(styles);
                }
            }

        // Sorting by simple class name fixes the tab order, whatever order getProperties returns
        // the properties in.
        Collections.sort(stylesToEdit, (styles1,styles2) ->
            styles1.getClass().getSimpleName().compareTo(styles2.getClass().getSimpleName()));

        for (Styles styles : stylesToEdit)
        {
            // Removes every occurrence of Styles from the class name, so a class named
            // ButtonStyles gets the tab label Button.
            String tabName = styles.getClass().getSimpleName().replace("Styles", "");

            tabs.addTab(tabName, StylesEditorWidget.create(styles));
        }


        tabs.setTabBarPosition(RelativePosition.LEFT);

        mWidgetStylesEditorWidget = WidgetStylesEditorWidget.create(widgetThemeToEdit);

        tabs.addTab("Widget Styles", mWidgetStylesEditorWidget);

        mainBox.addChildWidget(tabs);

        setChildWidget(BorderedCellWidget.create(mainBox, 0));
    }

    /**
     * An IOException from the handler is logged and not rethrown, so callers get no signal that
     * the write failed.
     */
    public void save()
    {
        try
        {
            mFileFormatHandler.writeObject(getWidgetThemeToEdit(), mFile);
        } catch (IOException e)
        {
            GuiToolkitCoreProject.LOG.error(e);
        }
    }
}
