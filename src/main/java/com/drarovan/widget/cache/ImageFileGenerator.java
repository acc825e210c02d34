/*
 * Produces a PNG image file by building a widget from a loaded data model, painting it off-screen
 * and saving the result. The file is regenerated only when it is missing or older than
 * lastModifiedTime. generateImageFile runs the work through a shared executor keyed by the file.
 * generateImageFileIfNeeded loads the model on the calling thread, posts createBitmap to the GUI
 * event thread and blocks on a future for the bitmap. It then disposes of the model and writes the
 * PNG. Subclasses supply the model and widget and may override the grayscale, scaling and paint
 * hooks.
 */
package com.drarovan.widget.cache;

import com.drarovan.base.async.WaitingAsyncTaskCompletedListener;
import com.drarovan.base.color.Color;
import com.drarovan.base.concurrent.HashedSynchronizedBlockExecutor;
import com.drarovan.base.concurrent.SynchronizedBlockExecutor;
import com.drarovan.base.geom.DIP;
import com.drarovan.graphics.BitmapFormat;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.graphics.GraphicsSystem;
import com.drarovan.graphics.Image;
import com.drarovan.graphics.OffScreenImage;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.ApplicationDisplay;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.base.InvisibleTopLevelWidget;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.theme.ColorStyle;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.CompletableFuture;

public abstract class ImageFileGenerator<DataModel>
{
	private static final SynchronizedBlockExecutor<File> SYNCHRONIZED_BLOCK_EXECUTOR = new HashedSynchronizedBlockExecutor<>(10, HashedSynchronizedBlockExecutor.BlockExecutionMode.ONLY_ONCE_IF_ERROR);
	
	public Image generateImageFile(File imageFile) throws IOException
	{
		assert GuiToolkitCoreProject.nick(imageFile != null);
		
		// The lambda needs an effectively final holder to pass the bitmap back. The slot stays
		// null when the existing file is current, so the method then returns null.
		Image[] image = new Image[1];
		try
		{
			SYNCHRONIZED_BLOCK_EXECUTOR.perform(imageFile, () -> generateImageFileIfNeeded(imageFile, image));
		}
		catch(IOException e)
		{
			// IOExceptions propagate unchanged. Any other exception is printed, and the method
			// returns whatever the slot holds, possibly null.
			throw e;
		}
		catch(Exception e)
		{
			assert GuiToolkitCoreProject.nick(false);
			e.printStackTrace();
		}
		
		return image[0];
	}
	
	private void generateImageFileIfNeeded(File imageFile, Image[] image) throws IOException
	{
		if(imageFile.isFile())
		{
			boolean hasBeenGenerated = true;
			
			long lastModifiedTime = lastModifiedTime();
			// A zero timestamp turns off the staleness check, so an existing file is always kept.
			// For example, with a source time of 2000 ms and a file time of 1500 ms, the file is
			// regenerated.
			if(lastModifiedTime != 0L)
			{
				long generatedTime = imageFile.lastModified();
				if(generatedTime < lastModifiedTime)
					hasBeenGenerated = false;
			}
			
			if(hasBeenGenerated)
				return;
		}
		
		DataModel dataModel = loadDataModel();
		
		// Create the bitmap we want to use for the image
		CompletableFuture<OffScreenImage> imageFuture = new CompletableFuture<>();
		// createBitmap asserts it is on the event dispatch thread, so it is posted there. Any
		// throwable completes the future exceptionally so that get below returns instead of
		// waiting forever.
		GUIApplication.getInstance().asyncExec(() ->
		{
			try
			{
				createBitmap(dataModel, imageFuture);
			}
			catch(Throwable e)
			{
				imageFuture.completeExceptionally(e);
			}
		});
		
		OffScreenImage bitmap;
		try
		{
			bitmap = imageFuture.get();
		}
		catch(Exception e)
		{
			// Both a failure inside the event-thread work and an interrupted wait reach the caller
			// as an IOException.
			throw new IOException(e);
		}
		
		disposeOfDataModel(dataModel);
		assert GuiToolkitCoreProject.nick(bitmap != null);
		
		// Write the bitmap to a file
		File parentFile = imageFile.getParentFile();
		// getParentFile returns null for a path with no parent, so directories are created only
		// when one exists.
		if(parentFile != null)
			parentFile.mkdirs();
		
		WaitingAsyncTaskCompletedListener saveComletedListener = new WaitingAsyncTaskCompletedListener(); 
		try
		{
			// saveToPng reports completion through the listener, and waitForCompletion blocks
			// until that happens, so the assert below can check the file.
			bitmap.saveToPng(imageFile, saveComletedListener);
			
			saveComletedListener.waitForCompletion();
			
			assert GuiToolkitCoreProject.nick(imageFile.isFile());
		}
		catch(Exception e)
		{
			// A failed save deletes the file so that no partial PNG counts as generated next time.
			// The bitmap is still returned.
			imageFile.delete();
		}
		
		image[0] = bitmap;
	}

