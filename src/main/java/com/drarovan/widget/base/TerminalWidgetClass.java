package com.drarovan.widget.base;

import com.drarovan.ramona.reflection.MemberDefinition;

/**
 * Definition for TerminalWidget. It declares no members or invariants beyond those of
 * PanelWidgetClass.
 */
public class TerminalWidgetClass<T extends com.drarovan.widget.base.TerminalWidget> extends com.drarovan.widget.base.PanelWidgetClass<T>
{
	/**
	* @return the simple name of the class.
	*/
	public static final String CLASS_NAME = "terminal_widget";
	/**
	* @return the full name of the class.
	*/
	public static final String FULL_CLASS_NAME = "base_widgets.terminal_widget";
	/**
	* @return the ID number of the class.
	*/
	public static final int CLASS_ID = 2090;
	/**
	* @return the singleton definition object for the
	* {@link com.drarovan.widget.base.TerminalWidget} class.
	*/
	public static final TerminalWidgetClass<com.drarovan.widget.base.TerminalWidget> CLASS_DEFINITION = new TerminalWidgetClass<com.drarovan.widget.base.TerminalWidget>();
	
	/**
	* Construct a TerminalWidgetClass instance.
	*/
	private TerminalWidgetClass()
	{
		// Used only for the CLASS_DEFINITION singleton.
		super(CLASS_NAME, CLASS_ID);
	}
	
	/**
	* Construct a class definition instance with the given name and ID.
	*
	* @param className
	*            The name of the class to construct meta-data for.
	* @param classId
	*            The numeric ID of the class.
	*/
	protected TerminalWidgetClass(final String className, final int classId)
	{
		super(className, classId);
	}
	
	@Override
	public void initParentClass()
	{
		setParentClass(com.drarovan.widget.base.PanelWidgetClass.CLASS_DEFINITION);
	}
	
	@Override
	protected void doAddMembers(final java.util.List<MemberDefinition> members)
	{
		super.doAddMembers(members);
		
	}
	
	/**
	 * Allows derived classes to add their invariants.
	 */
	@Override
	public void addInvariants()
	{
		super.addInvariants();
		
	}
	
	@Override
	public Class<? extends com.drarovan.widget.base.TerminalWidget> getJavaClass()
	{
		return com.drarovan.widget.base.TerminalWidget.class;
	}
	
	/**
	 * Bare instance from the constructor, without initTerminalWidget, so it has no children or
	 * pipe. newInstance goes through create and gets the full setup.
	 */
	@Override
	protected TerminalWidget allocate()
	{
		return new TerminalWidget();
	}
	
	@Override
	public boolean hasDefaultConstructor()
	{
		return true;
	}
	
	@Override
	public TerminalWidget newInstance()
	{
		return com.drarovan.widget.base.TerminalWidget.create();
	}
	
}
