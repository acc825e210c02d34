/*
 * Builds the fixed set of knob size styles for a widget theme: normal, small, tiny, large and
 * huge. create constructs the object, runs initKnobSizeStyles, calls afterConstruction, then
 * checks the invariant, in that order. Each style comes from a protected factory method that
 * starts from KnobSizeStyle.create and overrides chosen sizes. The getters fetch styles by index
 * or by the name constants.
 */
package com.drarovan.widget.theme;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.theme.iface.IKnobSizeStyles;

public class KnobSizeStyles 
extends KnobSizeStylesBase
implements IKnobSizeStyles
{
	/**
	 * Creates a new KnobSizeStyles for the given WidgetTheme
	 */
	public static KnobSizeStyles	create(	WidgetTheme	theme)
	{
		final KnobSizeStyles	object = new KnobSizeStyles(); 
		
		// All five styles must be added before afterConstruction and the invariant check, which
		// runs only when assertions are enabled.
		object.initKnobSizeStyles(theme);		
		
        object.afterConstruction();
		
		assert GuiToolkitCoreProject.nick(object.isInvariantValid());
		
		return object;
	}
    
	protected	KnobSizeStyles()
	{
		super();
	}
	
	protected final void initKnobSizeStyles(		WidgetTheme		theme)
	{
		// Base style setup and property setup run before any style is added.
		super.initStyles();
        initKnobSizeStylesProperties();
		
		// Normal is added first, and getDefaultKnobSizeStyle depends on this when it reads index
		// 0.
		addStyle(createNormalKnobStyle(theme));

		addStyle(createSmallKnobStyle(theme));
		addStyle(createTinyKnobStyle(theme));
		
		addStyle(createLargeKnobStyle(theme));
		addStyle(createHugeKnobStyle(theme));
	}
	
	protected KnobSizeStyle		createNormalKnobStyle(		WidgetTheme	theme)
	{
		KnobSizeStyle	style;
		
		style	= KnobSizeStyle.create(NORMAL_STYLE_NAME, theme);	
		
		// we keep the default attribute values
		
		return style;
	}

	protected KnobSizeStyle		createTinyKnobStyle(	WidgetTheme	theme)
	{
		KnobSizeStyle	style;
		
		style	= KnobSizeStyle.create(TINY_STYLE_NAME, theme);	
		
		style.setInnerRadius(6.5);
        style.setArcRadius(9.5);
        style.setArcWidth(1.5);

		style.setKnobWidth(	21);
		// Tiny is the only size that is not square: 21 wide by 19 high.
		style.setKnobHeight(19);
		
        style.setCenterAreaRadius(2);
		
		style.setAutomationIndicatorDistanceFromCenterX(	7);
		style.setAutomationIndicatorDistanceFromCenterY(	7);
		
		return style;
	}

    protected KnobSizeStyle     createSmallKnobStyle(   WidgetTheme theme)
    {
        KnobSizeStyle   style;
        
        style   = KnobSizeStyle.create(SMALL_STYLE_NAME, theme);   
        
        style.setInnerRadius(8.5d);
        style.setArcRadius(13.0);
        // Small sets no center area radius, so it keeps the value that create gave it.
        style.setArcWidth(2);
        
        style.setKnobWidth(29);
        style.setKnobHeight(29);
        
        
        style.setAutomationIndicatorDistanceFromCenterX(    9);
        style.setAutomationIndicatorDistanceFromCenterY(    9);

        return style;
    }

	protected KnobSizeStyle		createLargeKnobStyle(	WidgetTheme	theme)
	{
		KnobSizeStyle	style;
		
		style	= KnobSizeStyle.create(LARGE_STYLE_NAME, theme);	
		
		style.setInnerRadius(15.5);
		style.setArcRadius(21.0);
		style.setArcWidth(2.0);
		
		style.setKnobWidth(45);
		style.setKnobHeight(45);
		
		style.setCenterAreaRadius(4.0);
		
		style.setAutomationIndicatorDistanceFromCenterX(	18);
		style.setAutomationIndicatorDistanceFromCenterY(	18);
	
		return style;
	}
	
	protected KnobSizeStyle		createHugeKnobStyle(	WidgetTheme	theme)
	{
		KnobSizeStyle	style;
		
		style	= KnobSizeStyle.create(HUGE_STYLE_NAME, theme);	
		
		style.setInnerRadius(23d);
		style.setArcRadius(29d);
		style.setArcWidth(2.0d);
		
		style.setKnobWidth(61);
		style.setKnobHeight(61);
		
		style.setCenterAreaRadius(6.0d);
		
		style.setAutomationIndicatorDistanceFromCenterX(	26);
		style.setAutomationIndicatorDistanceFromCenterY(	26);
	
		return style;
	}
	
    @Override
    public KnobSizeStyle     getStyleAt(     	int	styleIndex)
	{
		return	super.getStyleAt(styleIndex);
	}
    
    public KnobSizeStyle     getDefaultKnobSizeStyle()
	{
		return	getStyleAt(0);
	}
    
	@Override
	public KnobSizeStyle		getStyleWithName(	String	styleName)
	{
		// The cast passes a null result through unchanged, but throws ClassCastException if a
		// style of another type is stored under the name.
		return (KnobSizeStyle)	super.getStyleWithName(	styleName);
	}
	
    public KnobSizeStyle     getSmallKnobSizeStyle(    )
	{
		return	getStyleWithName(SMALL_STYLE_NAME);
	}
	
    public KnobSizeStyle     getLargeKnobSizeStyle(    )
	{
		return	getStyleWithName(LARGE_STYLE_NAME);
	}
    
    public KnobSizeStyle     getHugeKnobSizeStyle(    )
	{
		return	getStyleWithName(HUGE_STYLE_NAME);
	}

	public static final String	NORMAL_STYLE_NAME 	= "normal";
	public static final String	SMALL_STYLE_NAME 	= "small";
	public static final String	TINY_STYLE_NAME 	= "tiny";
	public static final String	LARGE_STYLE_NAME	= "large";
	public static final String	HUGE_STYLE_NAME		= "huge";
}
