#!/usr/bin/env bash
# Builds the project's JNI libraries into target/native: build.sh JAVA_HOME OUTPUT_DIR
set -euo pipefail
java_home=$1; out=$2
here=$(cd "$(dirname "$0")" && pwd)
mkdir -p "$out"
gcc -shared -fPIC -O2 -Wall -I"$java_home/include" -I"$java_home/include/linux" \
  -o "$out/libbase-platform.so" "$here/base-platform/base_platform.c"
# Stand-ins (see README.md): the simulated audio interface at the hidapi level, loaded by hid4java through JNA
gcc -shared -fPIC -O2 -Wall -o "$out/libhidapi.so" "$here/../../../stubs/hidapi/hidapi_standin.c" -lpthread
# the host-side audio driver library of the control panel
gcc -shared -fPIC -O2 -Wall -I"$java_home/include" -I"$java_home/include/linux" \
  -o "$out/libDrarovanConnectControlPanelApp.so" "$here/../../../stubs/connect-control-panel-app/connect_control_panel_app_standin.c"
# the renderer library's stand-in: the natives of a headless run, handed on to cairo and FreeType
gcc -shared -fPIC -O2 -Wall -I"$java_home/include" -I"$java_home/include/linux" $(pkg-config --cflags cairo freetype2) \
  -o "$out/libdrarovan-gui-graphics-extensions.so" "$here/../../../stubs/graphics/graphics_standin.c" \
  $(pkg-config --libs cairo freetype2)
