#!/usr/bin/env bash
# Build step run by pom.xml (generate-sources): unpacks the AARs that Maven copied to target/aar
# (their classes onto the class path, their res/ for aapt), runs Debian's aapt over the app's
# resources and theirs to make R for every package the code imports, copies R to R2 for the
# former library modules (ButterKnife's @BindView there names R2), and writes the
# test_config.properties through which Robolectric finds the resources.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t=$base/target
aars=$t/aar
gen=$t/generated-sources/r
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$t/classes" "$t/test-classes" "$gen"

modules=(homemodule immodule minemodule shopmodule)
packages=(com.nornevel.meterial.publiclibrary com.elbevex.daltafen.chatlibrary)
for m in "${modules[@]}"; do packages+=("com.nornevel.meterial.$m"); done
res=(-S "$base/src/main/res")

for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$aars/$name
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"
    unzip -q -o "$aar" -d "$dir"
    touch "$dir"
  fi
  case $name in
    androidx.test*) out=$t/test-classes ;;
    *) out=$t/classes ;;
  esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    # 11: the jar holds nothing but META-INF (support-v4 is only a set of dependencies)
    if [ -f "$jar" ]; then unzip -qq -o "$jar" -d "$out" || [ $? -eq 11 ]; fi
  done
  if [ "$out" = "$t/classes" ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" \
  -I "$framework" -J "$gen" -F "$t/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"

# the committed com/nornevel/meterial/Manifest.java stands for aapt's
find "$gen" -name Manifest.java -delete
for m in "${modules[@]}"; do
  d=$gen/com/nornevel/meterial/$m
  sed 's/public final class R {/public final class R2 {/' "$d/R.java" > "$d/R2.java"
done

mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
PROPS
