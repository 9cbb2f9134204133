#!/usr/bin/env bash
# Build step run by Maven in generate-sources (exec-maven-plugin), after the dependency plugin
# wrote the AAR paths of the main and test class paths to target/aars-main.txt and aars-test.txt.
# Maven puts no AAR on a class path, so this unpacks each AAR, copies its classes.jar and libs/*.jar
# into target/classes (test-only AARs into target/test-classes), runs Debian's aapt over the app's
# resources and every AAR's resources to make the R classes and the resource package, and writes
# the test_config.properties through which Robolectric finds the app's manifest and resources.
set -euo pipefail
base=$1
target=$2
repo=$(cd ~/.m2/repository && pwd)
aars=$target/aars
rdir=$target/generated-sources/r
mkdir -p "$aars" "$target/classes" "$target/test-classes/com/android/tools" "$rdir" "$target/assets"

read_list() { [ -s "$1" ] && tr ':' '\n' < "$1" | grep -v '^$' || true; }
main_list=$(read_list "$target/aars-main.txt")
test_list=$(read_list "$target/aars-test.txt")

res_args=()
packages=()
unpack() { # aar path, classes destination
  local aar=$1 dest=$2 rel name dir
  rel=${aar#"$repo"/}
  rel=$(dirname "$(dirname "$rel")")          # group/path/artifact
  name=$(echo "$rel" | tr '/' '.')
  dir=$aars/$name
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    touch "$dir/.done"
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest"
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
}
for aar in $main_list; do unpack "$aar" "$target/classes"; done
for aar in $test_list; do
  case " $(echo $main_list) " in *" $aar "*) ;; *) unpack "$aar" "$target/test-classes";; esac
done

manifest=$base/src/main/AndroidManifest.xml
assets=$base/src/main/assets
[ -d "$assets" ] || assets=$target/assets
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$manifest" -S "$base/src/main/res" "${res_args[@]}" -A "$assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -J "$rdir" -F "$target/aibar.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$target/aibar.ap_
android_merged_assets=$assets
android_custom_package=com.elvonia.aibar
PROPS
