/*
 * Describes the file entry widget to a reflection layer: it registers seven attributes, four
 * strings and three booleans, under fixed numeric IDs, and routes reads, writes and listener calls
 * for those IDs to the matching FileEntryWidget fields or methods. One shared instance,
 * CLASS_DEFINITION, is passed as the owner of every attribute definition, and each definition is
 * built on first request and then cached in a static field. Every dispatch method switches on the
 * attribute ID and hands any ID it does not handle to CellWidgetClass, so parent attributes keep
 * working through the same calls. Writes come in three forms: init stores widget fields directly,
 * set calls the public setters, and doSet calls the widget's doSet methods.
 */
package com.drarovan.widget.complex;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;
import com.drarovan.widget.base.CellWidgetClass;

import java.util.List;

/**
 * T lets a subclass of FileEntryWidget reuse this dispatch code with its own widget type, while
 * CLASS_DEFINITION itself is bound to FileEntryWidget.
 */
public class FileEntryWidgetClass<T extends FileEntryWidget> extends CellWidgetClass<T>
{
	public static final String CLASS_NAME = "file_entry_widget";
	public static final String FULL_CLASS_NAME = "complex_widgets.file_entry_widget";
	public static final int CLASS_ID = 2319;

	/**
	 * Built during static initialisation of this class, so the attribute getters below, which pass
	 * it as the owner, read an already assigned instance once class loading has finished.
	 */
	public static final FileEntryWidgetClass<FileEntryWidget> CLASS_DEFINITION = new FileEntryWidgetClass<>();

	/**
	 * Private so that the only instance with this name and ID is CLASS_DEFINITION; subclasses go
	 * through the protected constructor with their own name and ID.
	 */
	private FileEntryWidgetClass()
	{
		super(CLASS_NAME, CLASS_ID);
	}

	protected FileEntryWidgetClass(String className, int classId)
	{
		super(className, classId);
	}

	@Override
	public void initParentClass()
	{
		// Names the shared parent definition rather than a new one, so the parent link points at
		// the same object that every other widget class extending CellWidgetClass would use.
		setParentClass(CellWidgetClass.CLASS_DEFINITION);
	}

	@Override
	protected void doAddMembers(List<MemberDefinition> members)
	{
		// The parent's registration runs first; the seven definitions of this class are then
		// fetched through their getters, which creates each cached definition here if no earlier
		// call has done so.
		super.doAddMembers(members);
		addMember(getTitleAttributeDefinition(), members);
		addMember(getFilePathAttributeDefinition(), members);
		addMember(getDisplayedFilePathAttributeDefinition(), members);
		addMember(getNoFilesSelectedTextAttributeDefinition(), members);
		addMember(getShouldSelectDirectoriesAttributeDefinition(), members);
		addMember(getCanTypeFilePathAttributeDefinition(), members);
		addMember(getShowFullPathAttributeDefinition(), members);
	}


	@Override
	public void addInvariants()
	{
		// Adds nothing beyond the parent's invariants; the override only forwards.
		super.addInvariants();
	}

	@Override
	public Class<? extends FileEntryWidget> getJavaClass()
	{
		// Fixed to FileEntryWidget whatever T is, so a subclass using the protected constructor
		// reports this type unless it overrides the method too.
		return FileEntryWidget.class;
	}

	@Override
	protected FileEntryWidget allocate()
	{
		// Same rule as getJavaClass: a subclass gets plain FileEntryWidget instances from here
		// unless it overrides allocate.
		return new FileEntryWidget();
	}

	public static final String TITLE_ATTRIBUTE_NAME = "title";
	/**
	 * Attribute IDs serve as switch case labels below, so they must stay compile-time constants,
	 * and an ID equal to an inherited one such as IS_VISIBLE_ATTRIBUTE_ID would not compile as a
	 * duplicate label.
	 */
	public static final int TITLE_ATTRIBUTE_ID = 8307;
	/**
	 * Static, so one definition is shared by every instance of this class and its subclasses; the
	 * first getter call creates it and each later call returns that same object.
	 */
	private static StringAttributeDefinition TITLE_DEFINITION = null;

