#!/usr/bin/env bash
# Run by Maven in generate-sources, after the AARs are copied to target/aars (the app's) and target/all-aars (with the
# tests' own). Maven puts no .aar on a class path: each AAR's classes go to target/classes, a test-only AAR's to
# target/test-aar-classes, which surefire adds to the tests' class path. Then aapt compiles the app's resources and
# every AAR's after them in one run, so that R is made for the app and for each library with one set of ids, and
# target/resources.ap_ holds them for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/target"
res=(-S ../src/main/res)
packages=()
mkdir -p classes test-aar-classes generated-sources/r
for aar in all-aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=aar/$name
    rm -rf "$dir" && mkdir -p "$dir" && (cd "$dir" && jar xf "../../$aar")
    if [ -f "aars/$name.aar" ]; then
        out=classes
        [ -d "$dir/res" ] && res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
    else
        out=test-aar-classes
    fi
    [ -f "$dir/classes.jar" ] && (cd "$out" && jar xf "../$dir/classes.jar")
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml "${res[@]}" -A ../src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F resources.ap_ \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
