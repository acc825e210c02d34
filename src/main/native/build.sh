#!/usr/bin/env bash
# Builds the project's JNI libraries into target/native: build.sh JAVA_HOME OUTPUT_DIR [FONTS_DIR]
set -euo pipefail
java_home=$1; out=$2; fonts=${3:-}
here=$(cd "$(dirname "$0")" && pwd)
mkdir -p "$out"
gcc -shared -fPIC -O2 -Wall -I"$java_home/include" -I"$java_home/include/linux" \
  -o "$out/libbase-platform.so" "$here/base-platform/base_platform.c"
# Stand-ins (see README.md): the simulated audio interface at the hidapi level, loaded by hid4java through JNA
gcc -shared -fPIC -O2 -Wall -o "$out/libhidapi.so" "$here/../../../stubs/hidapi/hidapi_standin.c" -lpthread
# the host-side audio driver library of the control panel, with its HT32 flasher
gcc -shared -fPIC -O2 -Wall -I"$java_home/include" -I"$java_home/include/linux" \
  -o "$out/libDrarovanConnectControlPanelApp.so" "$here/../../../stubs/connect-control-panel-app/connect_control_panel_app_standin.c" \
  "$here/../../../stubs/connect-control-panel-app/ht32_flasher_standin.c"
# the renderer library's stand-in: the natives of a headless run, handed on to cairo and FreeType
gcc -shared -fPIC -O2 -Wall -I"$java_home/include" -I"$java_home/include/linux" $(pkg-config --cflags cairo freetype2) \
  -o "$out/libdrarovan-gui-graphics-extensions.so" "$here/../../../stubs/graphics/graphics_standin.c" \
  $(pkg-config --libs cairo freetype2)
# The widget theme's fonts (widget/theme/FontSets) from Debian's font packages into FONTS_DIR, each with its
# ".codepoints" file made from the font's character map. Stand-ins under the expected name where Debian has no
# such font: DejaVu Sans Mono for CPMono and Source Code Pro. The CJK fonts are Noto Sans CJK (face 0 of the collection).
if [ -n "$fonts" ]; then
  gcc -O2 -Wall $(pkg-config --cflags freetype2) -o "$out/font-codepoints" "$here/font-codepoints/font_codepoints.c" \
    $(pkg-config --libs freetype2)
  mkdir -p "$fonts"
  lato=/usr/share/fonts/truetype/lato; noto=/usr/share/fonts/truetype/noto; dejavu=/usr/share/fonts/truetype/dejavu
  cjk=/usr/share/fonts/opentype/noto/NotoSansCJK-Regular.ttc
  while read -r name source; do
    cp "$source" "$fonts/$name"
    "$out/font-codepoints" "$fonts/$name" "$fonts/${name%.*}.codepoints"
  done <<EOF
Lato-Light.ttf $lato/Lato-Light.ttf
Lato-Regular.ttf $lato/Lato-Regular.ttf
Lato-Medium.ttf $lato/Lato-Medium.ttf
Lato-Semibold.ttf $lato/Lato-Semibold.ttf
Lato-Italic.ttf $lato/Lato-Italic.ttf
CPMono_v07_Plain.otf $dejavu/DejaVuSansMono.ttf
SourceCodePro-Regular.ttf $dejavu/DejaVuSansMono.ttf
NotoSansSC-Regular.otf $cjk
NotoSansKR-Regular.otf $cjk
NotoSansJP-Regular.otf $cjk
NotoSansCJKjp-Regular.otf $cjk
$(for script in Arabic Armenian Bengali Cherokee Devanagari Georgian Gurmukhi Hebrew Lao Runic Tamil Telugu Thai Math; do
  echo "NotoSans$script-Regular.ttf $noto/NotoSans$script-Regular.ttf"; done)
EOF
fi
