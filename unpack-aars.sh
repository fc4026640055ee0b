#!/bin/sh
# Puts the AARs that Maven copied into $1/main and $1/test on the class paths ($2 main, $3 test)
# and builds R ($4) and the resource package ($5) with Debian's aapt from the app's and their res.
set -e
aars=$1; res=""
for a in "$aars"/main/*.aar "$aars"/test/*.aar; do
    [ -e "$a" ] || continue
    name=$(basename "$a" .aar)
    out=$2
    if [ "$(basename "$(dirname "$a")")" = test ]; then
        [ -e "$aars/main/$name.aar" ] && continue
        out=$3
    fi
    d=$aars/x/$name
    mkdir -p "$d" "$out"
    unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -e "$j" ] && unzip -qo "$j" -x 'META-INF/*' -d "$out"
    done
    [ -d "$d/res" ] && res="$res -S $d/res"
done
mkdir -p "$4"
aapt package -f -m --auto-add-overlay \
    --extra-packages android.support.v7.appcompat:android.support.design:android.support.v7.recyclerview:android.support.v7.cardview:android.support.compat:android.support.coordinatorlayout:android.support.transition:com.mikhaellopez.circularprogressbar:com.db.williamchart \
    -M src/main/AndroidManifest.xml -S src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk -J "$4" -F "$5"
