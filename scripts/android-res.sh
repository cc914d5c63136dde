#!/bin/sh
# Android resources and AAR classes for a plain-Maven build (no Android SDK, no Gradle).
# Called by exec-maven-plugin in generate-sources:  sh scripts/android-res.sh <basedir> <build dir>
# Needs Debian's aapt + android-framework-res, and <build dir>/aars.txt (dependency:build-classpath, AARs only).
set -eu
B=$1 T=$2
FW=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f "$FW" ]; then
  echo "android-res.sh: run 'apt-get install -y aapt android-framework-res unzip'" >&2; exit 1
fi
pkg() { sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$1" | head -n 1; }
R=$T/generated-sources/r
APK=$T/resources.ap_
rm -rf "$R.new"; mkdir -p "$R.new" "$T/aars" "$T/classes" "$T/test-classes/com/android/tools"

set --                     # collects aapt's -S arguments; the app's own res first (= highest priority)
if [ -d "$B/src/main/res" ]; then set -- -S "$B/src/main/res"; fi
PKGS=
IFS=:
for a in $(cat "$T/aars.txt"); do
  d=$T/aars/$(basename "$a" .aar)
  if [ ! -d "$d" ]; then   # unpack once per clean build
    rm -rf "$d.tmp"; unzip -q "$a" -d "$d.tmp"
    # AAR code (incl. test-scope AARs such as Robolectric's androidx.test:monitor) -> target/classes
    for j in "$d.tmp/classes.jar" "$d.tmp"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi
    done
    # AAPT2-era res -> aapt 1: <id name=x/> -> <item type="id" name=x/>; no format= on android: attrs
    # inside declare-styleable; forward "@id/x" references (layouts etc.) -> "@+id/x"
    if [ -d "$d.tmp/res" ]; then
      find "$d.tmp/res" -path '*/values*/*.xml' -exec sed -i \
        -e 's|<id name="\([^"]*\)"[[:space:]]*/>|<item type="id" name="\1"/>|g' \
        -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' {} +
      find "$d.tmp/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's|"@id/|"@+id/|g' {} +
    fi
    mv "$d.tmp" "$d"
  fi
  if [ -d "$d/res" ]; then set -- "$@" -S "$d/res"; fi
  if [ -s "$d/R.txt" ]; then   # the library's code reads R fields: it needs an R class of its own
    p=$(pkg "$d/AndroidManifest.xml")
    case ":$PKGS:" in *":$p:"*) ;; *) PKGS=$PKGS${PKGS:+:}$p ;; esac
  fi
done
unset IFS
rm -rf "$T/classes/META-INF/MANIFEST.MF" "$T/classes/module-info.class" "$T/classes/META-INF/versions"

aapt package -f -m --auto-add-overlay -M "$B/src/main/AndroidManifest.xml" -I "$FW" "$@" \
  -J "$R.new" ${PKGS:+--extra-packages "$PKGS"} -F "$APK"
# an unchanged R.java keeps its old timestamp, so javac does not recompile everything on every build
for f in $(cd "$R.new" && find . -name '*.java'); do
  if cmp -s "$R.new/$f" "$R/$f"; then touch -r "$R/$f" "$R.new/$f"; fi
done
rm -rf "$R"; mv "$R.new" "$R"

# Robolectric (binary resources) reads this from the test classpath
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$APK
android_custom_package=$(pkg "$B/src/main/AndroidManifest.xml")
EOF
