#!/usr/bin/env bash
# Runs in generate-sources: unpacks the AARs that Maven copied to target/aars, pins the resource
# ids to R.java (build/pin_ids.py) and compiles the resources with Debian's aapt.
set -euo pipefail
T=${1:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/aar $T/generated-sources/r
res_args=() packages=()
for a in $T/aars/*.aar; do
    n=$(basename "$a" .aar)
    d=$T/aar/$n
    if [ ! -d "$d" ]; then
        mkdir -p "$d" && unzip -qo "$a" -d "$d"
    fi
    case "$n" in
        androidx.test*) dest=$T/test-classes ;;
        *) dest=$T/classes ;;
    esac
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$dest"
    if [ "$dest" = "$T/classes" ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        res_args+=(-S "$d/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done
python3 build/pin_ids.py .
extra=$(IFS=:; echo "${packages[*]:1}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I "$FRAMEWORK" -F $T/resources.ap_ -J $T/generated-sources/r \
    --custom-package "${packages[0]}" --extra-packages "$extra"
