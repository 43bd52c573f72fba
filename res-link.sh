#!/bin/bash
# Run from target/aar by the pom: puts each AAR's classes in target/classes, then links the
# app's resources with the AARs' into target/r (R classes) and target/app.apk.
set -e
base=$1; build=$2; framework=$3
mkdir -p "$build/classes" "$build/r"
res=(); pkgs=()
for d in */; do
    d=${d%/}
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$build/classes" -x 'META-INF/*'
    if [ -d "$d/res" ]; then
        # aapt v1 reads neither android:lStar nor the short <id> form.
        [ -f "$d/res/values/values.xml" ] && sed -i -e 's/name="android:lStar"/format="float" name="android_lStar"/' \
            -e 's/<id name=/<item type="id" name=/' "$d/res/values/values.xml"
        res+=(-S "$d/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -I "$framework" -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${res[@]}" -J "$build/r" -F "$build/app.apk" --extra-packages "$extra"
