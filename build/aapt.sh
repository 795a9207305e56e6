#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aars, puts their classes on the
# class path (target/classes), and runs Debian's aapt over the app's res (first: it wins) and each
# AAR's res, writing R.java files to target/generated-sources/r and target/resources.ap_.
set -euo pipefail
framework=$1
cd "$(dirname "$0")/.."
target=target
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/aar-unpacked"
res_args=(-S src/main/res)
extra=()
# Packages whose R.java the first commit holds get none generated.
given=" com.tencent.bugly.nativecrashreport com.lzy.okserver com.gallelor.android.ActiveMeeting7 "
for aar in "$target"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$target/aar-unpacked/$name"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
    fi
    if [ -f "$dir/classes.jar" ] && [ ! -f "$dir/.extracted" ]; then
        # unzip exits 1 with a warning on the empty classes.jar of a resource-only AAR
        unzip -q -o "$dir/classes.jar" -d "$target/classes" 2>/dev/null || [ $? -eq 1 ]
        for jar in "$dir"/libs/*.jar; do
            if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$target/classes"; fi
        done
        touch "$dir/.extracted"
    fi
    if [ -d "$dir/res" ] && [ -n "$(find "$dir/res" -type f | head -1)" ]; then
        res_args+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        case "$given" in *" $pkg "*) ;; *) extra+=("$pkg") ;; esac
    fi
done
args=(package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework"
      -J "$target/generated-sources/r" -F "$target/resources.ap_" "${res_args[@]}")
if [ ${#extra[@]} -gt 0 ]; then
    args+=(--extra-packages "$(IFS=:; echo "${extra[*]}")")
fi
[ -d src/main/assets ] && args+=(-A src/main/assets)
aapt "${args[@]}"
# The first commit holds the Manifest class that aapt makes from the manifest's <permission>.
rm -f "$target/generated-sources/r/dalbelia/com/dalbelia/Manifest.java"
