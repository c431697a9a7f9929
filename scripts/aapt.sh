#!/usr/bin/env bash
# Called by Maven (pom.xml) in generate-sources, after the resolved AARs are copied: unpacks each,
# puts its classes on the class paths, makes R for the app and for every library package, links
# the resource package, and writes the test_config.properties by which Robolectric finds the app.
# Arguments: the folder of AARs, the folder for R.java, the build directory.
set -euo pipefail
aars=$1 gen=$2 target=$3
base=$(cd "$(dirname "$0")/.." && pwd)
res=() pkgs=()
mkdir -p "$gen" "$target/classes" "$target/test-classes/com/android/tools"
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
  values=$dir/res/values/values.xml
  # aapt v1 rejects <id name="x"/>; the unpacked copy gets the older form.
  [ -f "$values" ] && sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' "$values"
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  [ -f "$dir/classes.jar" ] && (cd "$target/classes" && jar xf "$dir/classes.jar")
done
aapt package -f -m -J "$gen" -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
  --auto-add-overlay --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$target/app.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/app.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.galdevex.statisticscalculator
PROPS
