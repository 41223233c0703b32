#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars (classes into target/aar-classes, copied into a
# fresh target/classes; res/ for aapt; test-only AARs into target/test-classes), then generates R
# with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar-res" "$T/generated-sources/r" "$T/aar-classes" "$T/classes"
mkdir -p "$T/aar-res" "$T/generated-sources/r" "$T/aar-classes" "$T/test-classes"

unpack_classes() { # aar, destination
  local tmp; tmp=$(mktemp -d)
  unzip -q -o "$1" 'classes.jar' 'libs/*.jar' -d "$tmp" 2>/dev/null || true
  for j in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -x 'META-INF/*' -d "$2" 2>/dev/null; fi
  done
  rm -rf "$tmp"
}

res_args=() packages=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  unpack_classes "$aar" "$T/aar-classes"
  pkg=$(unzip -p "$aar" AndroidManifest.xml | grep -o 'package="[^"]*"' | head -1 | cut -d'"' -f2)
  if [ -n "$pkg" ]; then packages+=("$pkg"); fi
  if unzip -l "$aar" 'res/*' >/dev/null 2>&1; then
    unzip -q -o "$aar" 'res/*' -d "$T/aar-res/$name"
    dir="$T/aar-res/$name/res"
    # forms Debian's aapt rejects
    { grep -rlE '<id name=|format="[^"]*" name="android:' "$dir" || true; } | xargs -r sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g'
    { grep -rl '"@id/' "$dir"/layout* 2>/dev/null || true; } | xargs -r sed -i 's#"@id/#"@+id/#g'
    res_args+=(-S "$dir")
  fi
done
for aar in "$T"/test-aars/*.aar; do
  if [ -f "$aar" ] && [ ! -f "$T/aars/$(basename "$aar")" ]; then unpack_classes "$aar" "$T/test-classes"; fi
done

cp -r "$T/aar-classes" "$T/classes"

extra=$(IFS=:; echo "${packages[*]}"):butterknife
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$FW" -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$extra"
