#!/bin/bash
# Puts the classes of the unpacked AARs into target/classes (Maven does not take an AAR's
# classes.jar on the class path), then packs the app's resources and assets with the AARs'
# (Debian's aapt against API 29's framework-res.apk), writes R.java for the app and for every
# AAR package, and the .ap_ that Robolectric reads through com/android/tools/test_config.properties.
set -e
base=$1; aars=$2; rdir=$3; out=$4; classes=$5
fw=/usr/share/android-framework-res/framework-res.apk
args=(); pkgs=()
mkdir -p "$rdir" "$classes" "$base/src/main/assets" "$base/src/main/res"
for a in "$aars"/*.aar; do
  d=${a%.aar}
  if [ ! -f "$d/AndroidManifest.xml" ]; then mkdir -p "$d" && (cd "$d" && jar xf "$a"); fi
  if [ ! -f "$d/.extracted" ]; then
    (cd "$classes" && jar xf "$d/classes.jar" && rm -rf META-INF) && touch "$d/.extracted"
  fi
  [ -d "$d/res" ] && args+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -s "$d/R.txt" ] && [ -n "$p" ] && pkgs+=("$p")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${args[@]}" \
  -A "$base/src/main/assets" -I "$fw" -J "$rdir" -F "$out" --extra-packages "$extra"
