package com.drarovan.widget.base.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.FloatAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

/**
 * A widget that just shows an image. The image is clipped and aligned given the parameters.
 * The image is not scaled according to the widget size, except for the special shouldFillCompletelyWithImage
 * option which does what it says on the box.
 * 
 */
public interface IImageWidgetBase extends com.drarovan.widget.base.iface.IWidget {
  @Override
	public ObjectClassDefinition<? extends IImageWidget> getDefinition();

  /**
   * The only option that scales the image to the widget size; otherwise the image is only clipped
   * and aligned.
   */
  public boolean shouldFillCompletelyWithImage();

  public void setShouldFillCompletelyWithImage(boolean newValue);

  public BoolAttribute getShouldFillCompletelyWithImageAttribute();

  public void addShouldFillCompletelyWithImageListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

  public void removeShouldFillCompletelyWithImageListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

  /**
   * The horizontal and vertical alignments are separate floats, with no range enforced by this
   * interface.
   */
  public float getImageHorizAlignment();

  public void setImageHorizAlignment(float newValue);

  public FloatAttribute getImageHorizAlignmentAttribute();

  public void addImageHorizAlignmentListener(EventListener<? super ValueChangedEvent<Float>> listener);

  public void removeImageHorizAlignmentListener(EventListener<? super ValueChangedEvent<Float>> listener);

  public float getImageVertAlignment();

  public void setImageVertAlignment(float newValue);

  public FloatAttribute getImageVertAlignmentAttribute();

  public void addImageVertAlignmentListener(EventListener<? super ValueChangedEvent<Float>> listener);

  public void removeImageVertAlignmentListener(EventListener<? super ValueChangedEvent<Float>> listener);

  /**
   * If set, this widget owns the image and should destroy it upon destruction
   */
  public boolean getOwnsImage();

  /**
   * Whether the image is destroyed along with the widget depends on this flag at that time, so set
   * it to match whoever actually holds the image.
   */
  public void setOwnsImage(boolean newValue);

  public BoolAttribute getOwnsImageAttribute();

  public void addOwnsImageListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

  public void removeOwnsImageListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

  /**
   * If set, the image may be transformed when resized
   */
  public boolean shouldInterpolate();

  /**
   * Interpolation applies only when the image is transformed on resize.
   */
  public void setShouldInterpolate(boolean newValue);

  public BoolAttribute getShouldInterpolateAttribute();

  public void addShouldInterpolateListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

  public void removeShouldInterpolateListener(EventListener<? super ValueChangedEvent<Boolean>> listener);
}
