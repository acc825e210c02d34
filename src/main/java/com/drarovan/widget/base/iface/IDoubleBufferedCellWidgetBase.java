package com.drarovan.widget.base.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

/**
 * A cell wrapping another widget.
 * Cell widgets allow nested widgets to decide a bit about how they should be laid out/drawn.
 * 
 */
public interface IDoubleBufferedCellWidgetBase extends com.drarovan.widget.base.iface.ICellWidget {
  /**
   * Narrows the definition type so it yields IDoubleBufferedCellWidget metadata.
   */
  @Override
	public ObjectClassDefinition<? extends IDoubleBufferedCellWidget> getDefinition();

  /**
   * The only member added to ICellWidget is this boolean. Observe it through the BoolAttribute or
   * through the listener pair below.
   */
  public boolean isDoubleBufferEnabled();

  public void setIsDoubleBufferEnabled(boolean newValue);

  public BoolAttribute getIsDoubleBufferEnabledAttribute();

  public void addIsDoubleBufferEnabledListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

  public void removeIsDoubleBufferEnabledListener(EventListener<? super ValueChangedEvent<Boolean>> listener);
}