	public StringAttributeDefinition getTitleAttributeDefinition()
	{
		if (TITLE_DEFINITION == null)
		{
			// Passes null in the fourth argument, where the three other string definitions pass an
			// empty string; the remaining arguments match those of the other string definitions.
			TITLE_DEFINITION = new StringAttributeDefinition(
					TITLE_ATTRIBUTE_NAME,
					TITLE_ATTRIBUTE_ID,
					CLASS_DEFINITION,
					null,
					null, 0, Integer.MAX_VALUE, 394);
		}
		// Runs only when Java assertions are enabled; otherwise the method simply returns the
		// cached field.
		assert ComplexWidgetsModule.check(TITLE_DEFINITION != null);
		return TITLE_DEFINITION;
	}


	public static final String FILE_PATH_ATTRIBUTE_NAME = "file_path";
	public static final int FILE_PATH_ATTRIBUTE_ID = 8308;
	private static StringAttributeDefinition FILE_PATH_DEFINITION = null;

	public StringAttributeDefinition getFilePathAttributeDefinition()
	{
		if (FILE_PATH_DEFINITION == null)
		{
			FILE_PATH_DEFINITION = new StringAttributeDefinition(
					FILE_PATH_ATTRIBUTE_NAME,
					FILE_PATH_ATTRIBUTE_ID,
					CLASS_DEFINITION,
					"",
					null, 0, Integer.MAX_VALUE, 394);
		}
		assert ComplexWidgetsModule.check(FILE_PATH_DEFINITION != null);
		return FILE_PATH_DEFINITION;
	}


	public static final String DISPLAYED_FILE_PATH_ATTRIBUTE_NAME = "displayed_file_path";
	public static final int DISPLAYED_FILE_PATH_ATTRIBUTE_ID = 8309;
	private static StringAttributeDefinition DISPLAYED_FILE_PATH_DEFINITION = null;

	public StringAttributeDefinition getDisplayedFilePathAttributeDefinition()
	{
		if (DISPLAYED_FILE_PATH_DEFINITION == null)
		{
			DISPLAYED_FILE_PATH_DEFINITION = new StringAttributeDefinition(
					DISPLAYED_FILE_PATH_ATTRIBUTE_NAME,
					DISPLAYED_FILE_PATH_ATTRIBUTE_ID,
					CLASS_DEFINITION,
					"",
					null, 0, Integer.MAX_VALUE, 394);
		}
		assert ComplexWidgetsModule.check(DISPLAYED_FILE_PATH_DEFINITION != null);
		return DISPLAYED_FILE_PATH_DEFINITION;
	}


	public static final String NO_FILES_SELECTED_TEXT_ATTRIBUTE_NAME = "no_files_selected_text";
	public static final int NO_FILES_SELECTED_TEXT_ATTRIBUTE_ID = 8310;
	private static StringAttributeDefinition NO_FILES_SELECTED_TEXT_DEFINITION = null;

	public StringAttributeDefinition getNoFilesSelectedTextAttributeDefinition()
	{
		if (NO_FILES_SELECTED_TEXT_DEFINITION == null)
		{
			NO_FILES_SELECTED_TEXT_DEFINITION = new StringAttributeDefinition(
					NO_FILES_SELECTED_TEXT_ATTRIBUTE_NAME,
					NO_FILES_SELECTED_TEXT_ATTRIBUTE_ID,
					CLASS_DEFINITION,
					"",
					null, 0, Integer.MAX_VALUE, 394);
		}
		assert ComplexWidgetsModule.check(NO_FILES_SELECTED_TEXT_DEFINITION != null);
		return NO_FILES_SELECTED_TEXT_DEFINITION;
	}


	public static final String SHOULD_SELECT_DIRECTORIES_ATTRIBUTE_NAME = "should_select_directories";
	public static final int SHOULD_SELECT_DIRECTORIES_ATTRIBUTE_ID = 8311;
	private static BoolAttributeDefinition SHOULD_SELECT_DIRECTORIES_DEFINITION = null;

