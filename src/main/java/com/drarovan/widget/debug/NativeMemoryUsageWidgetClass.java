/*
 * Describes the native memory usage widget type to the reflection layer through the single
 * CLASS_DEFINITION. It adds no members or invariants of its own and uses CellWidgetClass as its
 * parent definition.
 */
package com.drarovan.widget.debug;

import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.widget.base.CellWidgetClass;

import java.util.List;

public class NativeMemoryUsageWidgetClass< T extends NativeMemoryUsageWidget >
    extends CellWidgetClass< T >
{
  public static final String CLASS_NAME = "native_memory_usage_widget";
  /**
   * For this class the result is "debug_widgets.native_memory_usage_widget".
   */
  public static final String FULL_CLASS_NAME =
      "debug_widgets." + CLASS_NAME;
  public static final int CLASS_ID = 3280;
  public static final NativeMemoryUsageWidgetClass< NativeMemoryUsageWidget > CLASS_DEFINITION =
      new NativeMemoryUsageWidgetClass< NativeMemoryUsageWidget >();

  /**
   * The constructor is private so the definition with this name and ID exists only as
   * CLASS_DEFINITION; subclass definitions use the protected constructor.
   */
  private NativeMemoryUsageWidgetClass()
  {
    super( CLASS_NAME, CLASS_ID );
  }

  protected NativeMemoryUsageWidgetClass( final String className,
                                          final int classID )
  {
    super( className, classID );
  }

  @Override
  public void initParentClass()
  {
    setParentClass( CellWidgetClass.CLASS_DEFINITION );
  }

  @Override
  protected void doAddMembers( final List< MemberDefinition > members )
  {
    super.doAddMembers( members );
  }

  @Override
  public void addInvariants()
  {
    super.addInvariants();
  }

  @Override
  public Class< ? extends NativeMemoryUsageWidget > getJavaClass()
  {
    return NativeMemoryUsageWidget.class;
  }

  @Override
  protected NativeMemoryUsageWidget allocate()
  {
    // Returns a widget that has not been initialized: no allocator or label has been set up, which
    // init only does when the widget is built through create with an allocator.
    return new NativeMemoryUsageWidget();
  }
}
