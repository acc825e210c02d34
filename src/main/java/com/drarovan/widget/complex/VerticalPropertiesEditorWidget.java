/*
 * Builds an inspector panel that shows one object's properties in a single vertical column. The
 * create factory allocates, initializes and checks the widget. createContentsWidget then adds a
 * header with the model's class name and managed ID. It sorts the properties with sortProperties
 * and lays their editors out in bordered sections, one for each run of the same category from
 * getEditorType. Each editor goes under its label at full width, becomes a captioned checkbox, or
 * sits at fixed width beside its label. An optional EditorWidgetFormatter can make more editors
 * full width.
 */
package com.drarovan.widget.complex;

import com.drarovan.base.layout.policy.FixedLengthPolicy;
import com.drarovan.base.layout.policy.MinimumToMaximumLengthPolicy;
import com.drarovan.base.layout.policy.PreferredToMaximumLengthPolicy;
import com.drarovan.base.layout.policy.ResizePolicy;
import com.drarovan.base.util.NameUtilities;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.Property;
import com.drarovan.widget.base.BorderedCellWidget;
import com.drarovan.widget.base.TextLabelWidget;
import com.drarovan.widget.base.TextTruncationMode;
import com.drarovan.widget.base.TruncatingTextLabelWidget;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.button.CheckboxWidget;
import com.drarovan.widget.complex.iface.IVerticalPropertiesEditorWidget;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.widget.text.TextEditorWidget;
import com.drarovan.widget.text.TextFieldWidget;
import com.drarovan.widget.theme.FontTheme;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows a vertical view with properties of a given object
 */
public class VerticalPropertiesEditorWidget extends VerticalPropertiesEditorWidgetBase implements IVerticalPropertiesEditorWidget
{

   /**
    * Hook to decide whether an editor widget should span the full width of the properties editor
    */
   public interface EditorWidgetFormatter
   {
      /**
       * Returning true places the editor under its label across the full width; text fields and
       * text editors get that layout whatever this returns.
       */
      boolean shouldBeFullWidth(Widget editorWidget);
   }

   /**
    * Creates and fully initializes a new instance
    */
   public static VerticalPropertiesEditorWidget create()
   {
      // The protected constructor only allocates, so initialization, afterConstruction and the
      // invariant assertion must run in this order before the instance is returned; the invariant
      // check runs only when assertions are enabled.
      final VerticalPropertiesEditorWidget object = new VerticalPropertiesEditorWidget();

      object.initVerticalPropertiesEditorWidget();

      object.afterConstruction();

      assert GuiToolkitCoreProject.nick(object.isInvariantValid());

      return object;
   }


   /**
    * Reads the "category" string metadata of the property definition; null or empty falls back to
    * "Other", so this implementation never returns an empty string and every uncategorized
    * property shares one group.
    */
   protected String getEditorType(final Property property)
   {
      final String editorType = property.getDefinition().getStringMetadata("category");
      if (editorType == null || editorType.isEmpty())
      {
         return "Other";
      }
      return editorType;
   }


   /**
    * Override to change the order the properties show up in the list
    *
    * @param properties
    * @return sorted properties for property list
    */
   protected List<Property<?>> sortProperties(final List<Property<?>> properties)
   {
      // Sorts a copy, so the caller's list is left unchanged, by category ignoring case and then
      // by ascending definition ID; for example "layout" with ID 5, "Layout" with ID 2 and an
      // uncategorized property with ID 1 come out as Layout 2, layout 5, Other 1.
      final List<Property<?>> results = new ArrayList<>(properties);
      Collections.sort(results, (o1, o2) -> {
         final int comparisonResult = getEditorType(o1).compareToIgnoreCase(getEditorType(o2));
         if (comparisonResult == 0)
         {
            final int id1 = o1.getDefinition().getID();
            final int id2 = o2.getDefinition().getID();
            // Compares instead of subtracting, so IDs far apart with opposite signs cannot
            // overflow into a result with the wrong sign.
            return id1 > id2 ? 1 : id1 == id2 ? 0 : -1;
         }
         return comparisonResult;
      });
      return results;
   }


   /**
    * Default constructor used by the create() function
    */
   protected VerticalPropertiesEditorWidget()
   {
   }


   /**
    * Initialization of fields in the vertical properties editor widget (main init function)
    */
   protected final void initVerticalPropertiesEditorWidget()
   {
      // Parent fields are initialized before this class's own.
      super.initPropertiesEditorWidget();

      initVerticalPropertiesEditorWidgetProperties();
   }

