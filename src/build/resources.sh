#!/usr/bin/env bash
# Unpacks the AARs' classes into the class folders and compiles the app's and the libraries'
# resources with Debian's aapt2 into the R classes and the resource apk that Robolectric loads.
# Usage: resources.sh <build folder> <framework-res.apk>
set -euo pipefail
out=$1
framework=$2
root=$(cd "$(dirname "$0")/../.." && pwd)
work=$out/aar-unpacked
rm -rf "$work" "$out/generated-sources/r"
mkdir -p "$work" "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r"

unpack() { # aar, class folder
    local dir=$work/$(basename "$1" .aar)
    unzip -q -o "$1" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"
    done
    return 0
}

links=()
packages=()
for aar in "$out"/aar/*.aar; do
    unpack "$aar" "$out/classes"
    dir=$work/$(basename "$aar" .aar)
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        aapt2 compile --dir "$dir/res" -o "$dir/res.zip"
        links+=(-R "$dir/res.zip")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
for aar in "$out"/aar-test/*.aar; do
    [ -f "$out/aar/$(basename "$aar")" ] || unpack "$aar" "$out/test-classes"
done

aapt2 compile --dir "$root/src/main/res" -o "$work/app-res.zip"
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt2 link --auto-add-overlay -I "$framework" --manifest "$root/src/main/AndroidManifest.xml" \
    "${links[@]}" -R "$work/app-res.zip" "${assets[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    --java "$out/generated-sources/r" -o "$out/app.apk"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/app.apk
android_custom_package=com.fast.unlimited.easy.tool
PROPS
