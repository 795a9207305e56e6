#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aars, puts their classes on the
# class path (target/classes), and runs Debian's aapt2 over each AAR's res and the app's res (last: it
# wins), writing R.java files to target/generated-sources/r and target/resources.ap_.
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
# aapt2 (Debian's, from the same package): compile each res dir, then link with the AARs' res as
# the base and the app's res over them (it wins); the app's public.xml pins the given ids.
mkdir -p "$target/aapt2"
inputs=()
for dir in "${res_args[@]}"; do
    [ "$dir" = -S ] && continue
    name=$(echo "$dir" | tr / _)
    aapt2 compile --dir "$dir" -o "$target/aapt2/$name.zip"
    [ "$dir" = src/main/res ] || inputs+=(-R "$target/aapt2/$name.zip")
done
args=(link -o "$target/resources.ap_" -I "$framework" --manifest src/main/AndroidManifest.xml
      --java "$target/generated-sources/r" --auto-add-overlay "${inputs[@]}" -R "$target/aapt2/src_main_res.zip")
if [ ${#extra[@]} -gt 0 ]; then
    args+=(--extra-packages "$(IFS=:; echo "${extra[*]}")")
fi
[ -d src/main/assets ] && args+=(-A src/main/assets)
aapt2 "${args[@]}"
# The first commit holds the Manifest class that aapt makes from the manifest's <permission>.
rm -f "$target/generated-sources/r/dalbelia/com/dalbelia/Manifest.java"