   @Override
   protected Widget createContentsWidget(final Object dataModel, final List<Property<?>> properties)
   {
      final BoxWidget contents = BoxWidget.createVertical();

      // dataModel must not be null, because its class name is read for the header.
      final String className = dataModel.getClass().getSimpleName();
      final TruncatingTextLabelWidget classNameLabel = TruncatingTextLabelWidget.createLight(className);
      classNameLabel.setTextTruncationMode(TextTruncationMode.MIDDLE);

      // Models that are not IModelObject show "ID: -1" in the header.
      int managedObjectID = -1;
      if (dataModel instanceof IModelObject)
      {
         managedObjectID = ((IModelObject)dataModel).getManagedObjectID();
      }
      final BoxWidget headerBox = BoxWidget.wrapInVerticalBox(3, classNameLabel, TextLabelWidget.createLight("ID: " + Integer.toString(managedObjectID)));
      final BorderedCellWidget headerBorder = BorderedCellWidget.create(headerBox, 5, 5, 3, 3);
      headerBorder.setIsHorizExpandable(true);
      headerBorder.setBackgroundColor(getColorTheme().getInspectorSectionBackgroundColor());
      headerBorder.setBorder(getBorderTheme().getInspectorSectionBorder().getBorder());
      contents.addChildWidget(headerBorder);

      // Sections open whenever the category changes, so an override of sortProperties must keep
      // equal categories adjacent or one category splits into several sections.
      final List<Property<?>> sortedProperties = sortProperties(properties);

      final ResizePolicy editorWidthPolicy = PreferredToMaximumLengthPolicy.getInstance();
      BoxWidget groupWidget = null;
      // Starting from an empty category, together with the null check below, makes the first
      // editor always open a section, even when an override of getEditorType returns an empty
      // string.
      String lastEditorType = "";
      for (final Property<?> property : sortedProperties)
      {
         final Widget editor = createWidgetForProperty(property);
         // Properties without an editor are skipped before any section opens, so a category in
         // which no property has an editor gets no section.
         if (editor == null)
         {
            continue;
         }
         final String editorType = getEditorType(property);
         // Categories compare ignoring case, matching the sort; a run such as "Layout" then
         // "layout" shares one section, which is headed by the spelling of its first property.
         if (editorType.compareToIgnoreCase(lastEditorType) != 0 || groupWidget == null)
         {
            final BorderedCellWidget groupBorder = BorderedCellWidget.create(5, 5, 1, 5);
            groupBorder.setBackgroundColor(getColorTheme().getInspectorSectionBackgroundColor());
            groupBorder.setBorder(getBorderTheme().getInspectorSectionBorder().getBorder());
            contents.addChildWidget(groupBorder);

            groupWidget = BoxWidget.createVertical();
            groupWidget.setGap(3);
            groupBorder.setChildWidget(groupWidget);

            lastEditorType = editorType;
            // The base getEditorType never yields an empty category, so only an override that
            // returns an empty string produces a section without a heading.
            if (!editorType.isEmpty())
            {
               final TextLabelWidget categoryLabel = TextLabelWidget
                  .create(NameUtilities.getSpacedName(editorType, true, false).toUpperCase());
               categoryLabel.setTextColorStyle(getWidgetTheme().getColorStyles().getOnColor());
               categoryLabel.setFontStyle(getWidgetTheme().getFontTheme().getFontByName(FontTheme.BOLD_SMALLER));
               groupWidget.addChildWidget(categoryLabel);
            }
         }
         final String spacedName = NameUtilities.getSpacedName(property.getName(), true, false);
         final TruncatingTextLabelWidget label = TruncatingTextLabelWidget.create(spacedName);
         label.setTextTruncationMode(TextTruncationMode.RIGHT);
         label.setTextColorStyle(getWidgetTheme().getColorStyles().getLightTextColor());
         label.setTooltipText(spacedName);
         label.setVertAlignment(0.3f);
         // This preferred-to-maximum width stays only for full-width editors; the checkbox and
         // side-by-side branches replace it.
         editor.setWidthResizePolicy(editorWidthPolicy);
         editor.setTooltipText(spacedName);

         // && binds tighter than ||, so the formatter can only add full-width editors; text fields
         // and text editors are full width even when the formatter is unset or returns false.
         if (mEditorWidgetFormatter != null && mEditorWidgetFormatter.shouldBeFullWidth(editor) || editor instanceof TextFieldWidget
            || editor instanceof TextEditorWidget)
         {
            final BoxWidget editorBox = BoxWidget.createVertical();
            editorBox.addChildWidget(label);
            editorBox.addGap(1);
            editorBox.addChildWidget(editor);
            groupWidget.addChildWidget(editorBox);
         }
         else if (editor instanceof CheckboxWidget)
         {
            final CheckboxWidget checkboxWidget = (CheckboxWidget)editor;
            // The checkbox shows the property name as its own caption, so the separate label is
            // never added.
            checkboxWidget.setText(label.getText());
            checkboxWidget.setWidthResizePolicy(MinimumToMaximumLengthPolicy.getInstance());
            groupWidget.addChildWidget(checkboxWidget);
         }
         else
         {
            // All other editors get a fixed width of 77 and sit on one row after their label, with
            // an elastic gap between the two.
            editor.setWidthResizePolicy(new FixedLengthPolicy(77));
            final BoxWidget editorBox = BoxWidget.createHorizontal();
            editorBox.addChildWidget(label);
            editorBox.addElasticGap(4);
            editorBox.addChildWidget(editor);
            groupWidget.addChildWidget(editorBox);
         }
      }

      return contents;
   }

   /**
    * Passing null restores the default, in which only text fields and text editors are full width.
    */
   public void setEditorWidgetFormatter(final EditorWidgetFormatter formatter)
   {
      mEditorWidgetFormatter = formatter;
   }

   protected boolean shouldBeFullLineEditor(final Widget editor)
   {
      return (editor instanceof TextFieldWidget);
   }

   /**
    * Null until setEditorWidgetFormatter is called with a formatter.
    */
   private EditorWidgetFormatter mEditorWidgetFormatter;
}
