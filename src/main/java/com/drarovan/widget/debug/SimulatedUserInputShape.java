/*
 * Lists the waveform shapes for simulated user input, each with a numeric ID and a lowercase name.
 * Two lookups map a name or an ID back to a constant and return null when nothing matches. After
 * construction each constant is linked once to its reflection value definition by
 * SimulatedUserInputShapeDefinition.
 */
package com.drarovan.widget.debug;

import com.drarovan.ramona.core.EnumValue;
import com.drarovan.ramona.reflection.EnumValueDefinition;

public enum SimulatedUserInputShape 
  implements EnumValue
{
  /**
      <enum name="simulated_user_input_shape" id="5153">
         <enum_value name="sine" id="0"/>
         <enum_value name="triangle" id="1"/>
         <enum_value name="sawtooth" id="2"/>
         <enum_value name="square" id="3"/>
         <enum_value name="flatline" id="4"/>
         <enum_value name="random" id="5"/>
      </enum>
      */
  SINE( 0, "sine" ),
  TRIANGLE( 1, "triangle" ),
  SAWTOOTH( 2, "sawtooth" ),
  SQUARE( 3, "square" ),
  FLATLINE( 4, "flatline" ),
  RANDOM( 5, "random" );

  /**
   * The names are compared exactly and case-sensitively: "square" returns SQUARE, while "Square"
   * or an unknown name returns null.
   */
  public static SimulatedUserInputShape getWithName ( final String name )
  {
    assert name != null;
    for ( SimulatedUserInputShape value : values() )
    {
      if ( value.getName().equals( name ) )
      {
        return value;
      }
    }
    return null;
  }

  /**
   * For example, 3 maps to SQUARE, while any ID outside 0 to 5 returns null.
   */
  public static SimulatedUserInputShape getWithID ( final int id )
  {
    switch ( id )
    {
    case 0: return SINE;
    case 1: return TRIANGLE;
    case 2: return SAWTOOTH;
    case 3: return SQUARE;
    case 4: return FLATLINE;
    case 5: return RANDOM;
    default:
      return null;
    }
  }

  SimulatedUserInputShape ( final int id, final String name )
  {
    assert name != null;
    assert !name.isEmpty();
    mId = id;
    mName = name;
  }

  @Override
  public int getId ()
  {
    return mId;
  }

  @Override
  public String getName ()
  {
    return mName;
  }

  /**
   * This matches the ID that SimulatedUserInputShapeDefinition passes to its superclass.
   */
  @Override
  public int getEnumId ()
  {
    return 5153;
  }

  @Override
  public String getEnumName ()
  {
    // This returns the module-qualified name, while the definition is constructed with the bare
    // name.
    return "debug_widgets.simulated_user_input_shape";
  }

  @Override
  public EnumValueDefinition< SimulatedUserInputShape > getEnumValueDefinition ()
  {
    return mValueDefinition;
  }

  /**
   * Each constant can be linked only once, since a second call trips the null assertion. Because
   * enum constants are shared, the link applies everywhere the constant is used.
   */
  public void setEnumValueDefinition ( final EnumValueDefinition< SimulatedUserInputShape > definition )
  {
    assert definition != null;
    assert mValueDefinition == null;
    mValueDefinition = definition;
  }

  private final int mId;
  private final String mName;
  private EnumValueDefinition< SimulatedUserInputShape > mValueDefinition;

}