	public BoolAttributeDefinition getShouldSelectDirectoriesAttributeDefinition()
	{
		if (SHOULD_SELECT_DIRECTORIES_DEFINITION == null)
		{
			// Passes null in the fourth argument, while the other two boolean definitions pass
			// boxed false and true.
			SHOULD_SELECT_DIRECTORIES_DEFINITION = new BoolAttributeDefinition(
					SHOULD_SELECT_DIRECTORIES_ATTRIBUTE_NAME,
					SHOULD_SELECT_DIRECTORIES_ATTRIBUTE_ID,
					CLASS_DEFINITION,
					null, 394);

		}
		assert ComplexWidgetsModule.check(SHOULD_SELECT_DIRECTORIES_DEFINITION != null);
		return SHOULD_SELECT_DIRECTORIES_DEFINITION;
	}


	public static final String CAN_TYPE_FILE_PATH_ATTRIBUTE_NAME = "can_type_file_path";
	public static final int CAN_TYPE_FILE_PATH_ATTRIBUTE_ID = 8312;
	private static BoolAttributeDefinition CAN_TYPE_FILE_PATH_DEFINITION = null;

	public BoolAttributeDefinition getCanTypeFilePathAttributeDefinition()
	{
		if (CAN_TYPE_FILE_PATH_DEFINITION == null)
		{
			// Boolean.valueOf hands over the shared boxed false, the value that differs here from
			// the null given for directory selection.
			CAN_TYPE_FILE_PATH_DEFINITION = new BoolAttributeDefinition(
					CAN_TYPE_FILE_PATH_ATTRIBUTE_NAME,
					CAN_TYPE_FILE_PATH_ATTRIBUTE_ID,
					CLASS_DEFINITION,
					Boolean.valueOf(false), 394);

		}
		assert ComplexWidgetsModule.check(CAN_TYPE_FILE_PATH_DEFINITION != null);
		return CAN_TYPE_FILE_PATH_DEFINITION;
	}


	public static final String SHOW_FULL_PATH_ATTRIBUTE_NAME = "show_full_path";
	public static final int SHOW_FULL_PATH_ATTRIBUTE_ID = 8313;
	private static BoolAttributeDefinition SHOW_FULL_PATH_DEFINITION = null;

	public BoolAttributeDefinition getShowFullPathAttributeDefinition()
	{
		if (SHOW_FULL_PATH_DEFINITION == null)
		{
			SHOW_FULL_PATH_DEFINITION = new BoolAttributeDefinition(
					SHOW_FULL_PATH_ATTRIBUTE_NAME,
					SHOW_FULL_PATH_ATTRIBUTE_ID,
					CLASS_DEFINITION,
					Boolean.valueOf(true), 394);

		}
		assert ComplexWidgetsModule.check(SHOW_FULL_PATH_DEFINITION != null);
		return SHOW_FULL_PATH_DEFINITION;
	}


	@Override
	protected void initBoolAttributeValue(T object, int attributeId, boolean value)
	{
		// Both checks run only with assertions enabled; an ID of 0 is ruled out for every dispatch
		// method in this class.
		assert ComplexWidgetsModule.check(object != null);
		assert ComplexWidgetsModule.check(attributeId != 0);
		// Stores straight into the widget fields instead of calling setShouldSelectDirectories and
		// the others, so anything those setters do besides storing the value does not happen
		// during init.
		switch (attributeId)
		{
			case SHOULD_SELECT_DIRECTORIES_ATTRIBUTE_ID:
				object.mShouldSelectDirectories = value;
				break;
			case CAN_TYPE_FILE_PATH_ATTRIBUTE_ID:
				object.mCanTypeFilePath = value;
				break;
			case SHOW_FULL_PATH_ATTRIBUTE_ID:
				object.mShowFullPath = value;
				break;
			default:
				super.initBoolAttributeValue(object, attributeId, value);
				break;
		}
	}

