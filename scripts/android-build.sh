#!/usr/bin/env bash
# Does for the Maven build what the Android Gradle plugin would: unpacks the AARs onto the class path,
# and compiles and links the resources with aapt2 into R.java and target/resources.ap_ for Robolectric.
# Usage: android-build.sh FRAMEWORK_RES_APK
set -euo pipefail
cd "$(dirname "$0")/.."
framework=$1
t=target
app_pkg=com.cyritra.app

# 1. the AARs: classes on the class path, resources compiled once each
mkdir -p $t/classes $t/test-classes $t/aar-res $t/generated-sources/r
lib_pkgs=()
overlays=()
unpack() { # aar, classes dir
  local aar=$1 out=$2 name; name=$(basename "$1" .aar)
  local dir=$t/aar-unpacked/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out"
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$out"; done
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    [ -f "$t/aar-res/$name.zip" ] || aapt2 compile --dir "$dir/res" -o "$t/aar-res/$name.zip"
    overlays+=(-R "$t/aar-res/$name.zip")
  fi
  lib_pkgs+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
}
for aar in $t/aars/*.aar; do unpack "$aar" $t/classes; done
lib_pkgs+=(com.valsafen.android) # the player SDK's stand-in in stubs/; its ids are in the app's res
for aar in $t/test-aars/*.aar; do [ -f "$t/aars/$(basename "$aar")" ] || unpack "$aar" $t/test-classes; done

# 2. the app's resources, linked last so that they win
rm -f $t/app-res.zip
aapt2 compile --dir src/main/res -o $t/app-res.zip
rm -rf $t/generated-sources/r && mkdir -p $t/generated-sources/r
aapt2 link -I "$framework" --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  "${overlays[@]}" -R $t/app-res.zip -A src/main/assets \
  --java $t/generated-sources/r -o $t/resources.ap_

# 3. one R for the app; each library's R reaches the same fields through subclasses
r=$t/generated-sources/r/${app_pkg//.//}/R.java
sed -i 's/public static final class/public static class/' "$r"
types=$(grep -o 'public static class [a-z_]*' "$r" | awk '{print $4}')
for pkg in $(printf '%s\n' "${lib_pkgs[@]}" | sort -u); do
  [ "$pkg" = "$app_pkg" ] || [ "$pkg" = cz.garberix.jakub.view ] && continue
  out=$t/generated-sources/r/${pkg//.//}/R.java
  mkdir -p "$(dirname "$out")"
  { echo "package $pkg;"; echo "public final class R {"
    for ty in $types; do echo "  public static class $ty extends $app_pkg.R.$ty {}"; done
    echo "}"; } > "$out"
done

# 4. where Robolectric finds the manifest, resources and assets
mkdir -p $t/test-classes/com/android/tools
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=$app_pkg
PROPS
