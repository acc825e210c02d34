package com.drarovan.widget.complex.iface;

/**
 * Declares the axis bounds xMin, xMax, yMin and yMax as doubles, plus an int dipMargin and a
 * double yGain. Each has a getter, a setter, the raw attribute object, and a listener pair. Each
 * bound is its own attribute, so changing both ends of an axis takes two setter calls, and each
 * call can notify its own listeners. Listeners may therefore see an in-between state, for example
 * xMin already raised to 10 while xMax is still 5. Nothing in this interface requires a minimum to
 * stay below its maximum, or yGain to be positive. dipMargin is the only integer attribute, so its
 * listener receives ValueChangedEvent of Integer while the others receive Double.
 */
public interface IGraphWidgetBase
   extends com.drarovan.widget.base.iface.IWidget
{
   /**
    * Narrows getDefinition to IGraphWidget so callers get the graph definition without a cast.
    */
   @Override
   com.drarovan.ramona.reflection.ObjectClassDefinition< ? extends IGraphWidget> getDefinition();

   /**
    * Returns the current value for the 'xMin' attribute
    */
   double getXMin();

   /**
    * Sets the current value for the 'xMin' attribute
    */
   void setXMin(double value);

   /**
    * Returns the 'xMin' attribute. Note that it is possible to manipulate the attribute
    * directly, but it generally is not good practice.
    */
   com.drarovan.ramona.core.DoubleAttribute getXMinAttribute();

   /**
    * Adds a listener that is called when the value of the 'xMin' attribute changes.
    * <p>
   * 
    * @see com.drarovan.ramona.core.DoubleAttribute
    */
   void addXMinListener(com.drarovan.base.values.EventListener< ? super com.drarovan.base.values.ValueChangedEvent<java.lang.Double>> listener);

   /**
    * Removes a listener that is called when the value of the 'xMin' attribute changes.
    * <p>
   * 
    * @see com.drarovan.ramona.core.DoubleAttribute
    */
   void removeXMinListener(com.drarovan.base.values.EventListener< ? super com.drarovan.base.values.ValueChangedEvent<java.lang.Double>> listener);

   /**
    * Returns the current value for the 'xMax' attribute
    */
   double getXMax();

   /**
    * Sets the current value for the 'xMax' attribute
    */
   void setXMax(double value);

   /**
    * Returns the 'xMax' attribute. Note that it is possible to manipulate the attribute
    * directly, but it generally is not good practice.
    */
   com.drarovan.ramona.core.DoubleAttribute getXMaxAttribute();

   /**
    * Adds a listener that is called when the value of the 'xMax' attribute changes.
    * <p>
   * 
    * @see com.drarovan.ramona.core.DoubleAttribute
    */
   void addXMaxListener(com.drarovan.base.values.EventListener< ? super com.drarovan.base.values.ValueChangedEvent<java.lang.Double>> listener);

   /**
    * Removes a listener that is called when the value of the 'xMax' attribute changes.
    * <p>
   * 
    * @see com.drarovan.ramona.core.DoubleAttribute
    */
   void removeXMaxListener(com.drarovan.base.values.EventListener< ? super com.drarovan.base.values.ValueChangedEvent<java.lang.Double>> listener);

   /**
    * Returns the current value for the 'yMin' attribute
    */
   double getYMin();

   /**
    * Sets the current value for the 'yMin' attribute
    */
   void setYMin(double value);

   /**
    * Returns the 'yMin' attribute. Note that it is possible to manipulate the attribute
    * directly, but it generally is not good practice.
    */
   com.drarovan.ramona.core.DoubleAttribute getYMinAttribute();

   /**
    * Adds a listener that is called when the value of the 'yMin' attribute changes.
    * <p>
   * 
    * @see com.drarovan.ramona.core.DoubleAttribute
    */
   void addYMinListener(com.drarovan.base.values.EventListener< ? super com.drarovan.base.values.ValueChangedEvent<java.lang.Double>> listener);

   /**
    * Removes a listener that is called when the value of the 'yMin' attribute changes.
    * <p>
   * 
    * @see com.drarovan.ramona.core.DoubleAttribute
    */
   void removeYMinListener(com.drarovan.base.values.EventListener< ? super com.drarovan.base.values.ValueChangedEvent<java.lang.Double>> listener);

   /**
    * Returns the current value for the 'yMax' attribute
    */
   double getYMax();

   /**
    * Sets the current value for the 'yMax' attribute
    */
   void setYMax(double value);

   /**
    * Returns the 'yMax' attribute. Note that it is possible to manipulate the attribute
    * directly, but it generally is not good practice.
    */
   com.drarovan.ramona.core.DoubleAttribute getYMaxAttribute();

   /**
    * Adds a listener that is called when the value of the 'yMax' attribute changes.
    * <p>
   * 
    * @see com.drarovan.ramona.core.DoubleAttribute
    */
   void addYMaxListener(com.drarovan.base.values.EventListener< ? super com.drarovan.base.values.ValueChangedEvent<java.lang.Double>> listener);

   /**
    * Removes a listener that is called when the value of the 'yMax' attribute changes.
    * <p>
   * 
    * @see com.drarovan.ramona.core.DoubleAttribute
    */
   void removeYMaxListener(com.drarovan.base.values.EventListener< ? super com.drarovan.base.values.ValueChangedEvent<java.lang.Double>> listener);

   /**
    * Returns the current value for the 'dipMargin' attribute
    */
   int getDipMargin();

   /**
    * Sets the current value for the 'dipMargin' attribute
    */
   void setDipMargin(int value);

   /**
    * Returns the 'dipMargin' attribute. Note that it is possible to manipulate the attribute
    * directly, but it generally is not good practice.
    */
   com.drarovan.ramona.core.Int32Attribute getDipMarginAttribute();

   /**
    * Adds a listener that is called when the value of the 'dipMargin' attribute changes.
    * <p>
   * 
    * @see com.drarovan.ramona.core.Int32Attribute
    */
   void addDipMarginListener(com.drarovan.base.values.EventListener< ? super com.drarovan.base.values.ValueChangedEvent<java.lang.Integer>> listener);

   /**
    * Removes a listener that is called when the value of the 'dipMargin' attribute changes.
    * <p>
   * 
    * @see com.drarovan.ramona.core.Int32Attribute
    */
   void removeDipMarginListener(com.drarovan.base.values.EventListener< ? super com.drarovan.base.values.ValueChangedEvent<java.lang.Integer>> listener);

   /**
    * Returns the current value for the 'yGain' attribute
    */
   double getYGain();

   /**
    * Sets the current value for the 'yGain' attribute
    */
   void setYGain(double value);

   /**
    * Returns the 'yGain' attribute. Note that it is possible to manipulate the attribute
    * directly, but it generally is not good practice.
    */
   com.drarovan.ramona.core.DoubleAttribute getYGainAttribute();

   /**
    * Adds a listener that is called when the value of the 'yGain' attribute changes.
    * <p>
   * 
    * @see com.drarovan.ramona.core.DoubleAttribute
    */
   void addYGainListener(com.drarovan.base.values.EventListener< ? super com.drarovan.base.values.ValueChangedEvent<java.lang.Double>> listener);

   /**
    * Removes a listener that is called when the value of the 'yGain' attribute changes.
    * <p>
   * 
    * @see com.drarovan.ramona.core.DoubleAttribute
    */
   void removeYGainListener(com.drarovan.base.values.EventListener< ? super com.drarovan.base.values.ValueChangedEvent<java.lang.Double>> listener);
}
