/*
 * Shows one tag as a pill: its localized name beside a small delete button, both inside a bordered
 * cell. Clicking delete removes the tag from the Tags collection it belongs to. Colors and the
 * delete button's look come from the owning entry widget's style. The selected or unselected pill
 * style is reapplied whenever the selection flag changes.
 */
package com.drarovan.widget.tags;

import com.drarovan.base.layout.policy.FixedLengthPolicy;
import com.drarovan.base.tags.Tag;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.BorderedCellWidget;
import com.drarovan.widget.base.TextLabelWidget;
import com.drarovan.widget.button.PushButtonWidget;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.widget.tags.iface.ITagPillWidget;
import com.drarovan.widget.theme.TagEntryStyle;
import com.drarovan.widget.theme.TagPillStyle;

public class TagPillWidget extends TagPillWidgetBase implements ITagPillWidget
{
	/**
	 * Runs initialisation before afterConstruction, then asserts the invariant.
	 */
	public static TagPillWidget create(Tag tag, TagEntryWidget tagEntryWidget) {
		TagPillWidget obj = new TagPillWidget();
		obj.initTagPillWidget(tag, tagEntryWidget);
		obj.afterConstruction();
		assert GuiToolkitCoreProject.nick(obj.isInvariantValid());
		return obj;
	}

	protected TagPillWidget() {
	}

	protected final void initTagPillWidget(Tag tag, TagEntryWidget tagEntryWidget)
	{
		// Both fields are set first because the label below reads mTag and updateStyle at the end
		// reads mTagEntryWidget.
		mTag = tag;
		mTagEntryWidget = tagEntryWidget;
		super.initCellWidget();
		initTagPillWidgetProperties();

		BoxWidget boxWidget = BoxWidget.createHorizontal(0);
		boxWidget.setDefaultSecondaryAxisAlignment(0.5f);

		mTagName = TextLabelWidget.create(mTag.getLocalizedName());
		mTagName.setFontStyle(getWidgetTheme().getFontTheme().getSmallFontStyle());

		// Reusing one fixed policy for width and height keeps the delete button square.
		FixedLengthPolicy deleteButtonPolicy = new FixedLengthPolicy(13L);
		mDeleteButton = PushButtonWidget.create();
		mDeleteButton.setHeightResizePolicy(deleteButtonPolicy);
		mDeleteButton.setWidthResizePolicy(deleteButtonPolicy);
		mDeleteButton.setClickedRunnable(new Runnable()
		{
			@Override
			public void run()
			{
				// Removal goes through the tag's own Tags collection rather than through the entry
				// widget.
				mTag.getTags().removeTag(mTag);
			}
		});

		boxWidget.addChildWidget(mTagName);
		boxWidget.addChildWidget(mDeleteButton);

		mContents = BorderedCellWidget.create();
		mContents.setChildWidget(boxWidget);

		setChildWidget(mContents);
		// mIsSelected is still false at this point, so the unselected pill style is applied first.
		updateStyle();
	}

	public Tag getTag()
	{
		return mTag;
	}

	@Override
	protected void isSelectedChanged(boolean theOldValue)
	{
		super.isSelectedChanged(theOldValue);
		// Runs after the base hook and after mIsSelected already holds the new value, so the
		// matching style is chosen.
		updateStyle();
	}

	private void updateStyle()
	{
		// Requires the entry widget to have a non-null style.
		TagEntryStyle tagEntryStyle = mTagEntryWidget.getStyle();
		TagPillStyle tagPillStyle = mIsSelected ?
				tagEntryStyle.getSelectedTagPillStyle() :
				tagEntryStyle.getUnselectedTagPillStyle();
		configureFromStyle(tagPillStyle);
	}

	protected void configureFromStyle(TagPillStyle style)
	{
		// The area style goes to the bordered cell, the text color to the label and the button
		// style to the delete button.
		mContents.configureFromAreaStyle(style);
		mTagName.setTextColorStyle(style.getTextColor());
		mDeleteButton.setStyle(style.getDeleteButtonStyle());
	}

	private TagEntryWidget mTagEntryWidget;
	private BorderedCellWidget mContents;
	private TextLabelWidget mTagName;
	private PushButtonWidget mDeleteButton;
	private Tag mTag;
}
