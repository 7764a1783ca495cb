#!/usr/bin/env bash
# Android build steps that Maven has no plugin for here: unpacks the AARs that Maven copied to
# BUILD/android/aar-files, puts their classes into BUILD/classes (on every class path that Maven
# gives the compilers and the tests), makes R for
# every package the code reads it from with Debian's aapt, and writes Robolectric's test config.
set -euo pipefail
B=$1
top=$(cd "$(dirname "$0")/.." && pwd)
A=$B/android
mkdir -p "$A/aars" "$A/r" "$A/test-config/com/android/tools"
# Packages whose code reads R besides the app's own.
extra=app.ui:com.dranovio.wsv:com.dranovio.coinsview:me.dranovio.akads

if [ ! -f "$A/aars.stamp" ] || [ -n "$(find "$A/aar-files" -newer "$A/aars.stamp" -name '*.aar')" ]; then
  rm -rf "$A/aars"; mkdir -p "$A/aars" "$B/classes"
  for f in "$A"/aar-files/*.aar; do
    d=$A/aars/$(basename "$f" .aar)
    unzip -q -o "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$B/classes"
    done
    # aapt 10 does not read <id name="..."/> in a values file.
    [ -d "$d/res/values" ] && sed -i -E 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' "$d"/res/values/*.xml
  done
  touch "$A/aars.stamp"
fi

res=(-S "$top/src/main/res")
for d in "$A"/aars/*/; do
  [ -d "$d/res" ] || continue
  res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  extra=$extra:$p
done
assets=()
[ -d "$top/src/main/assets" ] && assets=(-A "$top/src/main/assets")
rm -rf "$A/r"; mkdir -p "$A/r"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$top/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$A/r" --extra-packages "$extra" -F "$A/resources.ap_"

cat > "$A/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$A/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/src/main/assets
android_custom_package=com.belnodex.searchword
PROPS