	@Override
	public boolean getBoolAttributeValue(T object, int attributeId)
	{
		assert ComplexWidgetsModule.check(object != null);
		assert ComplexWidgetsModule.check(attributeId != 0);
		switch (attributeId)
		{
			// Visible, shown and enabled are answered here from the widget's own accessors before
			// the parent is consulted, so these three IDs never reach the parent's getter.
			case IS_VISIBLE_ATTRIBUTE_ID:
				return object.isVisible();
			case IS_SHOWN_ATTRIBUTE_ID:
				return object.isShown();
			case IS_ENABLED_ATTRIBUTE_ID:
				return object.isEnabled();
			case SHOULD_SELECT_DIRECTORIES_ATTRIBUTE_ID:
				return object.shouldSelectDirectories();
			case CAN_TYPE_FILE_PATH_ATTRIBUTE_ID:
				return object.canTypeFilePath();
			case SHOW_FULL_PATH_ATTRIBUTE_ID:
				// This attribute's accessor uses a get prefix, unlike the two boolean accessors
				// above it; the ID mapping is what ties it to show_full_path.
				return object.getShowFullPath();
			default:
				return super.getBoolAttributeValue(object, attributeId);
		}
	}

	@Override
	public void setBoolAttributeValue(T object, int attributeId, boolean value)
	{
		assert ComplexWidgetsModule.check(object != null);
		assert ComplexWidgetsModule.check(attributeId != 0);
		switch (attributeId)
		{
			// The shown flag is readable and can take listeners, but this setter has no case for
			// it, so writes to it fall through to the parent class.
			case IS_VISIBLE_ATTRIBUTE_ID:
				// Visible and enabled go through the public setters, matching the getter; any ID
				// not listed, the shown flag included, is left to the parent.
				object.setIsVisible(value);
				break;
			case IS_ENABLED_ATTRIBUTE_ID:
				object.setIsEnabled(value);
				break;
			case SHOULD_SELECT_DIRECTORIES_ATTRIBUTE_ID:
				object.setShouldSelectDirectories(value);
				break;
			case CAN_TYPE_FILE_PATH_ATTRIBUTE_ID:
				object.setCanTypeFilePath(value);
				break;
			case SHOW_FULL_PATH_ATTRIBUTE_ID:
				object.setShowFullPath(value);
				break;
			default:
				super.setBoolAttributeValue(object, attributeId, value);
				break;
		}
	}

	/**
	 * Uses the same IDs as setBoolAttributeValue without the visible and enabled cases, and calls
	 * the widget's doSet methods instead of its public setters.
	 */
	@Override
	public void doSetBoolAttributeValue(T object, int attributeId, boolean value)
	{
		assert ComplexWidgetsModule.check(object != null);
		assert ComplexWidgetsModule.check(attributeId != 0);
		switch (attributeId)
		{
			case SHOULD_SELECT_DIRECTORIES_ATTRIBUTE_ID:
				object.doSetShouldSelectDirectories(value);
				break;
			case CAN_TYPE_FILE_PATH_ATTRIBUTE_ID:
				object.doSetCanTypeFilePath(value);
				break;
			case SHOW_FULL_PATH_ATTRIBUTE_ID:
				object.doSetShowFullPath(value);
				break;
			default:
				super.doSetBoolAttributeValue(object, attributeId, value);
				break;
		}
	}

