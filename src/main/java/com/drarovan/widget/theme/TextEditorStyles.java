/*
 * Builds a theme's fixed set of named text editor styles. Each style is made with
 * TextEditorStyle.create and then given a font, text color, background or line spacing taken from
 * the theme's font and color styles. The styles are added in a set order, so the default one sits
 * at index 0. getDefault relies on that order. Styles are looked up later by the name constants at
 * the end. The user input style reads a color that addColorStyles registers under a name, so that
 * color must already be in the theme's color styles when these styles are built.
 */
package com.drarovan.widget.theme;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.theme.iface.ITextEditorStyles;

public class TextEditorStyles
  extends TextEditorStylesBase
  implements ITextEditorStyles
{
  public static void addColorStyles(final ColorStyles p_colorStyles)
  {
    // Registers the color under USER_INPUT_TEXT_COLOR_STYLE_NAME, the name
    // createUserInputTextStyle later looks up; the component values are passed as given.
    p_colorStyles.addColorStyleAbs(USER_INPUT_TEXT_COLOR_STYLE_NAME, 0xFF, 0x82, 0, 0xFF);
  }


  // Constructs a new TextEditorStyles object using default parameters.
  public static TextEditorStyles create(final WidgetTheme p_theme)
  {
    TextEditorStyles result = new TextEditorStyles();

    result.initTextEditorStyles(p_theme);

    result.afterConstruction();

    assert GuiToolkitCoreProject.nick(result.isInvariantValid());

    return result;
  } // create(...)


  protected TextEditorStyles()
  {
    // Empty
  }


  protected final void initTextEditorStyles(final WidgetTheme p_theme)
  {
    // The base collection is initialised before any style is added.
    super.initStyles();

    // The default style is added first, so it lands at index 0, where getDefault reads it.
    addStyle(createDefault(p_theme));
    addStyle(createBoldStlye(p_theme));

    final TextEditorStyle _consoleTextStyle = createConsoleTextStyle(p_theme);
    addStyle(_consoleTextStyle);

    final TextEditorStyle _errorTextStyle = createErrorTextStyle(p_theme);
    addStyle(_errorTextStyle);

    final TextEditorStyle _descriptionTextStyle = createDescriptionTextStyle(p_theme);
    addStyle(_descriptionTextStyle);

    final TextEditorStyle _userInputStyle = createUserInputTextStyle(p_theme);
    addStyle(_userInputStyle);

    final TextEditorStyle _titleTextStyle = createTitleTextStyle(p_theme);
    addStyle(_titleTextStyle);

    final TextEditorStyle _codeTextStyle = createCodeTextStyle(p_theme);
    addStyle(_codeTextStyle);

    // Five of the created styles are passed to the properties initialiser; the default, bold and
    // code styles are not.
    initTextEditorStylesProperties(_consoleTextStyle, _errorTextStyle,
      _descriptionTextStyle, _userInputStyle, _titleTextStyle);
  }


  @Override
  public TextEditorStyle getStyleAt(final int p_index)
  {
    // Narrows the return type to TextEditorStyle.
    return super.getStyleAt(p_index);
  }


  // See {@link ITextEditorStyles#getDefault() ITextEditorStyles}.
  public TextEditorStyle getDefault()
  {
    // Depends on initTextEditorStyles adding the default style first.
    return getStyleAt(0);
  } // getDefault()


  // See {@link ITextEditorStyles#getStyleWithName(String) ITextEditorStyles}.
  @Override
  public TextEditorStyle getStyleWithName(
    final String p_name)
  {
    // The cast assumes every style in this collection is a TextEditorStyle, as
    // initTextEditorStyles creates them.
    return (TextEditorStyle) super.getStyleWithName(p_name);
  } // getStyleWithName(...)


  private TextEditorStyle createDefault(final WidgetTheme p_theme)
  {
    return TextEditorStyle.create(DEFAULT_STYLE_NAME, p_theme);
  } // createDefault(...)


  private TextEditorStyle createBoldStlye(final WidgetTheme p_theme)
  {
    final TextEditorStyle _result = TextEditorStyle.create(BOLD_STYLE_NAME, p_theme);
    // The bold style keeps the defaults from create and swaps only the font, for the theme's bold
    // font style.
    _result.setFont(p_theme.getFontTheme().getBoldFontStyle());

    return _result;
  }


  /**
   * Creates the console text style.
   *
   * @param p_theme
   *          The theme.
   *
   * @return The result.
   */
  private TextEditorStyle createConsoleTextStyle(final WidgetTheme p_theme)
  {
    final TextEditorStyle _result = TextEditorStyle.create(CONSOLE_STYLE_NAME, p_theme);

    final FontStyle _consoleFontStyle = p_theme.getFontTheme().getConsoleFontStyle();

    _result.setFont(_consoleFontStyle);

    return _result;
  } // createConsoleTextStyle(...)


  /**
   * Creates the error text style.
   *
   * @param p_theme
   *          The theme.
   *
   * @return The result.
   */
  private TextEditorStyle createErrorTextStyle(final WidgetTheme p_theme)
  {
    final TextEditorStyle _result = TextEditorStyle.create(ERROR_STYLE_NAME, p_theme);

    // The error style uses the console font together with the theme's error text color.
    final FontStyle _consoleFontStyle = p_theme.getFontTheme().getConsoleFontStyle();
    _result.setFont(_consoleFontStyle);

    final ColorStyle _textColor = p_theme.getColorStyles().getErrorTextColor();
    _result.setTextColor(_textColor);

    return _result;
  } // createErrorTextStyle(...)


  /**
   * Creates the description text style.
   *
   * @param p_theme
   *          The theme.
   *
   * @return The result.
   */
  private TextEditorStyle createDescriptionTextStyle(final WidgetTheme p_theme)
  {
    final TextEditorStyle _result = TextEditorStyle.create(DESCRIPTION_STYLE_NAME, p_theme);

    final ColorStyle _textColor = p_theme.getColorStyles().getSubtleLightTextColor();
    _result.setTextColor(_textColor);

    // Description text gets a subtle light color, a transparent background, and line spacing 3 in
    // place of the default 0.
    ColorStyle _backgroundColor = p_theme.getColorStyles().getTransparentColor();
    _result.setBackgroundColor(_backgroundColor);

    _result.setLineSpacing(3);

    return _result;
  } // createDescriptionTextStyle(...)


  /**
   * Creates the user input text style.
   *
   * @param p_theme
   *          The theme.
   *
   * @return The result.
   */
  private TextEditorStyle createUserInputTextStyle(final WidgetTheme p_theme)
  {
    final TextEditorStyle _result = TextEditorStyle.create(USER_INPUT_STYLE_NAME, p_theme);

    final FontStyle _consoleFontStyle = p_theme.getFontTheme().getConsoleFontStyle();
    _result.setFont(_consoleFontStyle);

    // Finds the color by the name addColorStyles registers, so that registration has to happen on
    // the same color styles first.
    final ColorStyle _textColor =
      p_theme.getColorStyles().getStyleWithName(USER_INPUT_TEXT_COLOR_STYLE_NAME);
    _result.setTextColor(_textColor);

    return _result;
  } // createUserInputTextStyle(...)


  /**
   * Creates the title text style.
   *
   * @param p_theme
   *          The theme.
   *
   * @return The result.
   */
  private TextEditorStyle createTitleTextStyle(final WidgetTheme p_theme)
  {
    final TextEditorStyle _result = TextEditorStyle.create(TITLE_STYLE_NAME, p_theme);

    // The title style takes the theme's menu font; all other values stay at the defaults from
    // create.
    final FontStyle _fontStyle = p_theme.getFontTheme().getMenuFontStyle();
    _result.setFont(_fontStyle);

    return _result;
  } // createTitleTextStyle(...)


  /**
   * Creates the code text style.
   *
   * @param p_theme
   *          The theme.
   *
   * @return The result.
   */
  private TextEditorStyle createCodeTextStyle(final WidgetTheme p_theme)
  {
    final TextEditorStyle _result = TextEditorStyle.create(CODE_STYLE_NAME, p_theme);

    // Code text uses the console font, like the console style, with nothing else changed.
    final FontStyle _consoleFontStyle = p_theme.getFontTheme().getConsoleFontStyle();
    _result.setFont(_consoleFontStyle);

    return _result;
  } // createCodeTextStyle(...)

  /**
   * These names are given to TextEditorStyle.create and are the keys that getStyleWithName
   * matches.
   */
  public static final String DEFAULT_STYLE_NAME = "Default";

  public static final String BOLD_STYLE_NAME = "Bold";

  public static final String ERROR_STYLE_NAME = "Error";

  public static final String CONSOLE_STYLE_NAME = "Console";

  public static final String DESCRIPTION_STYLE_NAME = "Description";

  public static final String USER_INPUT_STYLE_NAME = "User input";

  /**
   * Names a color style in the theme's color styles, not a text editor style.
   */
  public static final String USER_INPUT_TEXT_COLOR_STYLE_NAME = "User input text";

  public static final String TITLE_STYLE_NAME = "Title";

  public static final String CODE_STYLE_NAME = "Code";
}
