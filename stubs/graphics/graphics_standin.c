/*
 * STAND-IN for the renderer library "drarovan-gui-graphics-extensions" (Skia/Cairo natives). The renderer
 * is not rebuilt: this library holds only the natives that a headless run calls, where render commands go
 * to a DoNothingRenderCommandExecutor. Each hands on to Debian's cairo and FreeType, so fonts load and
 * text measures for real; drawing natives are absent.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>
#include <cairo.h>
#include <cairo-ft.h>
#include <ft2build.h>
#include FT_FREETYPE_H

#define CAIRO_FN(cls, name) Java_com_drarovan_graphics_cairo_##cls##_##name
#define FT_FN(name) Java_com_drarovan_graphics_cairo_freetype_CairoFreeTypeFontSystem_##name
#define PTR(p) ((void *) (intptr_t) (p))
#define HANDLE(p) ((jlong) (intptr_t) (p))

static FT_Library FREETYPE;
static const cairo_user_data_key_t FACE_KEY;

JNIEXPORT void JNICALL CAIRO_FN(CairoGraphicsOutput, init)(JNIEnv *env, jclass cls) {
}

JNIEXPORT void JNICALL FT_FN(init)(JNIEnv *env, jclass cls) {
    if (FREETYPE == NULL) {
        FT_Init_FreeType(&FREETYPE);
    }
}

/* A FreeType face with the memory it was loaded from, released with its cairo font face. */
typedef struct {
    FT_Face face;
    void *data;
} LoadedFace;

static void releaseFace(void *p) {
    LoadedFace *loaded = p;
    FT_Done_Face(loaded->face);
    free(loaded->data);
    free(loaded);
}

static jlong createFontFace(FT_Face face, void *data) {
    cairo_font_face_t *fontFace = cairo_ft_font_face_create_for_ft_face(face, 0);
    LoadedFace *loaded = malloc(sizeof(LoadedFace));
    loaded->face = face;
    loaded->data = data;
    if (cairo_font_face_set_user_data(fontFace, &FACE_KEY, loaded, releaseFace) != CAIRO_STATUS_SUCCESS) {
        cairo_font_face_destroy(fontFace);
        releaseFace(loaded);
        return 0;
    }
    return HANDLE(fontFace);
}

JNIEXPORT jlong JNICALL FT_FN(loadFontFaceWithPath)(JNIEnv *env, jclass cls, jstring path) {
    const char *cPath = (*env)->GetStringUTFChars(env, path, NULL);
    FT_Face face;
    FT_Error error = FT_New_Face(FREETYPE, cPath, 0, &face);
    (*env)->ReleaseStringUTFChars(env, path, cPath);
    return error ? 0 : createFontFace(face, NULL);
}

JNIEXPORT jlong JNICALL FT_FN(loadFontFaceWithData)(JNIEnv *env, jclass cls, jbyteArray data) {
    jsize length = (*env)->GetArrayLength(env, data);
    void *copy = malloc(length > 0 ? length : 1);
    (*env)->GetByteArrayRegion(env, data, 0, length, copy);
    FT_Face face;
    if (FT_New_Memory_Face(FREETYPE, copy, length, 0, &face)) {
        free(copy);
        return 0;
    }
    return createFontFace(face, copy);
}

JNIEXPORT jlong JNICALL CAIRO_FN(CairoGraphicsSystem, getToyFontFace)(JNIEnv *env, jclass cls) {
    return HANDLE(cairo_toy_font_face_create("sans-serif", CAIRO_FONT_SLANT_NORMAL, CAIRO_FONT_WEIGHT_NORMAL));
}

JNIEXPORT void JNICALL CAIRO_FN(CairoFontFace, destroyFont)(JNIEnv *env, jclass cls, jlong font) {
    cairo_font_face_destroy(PTR(font));
}

/* Bitmap surfaces: BitmapFormat's ordinals (ARGB32, RGB24_32, A8) are cairo's format values. */

JNIEXPORT jint JNICALL CAIRO_FN(CairoBitmapSurface, strideForWidthNative)(JNIEnv *env, jclass cls, jint format,
                                                                         jint width) {
    return cairo_format_stride_for_width((cairo_format_t) format, width);
}

JNIEXPORT jlong JNICALL CAIRO_FN(CairoBitmapSurface, createForAddress)(JNIEnv *env, jclass cls, jlong address,
                                                                     jint width, jint height, jint stride,
                                                                     jint format) {
    cairo_surface_t *surface = cairo_image_surface_create_for_data(PTR(address), (cairo_format_t) format, width,
                                                                   height, stride);
    if (cairo_surface_status(surface) != CAIRO_STATUS_SUCCESS) {
        jclass exception = (*env)->FindClass(env, "com/drarovan/graphics/cairo/CairoException");
        if (exception != NULL) {
            (*env)->ThrowNew(env, exception, cairo_status_to_string(cairo_surface_status(surface)));
        }
        cairo_surface_destroy(surface);
        return 0;
    }
    return HANDLE(surface);
}

