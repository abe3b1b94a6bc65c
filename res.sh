#!/bin/sh
# Run by exec-maven-plugin in generate-sources, cwd = project basedir.
# 1. unpacks the AARs that maven-dependency-plugin copied to target/aar and puts their classes into target/classes
# 2. compiles src/main/res + the AARs' res with aapt v1 -> target/generated-sources/r (R.java) + target/resources.ap_
# 3. writes Robolectric's com/android/tools/test_config.properties into target/test-classes
set -e
B=$PWD; T=$B/target; S=; P=
cd $T/aar
for d in */; do rm -rf "$d"; done
for a in *.aar; do
  d=${a%.aar}; mkdir "$d"; unzip -qo "$a" -d "$d"; rm "$a"   # copy-dependencies copies them again next run: no stale versions
  for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d $T/classes || [ $? = 1 ]; fi; done   # unzip exit 1 is a warning (an empty jar)
  if [ -d "$d/res" ]; then
    # aapt v1 knows neither aapt2's <id name=".."/>, nor format= on android: attrs in styleables, nor forward @id/ refs
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g; s#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    S="$S -S $T/aar/$d/res"
  fi
  if [ -s "$d/R.txt" ]; then P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"; fi
done
# the app's own packages that import R (their first-commit R copies stay out of the compile)
P="$P:com.almefen.dating:com.almefen.dating.base:com.almefen.dating.util:com.almefen.dating.resource"
cd $B; mkdir -p $T/native && cc -shared -fPIC -o $T/native/libmsaoaidsec.so stubs/native/msaoaidsec.c
mkdir -p $T/generated-sources/r $T/test-classes/com/android/tools
if [ -d src/main/assets ]; then S="$S -A src/main/assets"; fi
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "${P#:}"
cat > $T/test-classes/com/android/tools/test_config.properties <<EOP
android_resource_apk=$T/resources.ap_
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_merged_assets=$B/src/main/assets
android_custom_package=com.ralnonor.shiguang
EOP