	/**
	 * Covers six IDs, the same ones the getter answers, and each case forwards the listener to the
	 * widget's own add method for that attribute.
	 */
	@Override
	public void addBoolAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Boolean>> listener)
	{
		assert ComplexWidgetsModule.check(object != null);
		assert ComplexWidgetsModule.check(attributeId != 0);
		switch (attributeId)
		{
			case IS_VISIBLE_ATTRIBUTE_ID:
				object.addIsVisibleListener(listener);
				break;
			case IS_SHOWN_ATTRIBUTE_ID:
				object.addIsShownListener(listener);
				break;
			case IS_ENABLED_ATTRIBUTE_ID:
				object.addIsEnabledListener(listener);
				break;
			// The three boolean attributes of this class have their own listener lists on the
			// widget, one per ID.
			case SHOULD_SELECT_DIRECTORIES_ATTRIBUTE_ID:
				object.addShouldSelectDirectoriesListener(listener);
				break;
			case CAN_TYPE_FILE_PATH_ATTRIBUTE_ID:
				object.addCanTypeFilePathListener(listener);
				break;
			case SHOW_FULL_PATH_ATTRIBUTE_ID:
				object.addShowFullPathListener(listener);
				break;
			default:
				super.addBoolAttributeListener(object, attributeId, listener);
				break;
		}

	}

	/**
	 * Mirrors addBoolAttributeListener case for case, so a listener added through this class for
	 * one of these six IDs can be removed with the same ID.
	 */
	@Override
	public void removeBoolAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Boolean>> listener)
	{
		assert ComplexWidgetsModule.check(object != null);
		assert ComplexWidgetsModule.check(attributeId != 0);
		switch (attributeId)
		{
			case IS_VISIBLE_ATTRIBUTE_ID:
				object.removeIsVisibleListener(listener);
				break;
			case IS_SHOWN_ATTRIBUTE_ID:
				object.removeIsShownListener(listener);
				break;
			case IS_ENABLED_ATTRIBUTE_ID:
				object.removeIsEnabledListener(listener);
				break;
			case SHOULD_SELECT_DIRECTORIES_ATTRIBUTE_ID:
				object.removeShouldSelectDirectoriesListener(listener);
				break;
			case CAN_TYPE_FILE_PATH_ATTRIBUTE_ID:
				object.removeCanTypeFilePathListener(listener);
				break;
			case SHOW_FULL_PATH_ATTRIBUTE_ID:
				object.removeShowFullPathListener(listener);
				break;
			default:
				super.removeBoolAttributeListener(object, attributeId, listener);
				break;
		}

	}

	/**
	 * Writes the widget fields directly. The tooltip text has no case here, so it is left to the
	 * parent class.
	 */
	@Override
	protected void initStringAttributeValue(T object, int attributeId, String value)
	{
		assert ComplexWidgetsModule.check(object != null);
		assert ComplexWidgetsModule.check(attributeId != 0);
		switch (attributeId)
		{
			// Same direct field writes as initBoolAttributeValue, bypassing setTitle, setFilePath
			// and the other public setters.
			case TITLE_ATTRIBUTE_ID:
				object.mTitle = value;
				break;
			case FILE_PATH_ATTRIBUTE_ID:
				object.mFilePath = value;
				break;
			case DISPLAYED_FILE_PATH_ATTRIBUTE_ID:
				object.mDisplayedFilePath = value;
				break;
			case NO_FILES_SELECTED_TEXT_ATTRIBUTE_ID:
				object.mNoFilesSelectedText = value;
				break;
			default:
				super.initStringAttributeValue(object, attributeId, value);
				break;
		}
	}

	@Override
	public String getStringAttributeValue(T object, int attributeId)
	{
		assert ComplexWidgetsModule.check(object != null);
		assert ComplexWidgetsModule.check(attributeId != 0);
		switch (attributeId)
		{
			// The tooltip text is answered here and is also handled in the public setter and both
			// listener methods, but not in the init and doSet paths.
			case TOOLTIP_TEXT_ATTRIBUTE_ID:
				return object.getTooltipText();
			case TITLE_ATTRIBUTE_ID:
				return object.getTitle();
			case FILE_PATH_ATTRIBUTE_ID:
				return object.getFilePath();
			case DISPLAYED_FILE_PATH_ATTRIBUTE_ID:
				return object.getDisplayedFilePath();
			case NO_FILES_SELECTED_TEXT_ATTRIBUTE_ID:
				return object.getNoFilesSelectedText();
			default:
				return super.getStringAttributeValue(object, attributeId);
		}
	}

	@Override
	public void setStringAttributeValue(T object, int attributeId, String value)
	{
		assert ComplexWidgetsModule.check(object != null);
		assert ComplexWidgetsModule.check(attributeId != 0);
		switch (attributeId)
		{
			// Goes through the widget's public tooltip setter; without this case the write would
			// be handled by the parent class.
			case TOOLTIP_TEXT_ATTRIBUTE_ID:
				object.setTooltipText(value);
				break;
			case TITLE_ATTRIBUTE_ID:
				// Each public string setter receives the value unchanged; this class applies no
				// check of its own to it.
				object.setTitle(value);
				break;
			case FILE_PATH_ATTRIBUTE_ID:
				object.setFilePath(value);
				break;
			case DISPLAYED_FILE_PATH_ATTRIBUTE_ID:
				object.setDisplayedFilePath(value);
				break;
			case NO_FILES_SELECTED_TEXT_ATTRIBUTE_ID:
				object.setNoFilesSelectedText(value);
				break;
			default:
				super.setStringAttributeValue(object, attributeId, value);
				break;
		}
	}

	/**
	 * Calls the widget's doSet methods. The tooltip text has no case here, unlike in the public
	 * setter.
	 */
	@Override
	public void doSetStringAttributeValue(T object, int attributeId, String value)
	{
		assert ComplexWidgetsModule.check(object != null);
		assert ComplexWidgetsModule.check(attributeId != 0);
		switch (attributeId)
		{
			case TITLE_ATTRIBUTE_ID:
				object.doSetTitle(value);
				break;
			case FILE_PATH_ATTRIBUTE_ID:
				object.doSetFilePath(value);
				break;
			case DISPLAYED_FILE_PATH_ATTRIBUTE_ID:
				object.doSetDisplayedFilePath(value);
				break;
			case NO_FILES_SELECTED_TEXT_ATTRIBUTE_ID:
				object.doSetNoFilesSelectedText(value);
				break;
			default:
				super.doSetStringAttributeValue(object, attributeId, value);
				break;
		}
	}

	/**
	 * Handles the same five IDs as getStringAttributeValue, tooltip included, so every string
	 * attribute readable here can also take listeners here.
	 */
	@Override
	public void addStringAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<String>> listener)
	{
		assert ComplexWidgetsModule.check(object != null);
		assert ComplexWidgetsModule.check(attributeId != 0);
		switch (attributeId)
		{
			case TOOLTIP_TEXT_ATTRIBUTE_ID:
				object.addTooltipTextListener(listener);
				break;
			case TITLE_ATTRIBUTE_ID:
				object.addTitleListener(listener);
				break;
			case FILE_PATH_ATTRIBUTE_ID:
				object.addFilePathListener(listener);
				break;
			case DISPLAYED_FILE_PATH_ATTRIBUTE_ID:
				object.addDisplayedFilePathListener(listener);
				break;
			case NO_FILES_SELECTED_TEXT_ATTRIBUTE_ID:
				object.addNoFilesSelectedTextListener(listener);
				break;
			default:
				super.addStringAttributeListener(object, attributeId, listener);
				break;
		}

	}

	/**
	 * Mirrors addStringAttributeListener for the same five IDs, so removing with the ID used for
	 * adding reaches the same widget list.
	 */
	@Override
	public void removeStringAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<String>> listener)
	{
		assert ComplexWidgetsModule.check(object != null);
		assert ComplexWidgetsModule.check(attributeId != 0);
		switch (attributeId)
		{
			case TOOLTIP_TEXT_ATTRIBUTE_ID:
				object.removeTooltipTextListener(listener);
				break;
			case TITLE_ATTRIBUTE_ID:
				object.removeTitleListener(listener);
				break;
			case FILE_PATH_ATTRIBUTE_ID:
				object.removeFilePathListener(listener);
				break;
			case DISPLAYED_FILE_PATH_ATTRIBUTE_ID:
				object.removeDisplayedFilePathListener(listener);
				break;
			case NO_FILES_SELECTED_TEXT_ATTRIBUTE_ID:
				object.removeNoFilesSelectedTextListener(listener);
				break;
			default:
				// IDs not owned by this class, or by the tooltip case above, go to the parent,
				// which keeps the parent's string attributes reachable through this definition.
				super.removeStringAttributeListener(object, attributeId, listener);
				break;
		}

	}
}
