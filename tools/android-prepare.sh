#!/usr/bin/env bash
# Prepares an Android app's Maven build without Gradle or the Android SDK.
# Called by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin
# copied the AAR dependencies to target/aar/main (compile+runtime) and target/aar/test (all scopes).
#  1. unzips each AAR to target/aar-x/<name>/
#  2. puts each AAR's classes.jar (+ libs/*.jar) into target/classes (test-only AARs: target/test-classes)
#  3. rewrites aapt2-only syntax in the library resources so Debian's aapt (v1) accepts them
#  4. builds a tiny "android" package stub holding framework attrs newer than API 29 (android:lStar)
#  5. runs aapt: R.java for the app package and for every library package, plus the resource apk
#  6. writes com/android/tools/test_config.properties for Robolectric (binary resources)
set -euo pipefail

BASE="$(cd "$(dirname "$0")/.." && pwd)"
T="${1:-$BASE/target}"
APP_PKG="${APP_PKG:-yueyin.bofang.qwe}"
FRAMEWORK_RES="${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
AAPT="${AAPT:-aapt}"

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

extract() { # zip dest
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}

X="$T/aar-x"
rm -rf "$X"; mkdir -p "$X" "$T/classes" "$T/test-classes"

lib_res=()
extra_pkgs=()
for aar in "$T"/aar/test/*.aar; do
  name="$(basename "$aar" .aar)"
  d="$X/$name"
  extract "$aar" "$d"
  if [ -f "$T/aar/main/$name.aar" ]; then dest="$T/classes"; main=1; else dest="$T/test-classes"; main=0; fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && extract "$j" "$dest"
  done
  [ "$main" = 1 ] || continue
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt2-only syntax -> aapt syntax:
    #   <id name="x"/>                                    -> <item type="id" name="x"/>
    #   <attr format="dimension" name="android:foo"/>      -> <attr name="android:foo"/>  (inside declare-styleable)
    find "$d/res" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"[[:space:]]*/>#<attr name="\1"/>#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"[[:space:]]*/>#<attr name="\1"/>#g'
    lib_res+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
    [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] && extra_pkgs+=("$pkg")
  fi
done
rm -rf "$T/classes/META-INF/MANIFEST.MF"

# Framework attrs that API 29's framework-res.apk lacks, with their real ids (from android.R.attr of SDK 35).
A="$T/android"
rm -rf "$A"; mkdir -p "$A/stub/res/values" "$A/gen"
cat > "$A/stub/AndroidManifest.xml" <<'EOF'
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>
EOF
cp "$BASE/tools/framework-extra-attrs.xml" "$A/stub/res/values/attrs.xml"
"$AAPT" package -f -x -M "$A/stub/AndroidManifest.xml" -S "$A/stub/res" -F "$A/framework-extra.apk"

assets=()
[ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
extra=""
[ ${#extra_pkgs[@]} -gt 0 ] && extra="$(IFS=:; echo "${extra_pkgs[*]}")"

# aapt prints harmless "ResTable_typeSpec entry count inconsistent" warnings because of the stub
"$AAPT" package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${lib_res[@]}" \
  "${assets[@]}" \
  -I "$FRAMEWORK_RES" -I "$A/framework-extra.apk" \
  ${extra:+--extra-packages "$extra"} \
  -J "$A/gen" -F "$A/resources.ap_" 2> >(grep -v 'ResourceType W' >&2)

# copy R.java files only when changed, so the compiler's staleness check stays quiet on re-runs
G="$T/generated-sources/android-r"
mkdir -p "$G"
(cd "$A/gen" && find . -name '*.java') | while read -r f; do
  if ! cmp -s "$A/gen/$f" "$G/$f"; then mkdir -p "$(dirname "$G/$f")"; cp "$A/gen/$f" "$G/$f"; fi
done

C="$T/test-classes/com/android/tools"
mkdir -p "$C"
cat > "$C/test_config.properties" <<EOF
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$A/resources.ap_
android_custom_package=$APP_PKG
EOF
echo "android-prepare: ${#extra_pkgs[@]} library R packages, resources in $A/resources.ap_"
