/*
 * Writes the ".codepoints" file of a font, as widget/theme/FontSets reads it: the Unicode codepoint ranges of the
 * font's character map, each as two little-endian int32 values (first and last codepoint, both inclusive), in
 * ascending order. Usage: font-codepoints FONT_FILE OUTPUT_FILE
 */
#include <stdint.h>
#include <stdio.h>
#include <ft2build.h>
#include FT_FREETYPE_H

static void writeInt32(FILE *out, uint32_t value) {
    const unsigned char bytes[4] = { value & 0xFF, (value >> 8) & 0xFF, (value >> 16) & 0xFF, value >> 24 };
    fwrite(bytes, 1, 4, out);
}

int main(int argc, char **argv) {
    FT_Library library;
    FT_Face face;
    if (argc != 3 || FT_Init_FreeType(&library) || FT_New_Face(library, argv[1], 0, &face)
            || FT_Select_Charmap(face, FT_ENCODING_UNICODE)) {
        fprintf(stderr, "usage: font-codepoints FONT_FILE OUTPUT_FILE (a font with a Unicode character map)\n");
        return 1;
    }
    FILE *out = fopen(argv[2], "wb");
    if (out == NULL) {
        perror(argv[2]);
        return 1;
    }
    FT_UInt glyph;
    FT_ULong code = FT_Get_First_Char(face, &glyph);
    while (glyph != 0) {
        const FT_ULong start = code;
        FT_ULong end = code;
        while ((code = FT_Get_Next_Char(face, code, &glyph)) == end + 1 && glyph != 0) {
            end = code;
        }
        writeInt32(out, start);
        writeInt32(out, end);
    }
    return fclose(out) == 0 ? 0 : 1;
}