	/**
	 * Attaches the new widget to an invisible top-level widget on the default display, with a
	 * transparent background, validated layout, visibility and a stepped scaling factor. Painting
	 * is posted as a later event-thread task, after this setup has returned. The widget's size is
	 * read there.
	 */
	private void createBitmap(DataModel dataModel, CompletableFuture<OffScreenImage> bitmapFuture)
	{
		assert GuiToolkitCoreProject.nick(GUIApplication.getInstance().isEventDispatchThread());
		
		// We don't have a widget which we can paint in this case, so we need to
		// create the
		// object which we want to paint dynamically.
		Widget widgetToPaint = createWidget(dataModel);
		
		assert GuiToolkitCoreProject.alex(widgetToPaint != null);
		
		ApplicationDisplay applicationDisplay = GUIApplication.getInstance().getDefaultDisplay();
		
		InvisibleTopLevelWidget topLevelWidget = InvisibleTopLevelWidget.create();
		
		final double scalingFactor = getScalingFactor();
		
		topLevelWidget.setChildWidget(widgetToPaint);
		topLevelWidget.setDisplay(applicationDisplay);
		topLevelWidget.setBackgroundColor(ColorStyle.TRANSPARENT);
		GUIApplication.getInstance().ensureValidLayout();
		topLevelWidget.setIsVisible(true);
		topLevelWidget.setLayoutScalingFactor(DIP.convertScalingFactorToSteppedScalingFactor(scalingFactor));
		
		GUIApplication.getInstance().asyncExec(() -> 
		{
			try
			{
				GraphicsSystem graphicsSystem = applicationDisplay.getGraphicsSystem();
				
				// The widget's size is truncated to whole pixels; for example, 100.7 by 40.2
				// becomes a 100 by 40 bitmap.
				int width = (int) widgetToPaint.getWidth();
				int height = (int) widgetToPaint.getHeight();
				OffScreenImage bitmap = graphicsSystem.createOffScreenImage(width, height,
						shouldGenerateGrayscaleImage() ? BitmapFormat.A8 : BitmapFormat.ARGB32);
				GraphicsOutput graphicsOutput = bitmap.createGraphicsOutput();
				graphicsOutput.setPixelsPerDIP(scalingFactor);
				
				// SOURCE replaces pixels rather than blending, so filling with transparent clears
				// the bitmap. Save and restore keep that operator and color from affecting the
				// widget's painting.
				graphicsOutput.save();
				// Clear background.
				graphicsOutput.rectangle(0, 0, width, height);
				graphicsOutput.setColor(Color.TRANSPARENT);
				graphicsOutput.setOperator(GraphicsOutput.Operator.SOURCE);
				graphicsOutput.fill();
				graphicsOutput.restore();
				
				beforePaint(graphicsOutput, widgetToPaint, width, height);
				
				widgetToPaint.paint(graphicsOutput);
				
				afterPaint(graphicsOutput, widgetToPaint, width, height);
				
				graphicsOutput.dispose();
				
				// The temporary top-level widget is released after painting; the finished bitmap
				// passes to the waiting thread through the future.
				topLevelWidget.dispose();
				
				bitmapFuture.complete(bitmap);
			}
			catch(Throwable e)
			{
				bitmapFuture.completeExceptionally(e);
			}
		});
	}

	/**
	 * Hook that selects the A8 bitmap format instead of ARGB32 when it returns true.
	 */
	protected boolean shouldGenerateGrayscaleImage()
	{
		return false;
	}

	/**
	 * Returns the modification time of the source data. The default of 0 means any existing file
	 * is never regenerated.
	 */
	protected long lastModifiedTime() throws IOException
	{
		return 0L;
	}

	/**
	 * Called on the generating thread before painting. Its result goes to createWidget on the
	 * event thread and then to disposeOfDataModel once the bitmap is ready.
	 */
	protected abstract DataModel loadDataModel() throws IOException;

	protected abstract void disposeOfDataModel(DataModel dataModel);

	protected abstract Widget createWidget(DataModel dataModel);

	protected void beforePaint(GraphicsOutput graphicsOutput, Widget widgetToPaint, int width, int height)
	{
		assert GuiToolkitCoreProject.nick(GUIApplication.getInstance().isEventDispatchThread());
	}

	protected void afterPaint(GraphicsOutput graphicsOutput, Widget widgetToPaint, int width, int height)
	{
		assert GuiToolkitCoreProject.nick(GUIApplication.getInstance().isEventDispatchThread());
	}

	/**
	 * Used both for the output's pixels per DIP and, after conversion to a stepped factor, for the
	 * top-level widget's layout scaling.
	 */
	protected double getScalingFactor()
	{
		return 1.0;
	}
}
