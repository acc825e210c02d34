/*
 * Gathers color stops for a gradient until it is committed, then writes them to the command
 * buffer. Before commit, stops can be added and their colors rewritten through a ColorTransform,
 * while their offsets stay unchanged. Commit first runs the base pattern's commit and then emits
 * each stop in the order it was added.
 */
package com.drarovan.graphics.render_commands;

import com.drarovan.base.color.Color;
import com.drarovan.graphics.GradientPattern;
import com.drarovan.graphics.color_transform.ColorTransform;
import com.drarovan.projects.GraphicsCoreProject;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

class RenderCommandGradientPattern extends RenderCommandPattern implements GradientPattern
{
  record ColorStop(double offset, Color color)
  {
  }

  public RenderCommandGradientPattern(RenderCommandGraphicsSystem graphicsSystem)
  {
    super(graphicsSystem);
  }

  @Override
  public void addColorStop(double offset, Color color)
  {
    assert GraphicsCoreProject.alexCritical(!didCommit());
    assert GraphicsCoreProject.claes(color != null);

    mColorStops.add(new ColorStop(offset, color));
  }

  @Override
  public void transform(ColorTransform transform)
  {
    assert GraphicsCoreProject.alexCritical(!didCommit());

    // Replaces the list with new stops instead of editing them in place, which is why mColorStops
    // is not final.
    mColorStops = mColorStops.stream()
      .map(c -> new ColorStop(c.offset, transform.transformColor(c.color)))
      .collect(Collectors.toList());
  }

  @Override
  public void doCommit()
  {
    super.doCommit();

    for (RenderCommandGradientPattern.ColorStop stop : mColorStops)
    {
      // Offsets are sent as given, without sorting or removing duplicates.
      getBuffer().gradientPatternAddColorStop(this, stop.offset, stop.color);
    }
  }

  private List<ColorStop> mColorStops = new ArrayList<>();
}
