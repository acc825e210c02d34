/*
 * Shows content loaded from a URI as a child widget, with a spinner while loading and an optional
 * error icon on failure. setURI, widgetShown, attachedToDisplay and reload start loadContent on
 * the event dispatch thread. loadContent resolves the URI to a VFSFile and uses the loader's cache
 * when it has a hit; otherwise it hands the work to a background task. loadContentInBackground
 * posts its result back with asyncExec, and contentLoaded drops any result whose URI no longer
 * matches mURI. All state changes go through updateLoadState, which swaps the child widget and
 * disposes the content it replaces.
 */
package com.drarovan.widget.base;

import com.drarovan.base.background_task.BackgroundTask;
import com.drarovan.base.descriptions.LocalizationKeyVisitor;
import com.drarovan.base.geom.CornerEdgeOrCenter;
import com.drarovan.base.geom.LongSize;
import com.drarovan.base.io.URIUtilities;
import com.drarovan.base.util.ExceptionUtilities;
import com.drarovan.base.vfs.FileContents;
import com.drarovan.base.vfs.ReadOpenOptions;
import com.drarovan.base.vfs.URIResolver;
import com.drarovan.base.vfs.URIResolverRegistry;
import com.drarovan.base.vfs.VFSFile;
import com.drarovan.graphics.GraphicsSystem;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.widget.base.iface.IContentLoadingWidget;
import com.drarovan.widget.display.ActivityIndicatorWidget;
import com.drarovan.widget.effects.WidgetFadeEffect;
import com.drarovan.widget.factory.WidgetFactory;
import com.drarovan.widget.layout.WidgetLayoutUtilities;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

