/*
 * Describes a cell holding a keyboard shortcut together with a font style and a text color style.
 * The shortcut is exposed only as a getter and a OneToOneRelationship, with no setter or listener
 * methods in this interface. The font and color styles each have a getter, a relationship, a
 * setter and listener registration.
 */
package com.drarovan.widget.base.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.theme.iface.IColorStyle;
import com.drarovan.widget.theme.iface.IFontStyle;

/**
 * A keyboard shortcut widget
 * 
 */
public interface IKeyboardShortcutWidgetBase extends com.drarovan.widget.base.iface.ICellWidget {
  /**
   * Narrows getDefinition to IKeyboardShortcutWidget definitions.
   */
  @Override
	public ObjectClassDefinition<? extends IKeyboardShortcutWidget> getDefinition();

  public com.drarovan.widget.prefs.iface.shortcuts.IKeyboardShortcut getKeyboardShortcut();

  public OneToOneRelationship<? extends com.drarovan.widget.prefs.iface.shortcuts.IKeyboardShortcut> getKeyboardShortcutRelationship();

  public IFontStyle getFontStyle();

  public OneToOneRelationship<? extends IFontStyle> getFontStyleRelationship();

  public void setFontStyle(IFontStyle newValue);

  public void addFontStyleListener(EventListener<? super ValueChangedEvent<IFontStyle>> listener);

  public void removeFontStyleListener(EventListener<? super ValueChangedEvent<IFontStyle>> listener);

  /**
   * The text color is an IColorStyle held by relationship, not a direct Color value.
   */
  public IColorStyle getTextColor();

  public OneToOneRelationship<? extends IColorStyle> getTextColorRelationship();

  public void setTextColor(IColorStyle newValue);

  public void addTextColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);

  public void removeTextColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);
}
