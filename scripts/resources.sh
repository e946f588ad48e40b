#!/bin/bash
# Build step (generate-sources): unpacks the AARs that Maven copied to target/aars, puts their classes
# into target/classes, and runs Debian's aapt over the app's and the AARs' resources into
# target/resources.ap_ and target/generated-sources/r (hr.apps.n982654.R plus each AAR's R).
# The ids listed in the committed agency/sevenofnine/weekend2017/R.java keep their values.
set -euo pipefail
cd "$(dirname "$0")/.."
out=$PWD/target
rm -rf "$out/aar" "$out/pinned" "$out/generated-sources/r"
mkdir -p "$out/aar" "$out/pinned/values" "$out/generated-sources/r" "$out/classes"

res=() packages=()
for aar in "$out"/aars/*.aar; do
  dir=$out/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  [[ -f $dir/classes.jar ]] && unzip -qo "$dir/classes.jar" -d "$out/classes"
  [[ -d $dir/res ]] && res+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done

# One <item type="id"/> and one <public/> per id of the committed R.java
awk 'BEGIN {print "<resources>"}
     /int [A-Za-z0-9_]+ = [0-9]+;/ {gsub(/;/, ""); printf "    <item type=\"id\" name=\"%s\"/>\n    <public type=\"id\" name=\"%s\" id=\"0x%08x\"/>\n", $5, $5, $7}
     END {print "</resources>"}' src/main/java/agency/sevenofnine/weekend2017/R.java >"$out/pinned/values/public.xml"

assets=()
[[ -d src/main/assets ]] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res -S "$out/pinned" "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$out/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$out/resources.ap_"

mkdir -p "$out/test-classes/com/android/tools"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$out/resources.ap_" "$PWD/src/main/AndroidManifest.xml" \
  >"$out/test-classes/com/android/tools/test_config.properties"
