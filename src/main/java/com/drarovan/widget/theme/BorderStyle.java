/*
 * Builds border styles through static factories and turns a style into a drawable Border. Every
 * factory follows the same order: create the object, call initBorderStyle, then afterConstruction,
 * then assert the invariant. The style's type, shape, colours, radius, width and corner flags
 * decide which Border class is built. getBorder() caches that Border in mBorder. Every overridden
 * change hook clears the cache, so the next call rebuilds the border from the current properties.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.geom.Corner;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.border.Border;
import com.drarovan.widget.border.CircularSolidBorder;
import com.drarovan.widget.border.OutlinedRaisedBorderWithRoundedCorners;
import com.drarovan.widget.border.RectangularRaisedBorderWithRoundedCorners;
import com.drarovan.widget.border.RectangularSolidBorderWithRoundedCorners;
import com.drarovan.widget.border.UnderlineBorder;
import com.drarovan.widget.theme.iface.IBorderStyle;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public class BorderStyle extends BorderStyleBase implements IBorderStyle {

	/**
	 * Groove with a rounded rectangular shape and a fixed outline width of 1.
	 */
	public static BorderStyle createGroove( String name, ColorStyle outlineColor, ColorStyle highlightColor,
																					ColorStyle shadowColor, double radius ) {
		final BorderStyle object = new BorderStyle();
		object.initBorderStyle( name, BorderType.GROOVE, WidgetShape.RECTANGULAR_WITH_ROUNDED_CORNERS, outlineColor, highlightColor, shadowColor, radius, 1 );
		object.afterConstruction();
		assert GuiToolkitCoreProject.nick( object.isInvariantValid() );
		return object;
	}

	public static BorderStyle createRaised( String name, ColorStyle outlineColor, ColorStyle highlightColor,
																					ColorStyle shadowColor, double radius ) {
		final BorderStyle object = new BorderStyle();
		object.initBorderStyle( name, BorderType.RAISED, WidgetShape.RECTANGULAR_WITH_ROUNDED_CORNERS, outlineColor, highlightColor, shadowColor, radius, 1 );
		object.afterConstruction();
		assert GuiToolkitCoreProject.nick( object.isInvariantValid() );
		return object;
	}

	/**
	 * Passes radius 1 with RECTANGULAR shape. Because 1 is not 0, initBorderStyle leaves the
	 * corner flags as initBorderStyleProperties set them.
	 */
	public static BorderStyle createRaised( String name, ColorStyle outlineColor, ColorStyle highlightColor,
																					ColorStyle shadowColor ) {
		final BorderStyle object = new BorderStyle();
		object.initBorderStyle( name, BorderType.RAISED, WidgetShape.RECTANGULAR, outlineColor, highlightColor, shadowColor, 1, 1 );
		object.afterConstruction();
		assert GuiToolkitCoreProject.nick( object.isInvariantValid() );
		return object;
	}

	/**
	 * One colour fills the outline, highlight and shadow slots. The shape follows the radius:
	 * radius 4 gives RECTANGULAR_WITH_ROUNDED_CORNERS, while 0 or a negative radius gives
	 * RECTANGULAR.
	 */
	public static BorderStyle createSolid( String name, ColorStyle outlineColor, double radius, double outlineWidth ) {
		final BorderStyle object = new BorderStyle();
		object.initBorderStyle( name, BorderType.SOLID, (radius > 0 ? WidgetShape.RECTANGULAR_WITH_ROUNDED_CORNERS : WidgetShape.RECTANGULAR),
						outlineColor, outlineColor, outlineColor, radius, outlineWidth );
		object.afterConstruction();
		assert GuiToolkitCoreProject.nick( object.isInvariantValid() );
		return object;
	}

	/**
	 * A raised style whose three colours are all transparent; the shape is chosen from the radius
	 * as in createSolid.
	 */
	public static BorderStyle createRounded( String name, double radius ) {
		final BorderStyle object = new BorderStyle();
		object.initBorderStyle( name, BorderType.RAISED, (radius > 0 ? WidgetShape.RECTANGULAR_WITH_ROUNDED_CORNERS : WidgetShape.RECTANGULAR),
						ColorStyle.TRANSPARENT, ColorStyle.TRANSPARENT, ColorStyle.TRANSPARENT, radius, 1 );
		object.afterConstruction();
		assert GuiToolkitCoreProject.nick( object.isInvariantValid() );
		return object;
	}

	/**
	 * Radius 0, so initBorderStyle clears all four corner flags.
	 */
	public static BorderStyle createRectangularSolid( String name ) {
		final BorderStyle object = new BorderStyle();
		object.initBorderStyle( name, BorderType.SOLID, WidgetShape.RECTANGULAR,
						ColorStyle.TRANSPARENT, ColorStyle.TRANSPARENT, ColorStyle.TRANSPARENT, 0, 1 );
		object.afterConstruction();
		assert GuiToolkitCoreProject.nick( object.isInvariantValid() );
		return object;
	}

	/**
	 * Circular shape makes getBorder return the circular border whatever the type; radius 0 also
	 * clears the corner flags.
	 */
	public static BorderStyle createCircularSolid( String name ) {
		final BorderStyle object = new BorderStyle();
		object.initBorderStyle( name, BorderType.SOLID, WidgetShape.CIRCULAR,
						ColorStyle.TRANSPARENT, ColorStyle.TRANSPARENT, ColorStyle.TRANSPARENT, 0, 1 );
		object.afterConstruction();
		assert GuiToolkitCoreProject.nick( object.isInvariantValid() );
		return object;
	}

	/**
	 * The underline colour goes in the outline slot and the thickness becomes the outline width.
	 * These are the only two values UnderlineBorder receives.
	 */
	public static BorderStyle createUnderline( String name, ColorStyle underlineColor, double thickness ) {
		final BorderStyle object = new BorderStyle();
		object.initBorderStyle( name, BorderType.UNDERLINE, WidgetShape.RECTANGULAR,
						underlineColor, ColorStyle.TRANSPARENT, ColorStyle.TRANSPARENT, 0, thickness );
		object.afterConstruction();
		assert GuiToolkitCoreProject.nick( object.isInvariantValid() );
		return object;
	}

	/**
	 * Factories and subclasses must still call initBorderStyle and afterConstruction before the
	 * object is used.
	 */
	protected BorderStyle() {
	}
	
	/**
	 * Initializes this object.
	 */
	protected final void initBorderStyle( String name, BorderType borderType, WidgetShape shape, ColorStyle outlineColor, ColorStyle highlightColor, ColorStyle shadowColor,
						double radius, double outlineWidth ) {
		initStyle( name );
		initBorderStyleProperties( borderType, shape, outlineColor, highlightColor, shadowColor, radius, outlineWidth );
		// The comparison is exact: only radius 0 clears the four corner flags, so a negative
		// radius keeps them.
		if( radius == 0 ) {
			mRoundTopLeftCorner = false;
			mRoundTopRightCorner = false;
			mRoundBottomLeftCorner = false;
			mRoundBottomRightCorner = false;
		}
	}

	private Border mBorder;

	public Border getBorder() {
		// A null cache means the border has not yet been built or was cleared by a change hook.
		if( mBorder == null ) {
			final List<Corner> roundedCornersList = new ArrayList<>( 4 );
			if( mRoundTopLeftCorner ) {
				roundedCornersList.add( Corner.TOP_LEFT );
			}
			if( mRoundTopRightCorner ) {
				roundedCornersList.add( Corner.TOP_RIGHT );
			}
			if( mRoundBottomLeftCorner ) {
				roundedCornersList.add( Corner.BOTTOM_LEFT );
			}
			if( mRoundBottomRightCorner ) {
				roundedCornersList.add( Corner.BOTTOM_RIGHT );
			}
			// EnumSet.copyOf on an empty plain collection throws IllegalArgumentException, so the
			// empty case needs noneOf. For example, with only the top-left and bottom-right flags
			// set, the result is {TOP_LEFT, BOTTOM_RIGHT}.
			final EnumSet<Corner> roundedCorners = roundedCornersList.isEmpty() ? EnumSet.noneOf( Corner.class )
							: EnumSet.copyOf( roundedCornersList );
			mBorder = getBorder( roundedCorners );
		}
		return mBorder;
	}

	/**
	 * Builds a fresh Border from the given corners on every call, ignoring both the corner flags
	 * and the cache. A CIRCULAR shape wins over the type, so a SOLID circular style still gets
	 * CircularSolidBorder.getInstance().
	 */
	public Border getBorder( EnumSet<Corner> roundedCorners ) {
		Border border = null;
		if( mShape.equals( WidgetShape.CIRCULAR ) ) {
			border = CircularSolidBorder.getInstance();
		} else {
			switch( mBorderType ) {
			case SOLID:
				// SOLID uses the outline colour and width; GROOVE uses all three colours but no
				// width; RAISED uses only highlight and shadow.
				border = RectangularSolidBorderWithRoundedCorners.create( mRoundedCornerRadius, mOutlineColor, roundedCorners, mOutlineWidth );
				break;
			case GROOVE:
				border = OutlinedRaisedBorderWithRoundedCorners.create( mRoundedCornerRadius, mHighlightColor, mShadowColor, mOutlineColor, roundedCorners );
				break;
			case RAISED:
				border = new RectangularRaisedBorderWithRoundedCorners( mRoundedCornerRadius, mHighlightColor, mShadowColor, roundedCorners );
				break;
			case UNDERLINE:
				border = new UnderlineBorder( mOutlineColor, mOutlineWidth );
				break;
			// Any other type value falls back to the same solid border as SOLID.
			default:
				border = RectangularSolidBorderWithRoundedCorners.create( mRoundedCornerRadius, mOutlineColor, roundedCorners, mOutlineWidth );
			}
		}
		assert GuiToolkitCoreProject.nick( border != null );
		return border;
	}

	/**
	 * Each hook runs the inherited handling first, then drops the cached border so getBorder()
	 * picks up the new value.
	 */
	@Override
	protected void shapeChanged( WidgetShape oldValue ) {
		super.shapeChanged( oldValue );
		mBorder = null;
	}
	@Override
	protected void outlineWidthChanged( double oldValue ) {
		super.outlineWidthChanged( oldValue );
		mBorder = null;
	}
	@Override
	protected void borderTypeChanged( BorderType oldValue ) {
		super.borderTypeChanged( oldValue );
		mBorder = null;
	}
	@Override
	protected void highlightColorChanged( ColorStyle oldValue ) {
		super.highlightColorChanged( oldValue );
		mBorder = null;
	}
	@Override
	protected void shadowColorChanged( ColorStyle oldValue ) {
		super.shadowColorChanged( oldValue );
		mBorder = null;
	}
	@Override
	protected void outlineColorChanged( ColorStyle oldValue ) {
		super.outlineColorChanged( oldValue );
		mBorder = null;
	}
	@Override
	protected void roundBottomLeftCornerChanged( boolean oldValue ) {
		super.roundBottomLeftCornerChanged( oldValue );
		mBorder = null;
	}
	@Override
	protected void roundBottomRightCornerChanged( boolean oldValue ) {
		super.roundBottomRightCornerChanged( oldValue );
		mBorder = null;
	}
	/**
	 * A radius change also clears the cache, though the corner flags set in initBorderStyle are
	 * not recomputed here.
	 */
	@Override
	protected void roundedCornerRadiusChanged( double oldValue ) {
		super.roundedCornerRadiusChanged( oldValue );
		mBorder = null;
	}
	@Override
	protected void roundTopLeftCornerChanged( boolean oldValue ) {
		super.roundTopLeftCornerChanged( oldValue );
		mBorder = null;
	}
	@Override
	protected void roundTopRightCornerChanged( boolean oldValue ) {
		super.roundTopRightCornerChanged( oldValue );
		mBorder = null;
	}
}
