#!/bin/bash
# Usage: aar-res.sh <main AARs, ':'-separated> <test-only AARs, ':'-separated> <build dir>
# Unpacks AARs (classes into <build dir>/classes resp. test-classes), compiles app+AAR res
# with Debian's aapt (R.java into <build dir>/generated-sources/r), writes Robolectric's config.
set -euo pipefail
T=$3; rm -rf "$T/aar" "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r" "$T/test-classes/com/android/tools"
S=(-S src/main/res); P=(); N=0
unpack() { # $1 AAR list, $2 classes dir
  local a d j; IFS=: read -ra AARS <<< "$1"
  for a in "${AARS[@]}"; do  # numbered dirs: two different AARs are both runtime-1.1.1.aar
    d=$T/aar/$((++N))-$(basename "$a" .aar); mkdir -p "$d"; unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done
    [ "$2" = "$T/classes" ] || continue
    [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && S+=(-S "$d/res")
    [ -s "$d/R.txt" ] && P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
  done; return 0
}
unpack "$1" "$T/classes"; unpack "$2" "$T/test-classes"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${S[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(printf '%s\n' "${P[@]}" | sort -u | paste -sd:)" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
# The first commit's Manifest.java is the one compiled: drop aapt's copy of it.
rm -f "$T/generated-sources/r/com/pribevan/sgzm/formal/Manifest.java"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOP
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.pribevan.sgzm.formal
EOP
