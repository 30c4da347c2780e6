#!/bin/sh
# Run by Maven in generate-sources, from the project's root, after maven-dependency-plugin has
# copied the AARs to target/aars (the app's) and target/test-aars (the tests').
# Puts each AAR's classes among the app's or the tests' classes, since Maven puts no AAR on a
# class path, then has Debian's aapt make R for the app and for each library package that has
# resources, and the resource package (target/dbac.ap_) that Robolectric loads.
set -e
cd "$(dirname "$0")"
mkdir -p target/classes target/test-classes target/generated-sources/r
res=""
packages=""
for aar in target/aars/*.aar target/test-aars/*.aar; do
    dir="${aar%.aar}"
    rm -rf "$dir"
    unzip -q "$aar" -d "$dir"
    case "$aar" in
        target/aars/*) classes=target/classes ;;
        *) classes=target/test-classes ;;
    esac
    unzip -qo "$dir/classes.jar" -d "$classes"
    if [ -d "$dir/res" ]; then
        res="$res -S $dir/res"
    fi
    if [ -s "$dir/R.txt" ]; then
        package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        packages="${packages:+$packages:}$package"
    fi
done
aapt package -f -m --auto-add-overlay -J target/generated-sources/r \
    -M src/main/AndroidManifest.xml -S src/main/res $res -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$packages" -F target/dbac.ap_