public class ContentLoadingWidget
extends ContentLoadingWidgetBase
implements IContentLoadingWidget
{
public enum LoadState
{
UNLOADED,
LOADING,
LOADED
}

/**
 * Init runs before afterConstruction, so the loader, factory and base widget are set up before the
 * invariant is checked.
 */
public static <ContentType> ContentLoadingWidget create(ContentLoader<? extends ContentType> contentLoader,
WidgetFactory<ContentType> widgetFactory)
{
ContentLoadingWidget self = new ContentLoadingWidget();
self.initContentLoadingWidget(contentLoader, widgetFactory);
self.afterConstruction();
assert GuiToolkitCoreProject.nick(self.isInvariantValid());
return self;
}


public static <ContentType> ContentLoadingWidget create(URI uri, ContentLoader<? extends ContentType> contentLoader,
WidgetFactory<ContentType> widgetFactory)
{
ContentLoadingWidget self = create(contentLoader, widgetFactory);
self.setURI(uri);
return self;
}


public static <ContentType> ContentLoadingWidget create(String location,
ContentLoader<? extends ContentType> contentLoader, WidgetFactory<ContentType> widgetFactory)
{
ContentLoadingWidget self = create(contentLoader, widgetFactory);
self.setLocation(location);
return self;
}


protected ContentLoadingWidget()
{
}


/**
 * The loader and factory must be set before initWidget, because the invariant requires both to be
 * non-null.
 */
protected final <ContentType> void initContentLoadingWidget(ContentLoader<? extends ContentType> contentLoader,
WidgetFactory<ContentType> widgetFactory)
{
assert GuiToolkitCoreProject.nick(contentLoader != null);
assert GuiToolkitCoreProject.nick(widgetFactory != null);
mContentLoader = contentLoader;
mWidgetFactory = widgetFactory;
super.initWidget();
initContentLoadingWidgetProperties();
}


@Override
public void dispose()
{
// Content that is still held is handed back to the loader before the widget goes away, keyed by
// the URI and file it came from.
if (mLoadedContent != null)
{
mContentLoader.disposeContent(mLoadedContentURI, mLoadedContentFile, mLoadedContent);
mLoadedContent = null;
}
super.dispose();
}


@Override
public void reload()
{
if (mURI == null)
{
return;
}
// Only loaded content is refreshed; an unloaded widget loads on its own when shown.
if (!mIsLoaded)
{
return;
}
// Without a fingerprint there is no cheap unchanged check, so the widget drops to UNLOADED. This
// is the state loadContent's precondition needs. With a fingerprint the old content stays visible
// while the check runs.
if (mLoadedContentFingerprint == null)
{
unloaded();
}
loadContent();
}


@Override
protected LongSize calculateMinimumSize()
{
if (mIsLoaded)
{
return mContentWidget.getEffectiveMinimumSize();
}
else
{
// While unloaded the widget may shrink to nothing and grow without limit, so the spinner or error
// icon never constrains the layout.
return new LongSize();
}
}


@Override
protected LongSize calculatePreferredSize()
{
if (mIsLoaded)
{
return mContentWidget.getEffectivePreferredSize();
}
else
{
return new LongSize(dipToPixel(mUnloadedPreferredDipWidth), dipToPixel(mUnloadedPreferredDipHeight));
}
}


@Override
protected LongSize calculateMaximumSize()
{
if (mIsLoaded)
{
return mContentWidget.getEffectiveMaximumSize();
}
else
{
return LongSize.max();
}
}


@Override
protected LongSize calculateUsefulMaximumSize()
{
if (mIsLoaded)
{
return mContentWidget.getUsefulMaximumSize();
}
else
{
return super.calculateUsefulMaximumSize();
}
}


public LoadState getLoadState()
{
return mLoadState;
}


@Override
protected void isLoadedChanged(boolean oldValue)
{
super.isLoadedChanged(oldValue);
invalidateLayout();
}


@Override
protected void unloadedPreferredDipWidthChanged(int oldValue)
{
super.unloadedPreferredDipWidthChanged(oldValue);
// The unloaded preferred size only feeds layout while nothing is loaded, so a change while loaded
// needs no relayout.
if (!mIsLoaded)
{
invalidateLayout();
}
}


@Override
protected void unloadedPreferredDipHeightChanged(int oldValue)
{
super.unloadedPreferredDipHeightChanged(oldValue);
if (!mIsLoaded)
{
invalidateLayout();
}
}


@Override
protected void layoutChildren()
{
if (mContentWidget != null)
{
// The single child is laid out centred in both directions.
WidgetLayoutUtilities.layout(mContentWidget, 0.5f, 0.5f);
}
}


public URIResolver getURIResolver()
{
return mURIResolver;
}


public void setURIResolver(URIResolver uriResolver)
{
assert GuiToolkitCoreProject.nick(uriResolver != null);
mURIResolver = uriResolver;
}


@Override
public void setLocation(String location)
{
if (!location.equals(mLocation))
{
// An empty or unparseable location clears the URI instead of throwing, which leaves the widget
// UNLOADED with nothing to load.
if (location.isEmpty())
{
setURI(null);
}
else
{
try
{
URI uri = URIUtilities.getURIFromString(location);
setURI(uri);
}
catch (URISyntaxException e)
{
setURI(null);
}
}
}
}


public URI getURI()
{
return mURI;
}


public void setURI(URI newURI)
{
if (!Objects.equals(mURI, newURI))
{
mURI = newURI;
// doSetLocation keeps the location string in step with the URI; a null URI maps to "".
doSetLocation(mURI != null ? mURI.toString() : "");
// Any change drops the old content first. A load starts only if the widget is shown; otherwise
// widgetShown or attachedToDisplay starts it later.
unloaded();
if (mURI != null && isShown())
{
loadContent();
}
}
}


@Override
protected void attachedToDisplay(ApplicationDisplay display)
{
// Lets a widget begin loading as soon as it is attached, before it is shown, when that option is
// on.
if (mURI != null && mLoadState == LoadState.UNLOADED && mShouldLoadContentWhenAttachedToDisplay)
{
loadContent();
}
super.attachedToDisplay(display);
}


@Override
protected void widgetShown()
{
if (mURI != null)
{
if (mLoadState == LoadState.UNLOADED)
{
loadContent();
}
else if (mLoadState == LoadState.LOADED
&& mReloadWhenShowIfContentOlderThanTimeInMs >= 0
&& System.currentTimeMillis() - mLastLoadTime > mReloadWhenShowIfContentOlderThanTimeInMs)
{
reload();
}
}
super.widgetShown();
}


private void loadContent()
{
assert GuiToolkitCoreProject.nick(mURI != null);
assert GuiToolkitCoreProject.nick(isEventDispatchThread());
// Loading starts either from nothing or as a fingerprint re-check of loaded content; any other
// state would leave stale content and a new load fighting over the child widget.
assert GuiToolkitCoreProject.nick(mLoadState == LoadState.UNLOADED
|| (mLoadState == LoadState.LOADED && mLoadedContentFingerprint != null));
VFSFile file = mURIResolver.resolveURI(mURI);
if (file == null)
{
errorLoadingContent(mURI, "Unrecognized file location " + mURI);
return;
}
// A cache hit finishes at once on this thread, with no fingerprint, so later reloads of it unload
// first.
Object cachedLoadedContent = mContentLoader.getCachedLoadedContent(mURI, file);
if (cachedLoadedContent != null)
{
contentLoaded(mURI, file, cachedLoadedContent, null);
return;
}
// On a fingerprint re-check the current content stays on screen; the spinner only appears on a
// first load.
if (mLoadedContentFingerprint == null)
{
loading();
}
GraphicsSystem graphicsSystem = getGraphicsSystem();
if (graphicsSystem == null)
{
// A widget not yet on a display has no graphics system of its own, so the default display's one is
// used for decoding.
graphicsSystem = GUIApplication.getInstance().getDefaultDisplay().getGraphicsSystem();
}
final GraphicsSystem finalGraphicsSystem = graphicsSystem;
final URI finalURI = mURI;
// State is copied into finals here, on the event dispatch thread, so the background thread works
// from a fixed snapshot.
final byte[] previousFingerprint = mLoadedContentFingerprint;
final boolean isRemote = isUriRemote(mURI);
final Executor executor = isRemote ? REMOTE_CONTENT_EXECUTOR : LOAD_CONTENT_EXECUTOR;
new BackgroundTask(GUIApplication.getInstance(), executor)
{
// Supplies the localization key and the URI argument used to describe this task.
@Override
protected void visitLocalizationKeys(LocalizationKeyVisitor visitor)
{
visitor.visitLocalizationKey(GuiToolkitCoreProject.INSTANCE, "loading_content");
}


@Override
protected void listLocalizationParams(Consumer<Object> args)
{
args.accept(mURI);
}


@Override
public void run()
{
loadContentInBackground(finalURI, file, previousFingerprint, finalGraphicsSystem);
}
}.start();
}


/** A URI with a host is treated as remote content. */
private boolean isUriRemote(URI uri)
{
// For example, a URI with no host component counts as local and goes to the local executor.
return uri.getHost() != null;
}


protected void loadContentInBackground(URI uri, VFSFile file, byte[] previousFingerprint,
GraphicsSystem graphicsSystem)
{
assert GuiToolkitCoreProject.nick(!isEventDispatchThread());
assert GuiToolkitCoreProject.nick(file != null);
assert GuiToolkitCoreProject.nick(graphicsSystem != null);
ReadOpenOptions openOptions = new ReadOpenOptions();
openOptions.setWantsFingerprint(true);
InputStream inputStream = null;
byte[] fingerprint = null;
// Loaders that do not stream get a null stream and a null fingerprint, so their content can never
// be re-checked cheaply.
if (mContentLoader.wantsToLoadStreamedContent())
{
try
{
FileContents fileContents = file.openForReading(openOptions, previousFingerprint);
// openForReading returns null when the file still matches previousFingerprint.
if (fileContents == null)
{
// Content is unchanged since the previous fingerprint
GUIApplication.getInstance().asyncExec(() ->
{
// The URI check skips the update if the widget was pointed elsewhere meanwhile; otherwise only the
// load time is refreshed, so reload-on-show waits a full period again.
if (uri.equals(mURI))
{
assert GuiToolkitCoreProject.nick(mLoadState == LoadState.LOADED);
mLastLoadTime = System.currentTimeMillis();
}
});
return;
}
// The content changed under a re-check, so the old content is dropped and the spinner shown while
// the new data loads.
if (previousFingerprint != null)
{
GUIApplication.getInstance().asyncExec(() ->
{
if (uri.equals(mURI))
{
unloaded();
loading();
}
});
}
inputStream = fileContents.getInputStream();
fingerprint = fileContents.getFingerprint();
}
catch (IOException e)
{
String message = ExceptionUtilities.getExceptionMessageOrClass(e);
// The message is built here because the exception object is not passed to the event dispatch
// thread.
GUIApplication.getInstance().asyncExec(() -> errorLoadingContent(uri, message));
return;
}
}
try
{
Object loadedContent = mContentLoader.loadContent(inputStream, mURI, file, graphicsSystem);
assert GuiToolkitCoreProject.nick(loadedContent != null);
byte[] finalFingerprint = fingerprint;
// The fingerprint is copied into a final local so the lambda can capture it.
GUIApplication.getInstance().asyncExec(() -> contentLoaded(uri, file, loadedContent, finalFingerprint));
}
catch (IOException e)
{
String message = ExceptionUtilities.getExceptionMessageOrClass(e);
GUIApplication.getInstance().asyncExec(() -> errorLoadingContent(uri, message));
}
finally
{
// The stream is closed even if loading fails; an error on close is ignored, since the result is
// already posted.
if (inputStream != null)
{
try
{
inputStream.close();
}
catch (IOException e)
{
;
}
}
}
}


private void contentLoaded(URI uri, VFSFile file, Object loadedContent, byte[] fingerprint)
{
assert GuiToolkitCoreProject.nick(loadedContent != null);
assert GuiToolkitCoreProject.nick(isEventDispatchThread());
assert GuiToolkitCoreProject.nick(uri != null);
// A result that arrives after disposal has no widget to go to, so the loader takes it back.
if (hasBeenDisposed())
{
mContentLoader.disposeContent(uri, file, loadedContent);
return;
}
if (Objects.equals(uri, mURI))
{
Widget contentWidget = createContentWidget(loadedContent);
// The fade-in applies only to remote content replacing a spinner; cache hits and unchanged
// re-checks appear at once.
if (getLoadState() == LoadState.LOADING && isUriRemote(uri))
{
contentWidget.setShownEffect(WidgetFadeEffect.FADE_IN);
}
loaded(uri, file, loadedContent, fingerprint, contentWidget);
}
else
{
// The result belongs to a URI the widget no longer shows, so it is disposed instead of displayed.
mContentLoader.disposeContent(uri, file, loadedContent);
}
}


protected Widget createContentWidget(Object loadedContent)
{
assert GuiToolkitCoreProject.nick(isEventDispatchThread());
return mWidgetFactory.createWidget(loadedContent);
}


private void errorLoadingContent(URI uri, String message)
{
assert GuiToolkitCoreProject.nick(message != null);
assert GuiToolkitCoreProject.nick(!message.isEmpty());
assert GuiToolkitCoreProject.nick(isEventDispatchThread());
assert GuiToolkitCoreProject.nick(uri != null);
// Errors for an old URI are ignored, like stale results.
if (Objects.equals(uri, mURI))
{
if (mShouldShowErrorWhenMissing)
{
IconWidget iconWidget = IconWidget.create("notifications/error.svg");
iconWidget.setIconScale(2.0);
iconWidget.setOpacity(0.5);
iconWidget.setAlignment(CornerEdgeOrCenter.CENTER);
BorderedCellWidget errorWidget = BorderedCellWidget.create(iconWidget, 3);
errorWidget.setIsHorizExpandable(true);
errorWidget.setIsVertExpandable(true);
errorWidget.setTooltipText(message);
errorWidget.setBorder(getBorderTheme().getMainPanelBorder().getBorder());
// The error state counts as UNLOADED, so the next widgetShown tries to load again.
updateLoadState(null, null, errorWidget, LoadState.UNLOADED);
}
else
{
updateLoadState(null, null, null, LoadState.UNLOADED);
}
}
}


private void unloaded()
{
updateLoadState(null, null, null, LoadState.UNLOADED);
}


private void loading()
{
ActivityIndicatorWidget loadingIndicatorWidget = ActivityIndicatorWidget.create();
loadingIndicatorWidget.setIsActivityHappening(true);
updateLoadState(null, null, loadingIndicatorWidget, LoadState.LOADING);
}


private void loaded(URI uri, VFSFile file, Object loadedContent, byte[] loadedContentFingerprint,
Widget contentWidget)
{
// The file is stored only after updateLoadState has disposed the previous content, so that
// disposal still gets the previous file.
updateLoadState(loadedContent, loadedContentFingerprint, contentWidget, LoadState.LOADED);
mLoadedContentFile = file;
}


private void updateLoadState(Object loadedContent, byte[] loadedContentFingerprint, Widget contentWidget,
LoadState loadState)
{
assert GuiToolkitCoreProject.nick(isEventDispatchThread());
assert GuiToolkitCoreProject.nick(loadState != null);
assert GuiToolkitCoreProject.nick(loadedContent != null ? loadState == LoadState.LOADED : true);
assert GuiToolkitCoreProject.nick(loadedContent == null ? loadState != LoadState.LOADED : true);
assert GuiToolkitCoreProject.nick(loadedContentFingerprint != null ? loadedContent != null : true);
// The old child is removed before the new one is added. Since every child is marked
// dispose-on-remove, removing it also disposes it.
if (mContentWidget != null)
{
removeChildWidget(mContentWidget);
}
if (mLoadedContent != null)
{
mContentLoader.disposeContent(mLoadedContentURI, mLoadedContentFile, mLoadedContent);
}
mContentWidget = contentWidget;
mLoadedContent = loadedContent;
// The URI recorded here is the one later passed back to disposeContent; in the loaded case it
// equals the loaded URI, because contentLoaded checked it.
mLoadedContentURI = mURI;
mLoadedContentFingerprint = loadedContentFingerprint;
if (mContentWidget != null)
{
mContentWidget.setShouldDisposeOnRemove(true);
addChildWidget(mContentWidget);
}
mLoadState = loadState;
// setIsLoaded fires isLoadedChanged, which invalidates the layout, so the size methods switch
// between child sizes and unloaded sizes.
setIsLoaded(loadState == LoadState.LOADED);
if (mIsLoaded)
{
mLastLoadTime = System.currentTimeMillis();
}
}


@Override
public void checkInvariant()
throws InvariantFailedException
{
super.checkInvariant();
assert GuiToolkitCoreProject.nick(mContentLoader != null);
assert GuiToolkitCoreProject.nick(mWidgetFactory != null);
assert GuiToolkitCoreProject.nick(mURIResolver != null);
assert GuiToolkitCoreProject.nick(mLoadedContent != null ? mLoadState == LoadState.LOADED : true);
assert GuiToolkitCoreProject.nick(mLoadedContentFingerprint != null ? mLoadedContent != null : true);
assert GuiToolkitCoreProject.nick(mLoadState == LoadState.LOADED ? mContentWidget != null : true);
assert GuiToolkitCoreProject.nick(mLoadState == LoadState.UNLOADED ? mLoadedContent == null : true);
assert GuiToolkitCoreProject.nick(mLoadState == LoadState.LOADING ? mLoadedContent == null : true);
// A widget with no URI can only be UNLOADED, which setURI keeps by unloading on every change.
assert GuiToolkitCoreProject.nick(mURI == null ? mLoadState == LoadState.UNLOADED : true);
}


public void setShouldShowErrorWhenMissing(boolean shouldShowErrorWhenMissing)
{
mShouldShowErrorWhenMissing = shouldShowErrorWhenMissing;
}


/**
 * Each pool keeps no idle threads: its threads exit after 2 seconds without work. Tasks wait in an
 * unbounded queue rather than being rejected.
 */
private static final Executor LOAD_CONTENT_EXECUTOR =
new ThreadPoolExecutor(0, 8, 2L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
private static final Executor REMOTE_CONTENT_EXECUTOR =
new ThreadPoolExecutor(0, 16, 2L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
private URIResolver mURIResolver = URIResolverRegistry.getDefault();
private Object mLoadedContent;
private URI mLoadedContentURI;
private VFSFile mLoadedContentFile;
private Widget mContentWidget;
private ContentLoader mContentLoader;
private WidgetFactory mWidgetFactory;
private LoadState mLoadState = LoadState.UNLOADED;
/**
 * Milliseconds since the epoch of the last load or unchanged check; widgetShown compares it with
 * the age limit.
 */
private long mLastLoadTime;
private boolean mShouldShowErrorWhenMissing = true;
/**
 * Set only with streamed content, and compared by openForReading to skip unchanged data.
 */
private byte[] mLoadedContentFingerprint;
private URI mURI;
}
