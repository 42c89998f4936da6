#!/usr/bin/env bash
# Build step run by pom.xml after it has copied the Android libraries (AARs) into target/aar. Maven can't put an AAR
# on a class path, so this merges their classes.jar into target/aar/android-libs.jar, and links src/main/res with
# their resources (Debian's aapt, against Debian's framework-res.apk) into the R classes of the app and of each
# library (target/generated-sources/r) and the resource apk that Robolectric loads (target/resources.ap_), with
# src/main/assets.
set -euo pipefail
cd "$(dirname "$0")/.."
aars=target/aar
merged=$aars/android-libs.jar
framework=/usr/share/android-framework-res/framework-res.apk

if [ ! -f "$merged" ] || [ -n "$(find $aars -maxdepth 1 -name '*.aar' -newer "$merged")" ]; then
  rm -rf $aars/classes && mkdir -p $aars/classes
  for aar in $aars/*.aar; do
    dir=$aars/$(basename "$aar" .aar)
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    # what Debian's aapt (older than the libraries) can't read: <id/> tags, framework attributes given a format,
    # android:lStar (newer than its framework-res.apk: a local attribute keeps core's styleable index and field),
    # ids used in a layout before they are declared
    find "$dir" -path '*/res/values*' -name '*.xml' -exec sed -i -e 's#<id name="\([^"]*\)"/>#<item name="\1" type="id"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
      -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#' {} +
    find "$dir" -path '*/res/layout*' -name '*.xml' -exec sed -i 's#="@id/#="@+id/#g' {} +
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d $aars/classes; fi
    done
  done
  rm -f $aars/classes/META-INF/MANIFEST.MF $aars/classes/META-INF/*.SF $aars/classes/META-INF/*.RSA $aars/classes/META-INF/*.DSA
  (cd $aars/classes && jar cf ../android-libs.jar .)
fi

packages=()
resources=()
for dir in $aars/*/; do
  [ -f "$dir/AndroidManifest.xml" ] || continue
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  [ -d "$dir/res" ] && resources+=(-S "$dir/res")
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${resources[@]}" -A src/main/assets \
  -I $framework --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J target/generated-sources/r -F target/resources.ap_
