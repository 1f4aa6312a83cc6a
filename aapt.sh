#!/bin/bash
# Does what Gradle's Android plugin would: puts each AAR's classes on the class path, compiles all
# resources with Debian's aapt into R classes and target/app.ap_, and tells Robolectric where they are.
set -e
cd "$(dirname "$0")"
if [ ! -d target/aar ]; then
  mkdir -p target/aar target/classes target/test-classes
  for f in target/libs/*; do
    n=$(basename "$f"); out=target/classes
    [[ $n == monitor-* ]] && out=target/test-classes
    if [[ $n == *.aar ]]; then
      unzip -qo "$f" -d "target/aar/${n%.aar}"
      for j in target/aar/${n%.aar}/classes.jar target/aar/${n%.aar}/libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d $out -x 'META-INF/*' 2>/dev/null
      done
    else
      unzip -qo "$f" -d $out -x 'META-INF/*' module-info.class 2>/dev/null
    fi
  done
  # Debian's aapt (Android 10) does not read three forms that newer libraries use.
  find target/aar -path '*/res/values*' -name '*.xml' -exec sed -i -E \
    -e 's/<id name=/<item type="id" name=/g' \
    -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
  find target/aar -path '*/res/layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
fi
res=() pkgs=()
for d in target/aar/*; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml"))
done
mkdir -p target/generated-sources/r target/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F target/app.ap_
cat > target/test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/app.ap_
android_custom_package=com.seldelix.ankitapp7
END