/* Font options: the Java enums' ordinals are cairo's values. */

JNIEXPORT jlong JNICALL CAIRO_FN(CairoFontOptions, createDefault)(JNIEnv *env, jclass cls) {
    return HANDLE(cairo_font_options_create());
}

JNIEXPORT void JNICALL CAIRO_FN(CairoFontOptions, setAntialiasMode)(JNIEnv *env, jobject o, jlong options, jint v) {
    cairo_font_options_set_antialias(PTR(options), (cairo_antialias_t) v);
}

JNIEXPORT void JNICALL CAIRO_FN(CairoFontOptions, setHintMetrics)(JNIEnv *env, jobject o, jlong options, jint v) {
    cairo_font_options_set_hint_metrics(PTR(options), (cairo_hint_metrics_t) v);
}

JNIEXPORT void JNICALL CAIRO_FN(CairoFontOptions, setHintStyle)(JNIEnv *env, jobject o, jlong options, jint v) {
    cairo_font_options_set_hint_style(PTR(options), (cairo_hint_style_t) v);
}

JNIEXPORT void JNICALL CAIRO_FN(CairoFontOptions, setSubPixelOrder)(JNIEnv *env, jobject o, jlong options, jint v) {
    cairo_font_options_set_subpixel_order(PTR(options), (cairo_subpixel_order_t) v);
}

JNIEXPORT jint JNICALL CAIRO_FN(CairoFontOptions, getAntialiasMode)(JNIEnv *env, jobject o, jlong options) {
    return cairo_font_options_get_antialias(PTR(options));
}

JNIEXPORT jint JNICALL CAIRO_FN(CairoFontOptions, getHintMetrics)(JNIEnv *env, jobject o, jlong options) {
    return cairo_font_options_get_hint_metrics(PTR(options));
}

JNIEXPORT jint JNICALL CAIRO_FN(CairoFontOptions, getHintStyle)(JNIEnv *env, jobject o, jlong options) {
    return cairo_font_options_get_hint_style(PTR(options));
}

JNIEXPORT jint JNICALL CAIRO_FN(CairoFontOptions, getSubPixelOrder)(JNIEnv *env, jobject o, jlong options) {
    return cairo_font_options_get_subpixel_order(PTR(options));
}

JNIEXPORT void JNICALL CAIRO_FN(CairoFontOptions, destroy)(JNIEnv *env, jobject o, jlong options) {
    cairo_font_options_destroy(PTR(options));
}

/* Scaled fonts and their extents */

JNIEXPORT jlong JNICALL CAIRO_FN(CairoScaledFont, create)(JNIEnv *env, jclass cls, jlong fontFace, jlong options,
                                                         jdouble scale) {
    cairo_matrix_t fontMatrix, identity;
    cairo_matrix_init_scale(&fontMatrix, scale, scale);
    cairo_matrix_init_identity(&identity);
    cairo_scaled_font_t *font = cairo_scaled_font_create(PTR(fontFace), &fontMatrix, &identity, PTR(options));
    if (cairo_scaled_font_status(font) != CAIRO_STATUS_SUCCESS) {
        cairo_scaled_font_destroy(font);
        return 0;
    }
    return HANDLE(font);
}

JNIEXPORT void JNICALL CAIRO_FN(CairoScaledFont, dispose)(JNIEnv *env, jclass cls, jlong font) {
    cairo_scaled_font_destroy(PTR(font));
}

JNIEXPORT jobject JNICALL CAIRO_FN(CairoScaledFont, getFontExtents)(JNIEnv *env, jclass cls, jlong font) {
    cairo_font_extents_t e;
    cairo_scaled_font_extents(PTR(font), &e);
    jclass extents = (*env)->FindClass(env, "com/drarovan/graphics/FontExtents");
    jmethodID init = (*env)->GetMethodID(env, extents, "<init>", "(DDDDD)V");
    return (*env)->NewObject(env, extents, init, e.ascent, e.descent, e.height, e.max_x_advance, e.max_y_advance);
}

JNIEXPORT jobject JNICALL CAIRO_FN(CairoScaledFont, getTextExtents)(JNIEnv *env, jclass cls, jlong font,
                                                                   jstring text) {
    const char *utf8 = (*env)->GetStringUTFChars(env, text, NULL);
    cairo_text_extents_t e;
    cairo_scaled_font_text_extents(PTR(font), utf8, &e);
    (*env)->ReleaseStringUTFChars(env, text, utf8);
    jclass extents = (*env)->FindClass(env, "com/drarovan/graphics/TextExtents");
    jmethodID init = (*env)->GetMethodID(env, extents, "<init>", "(DDDDDD)V");
    return (*env)->NewObject(env, extents, init, e.x_bearing, e.y_bearing, e.width, e.height, e.x_advance,
                             e.y_advance);
}
