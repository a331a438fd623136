#!/usr/bin/env bash
# Unpacks the AAR/apklib dependencies, runs aapt over the app's and the libraries' res/ (R.java + resources.ap_),
# and writes the test_config.properties that Robolectric reads.
# Usage: prepare-android.sh <project dir> <build dir>
set -euo pipefail
BASE="$1"
OUT="$2"
AAPT="${AAPT:-aapt}"
FRAMEWORK_RES="${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"

unz() { # zip dir
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}

rm -rf "$OUT/aars" "$OUT/generated-sources/r" "$OUT/generated-sources/apklib"
mkdir -p "$OUT/aars" "$OUT/classes" "$OUT/test-classes" "$OUT/generated-sources/r" "$OUT/generated-sources/apklib"

RES_DIRS=()
PKGS=()
for scope in main test; do
  dest="$OUT/classes"; [ "$scope" = test ] && dest="$OUT/test-classes"
  for f in "$OUT"/aar-files/$scope/*; do
    [ -e "$f" ] || continue
    name="$(basename "${f%.*}")"
    dir="$OUT/aars/$name"
    unz "$f" "$dir"
    if [ "${f##*.}" = apklib ]; then
      cp -r "$dir/src/." "$OUT/generated-sources/apklib/"
    fi
    [ -f "$dir/classes.jar" ] && unz "$dir/classes.jar" "$dest"
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unz "$j" "$dest"; done
    if [ "$scope" = main ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      RES_DIRS+=(-S "$dir/res")
      pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
      [ -n "$pkg" ] && PKGS+=("$pkg")
    fi
  done
done
rm -rf "$OUT/classes/META-INF/"*.SF "$OUT/classes/META-INF/"*.RSA "$OUT/classes/META-INF/"*.DSA 2>/dev/null || true

EXTRA="$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)"
ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
"$AAPT" package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${RES_DIRS[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$OUT/generated-sources/r" \
  --extra-packages "$EXTRA" \
  -F "$OUT/resources.ap_"
# the first commit ships its own Manifest (permission constants)
rm -f "$OUT/generated-sources/r/com/raldeto/cps/Manifest.java"

mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=com.raldeto.cps
EOF
