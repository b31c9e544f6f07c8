#!/usr/bin/env bash
# Unpacks the AARs Maven resolved (list from dependency:build-classpath), puts their classes into
# target/classes, runs aapt over app + library res, writes R.java for every package and the
# resource apk + test_config.properties that Robolectric's binary-resources mode reads.
set -euo pipefail
BASEDIR=$1; TARGET=$2; PKG=$3; FRAMEWORK=$4
LIST_MAIN=$TARGET/aar-classpath-main.txt   # compile+runtime scope AARs -> target/classes
LIST=$TARGET/aar-classpath-test.txt        # all AARs; test-only ones -> target/test-classes
OUT_CLASSES=$TARGET/classes
OUT_TEST_CLASSES=$TARGET/test-classes
GEN=$TARGET/generated-sources/r
# Robolectric (4.18.1 DefaultManifestFactory) reads exactly these three keys from this classpath resource
mkdir -p "$TARGET/test-classes/com/android/tools"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASEDIR/src/main/AndroidManifest.xml
android_resource_apk=$TARGET/resources.ap_
android_custom_package=$PKG
PROPS
# Skip everything when inputs are unchanged (lets maven-compiler's stale check skip compiling, too)
STAMP=$TARGET/android-res.stamp
key=$( { cat "$LIST" "$LIST_MAIN"; cat "$0"; echo "$PKG $FRAMEWORK ${DROP_V31:-}";
        find "$BASEDIR/src/main/res" "$BASEDIR/src/main/assets" "$BASEDIR/src/main/AndroidManifest.xml" -type f -printf '%p %T@ %s\n' 2>/dev/null | sort; true; } | sha1sum | cut -d' ' -f1)
uptodate=1
for f in "$STAMP" "$OUT_CLASSES/.android-res" "$OUT_TEST_CLASSES/.android-res" "$TARGET/resources.ap_"; do [ -f "$f" ] || uptodate=0; done
if [ $uptodate = 1 ] && [ "$(cat "$STAMP" "$OUT_CLASSES/.android-res" "$OUT_TEST_CLASSES/.android-res" | sort -u)" = "$key" ]; then
  echo "android-res: up to date"; exit 0
fi
rm -f "$STAMP"
# target/classes is rebuilt from scratch each run: stale classes of a previous library version must not survive
rm -rf "$TARGET/aars" "$GEN" "$OUT_CLASSES"; mkdir -p "$TARGET/aars" "$OUT_CLASSES" "$GEN"
MAIN_AARS=":$(cat "$LIST_MAIN"):"
resargs=(); pkgs=()
IFS=: read -ra AARS < "$LIST" || true
i=0
for aar in "${AARS[@]}"; do
  [ -n "$aar" ] || continue
  i=$((i+1)); name=$(printf '%03d-%s' "$i" "$(basename "$aar" .aar)"); d=$TARGET/aars/$name   # androidx.core:core and androidx.test:core share a file name
  mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
  dest=$OUT_CLASSES; case "$MAIN_AARS" in *":$aar:"*) ;; *) dest=$OUT_TEST_CLASSES;; esac
  if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -d "$dest"; fi
  for j in "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -q -o "$j" -d "$dest"; fi; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt (v1) cannot read some aapt2-only forms found in AAR value files:
    #   <id name="x"/>                     -> <item type="id" name="x"/>              (lifecycle, savedstate)
    #   <attr format=".." name="android:x"> -> <attr name="android:x">                (constraintlayout: redefines a framework attr)
    #   <dimen name="x">30%</dimen>         -> <item type="dimen" format="fraction"> (material >= 1.5 only)
    find "$d/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e \
      's#<id\s+name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g; s#<attr\s+format="[^"]*"\s+name="(android:[^"]+)"#<attr name="$1"#g; s#<attr\s+name="(android:[^"]+)"\s+format="[^"]*"#<attr name="$1"#g; s#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="$1" type="dimen" format="fraction">$2</item>#g'
    #   android:x="@id/y" forward reference in a layout -> "@+id/y" (aapt2 allows, aapt v1 rejects)
    find "$d/res" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r perl -pi -e 's#"\@id/#"\@+id/#g'
    # material >= 1.5 only: -v31.. dirs reference API 31 framework resources that API 29 framework-res lacks
    if [ "${DROP_V31:-}" = 1 ]; then rm -rf "$d"/res/*-v31 "$d"/res/*-v32 "$d"/res/*-v33 "$d"/res/*-v34; fi
    resargs+=(-S "$d/res")
  fi
  # every AAR with resources or a non-empty R.txt gets an R class in its manifest package
  if [ -d "$d/res" ] || [ -s "$d/R.txt" ]; then
    p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
    if [ -n "$p" ] && [ "$p" != "$PKG" ]; then pkgs+=("$p"); fi
  fi
done
pkgs=($(printf '%s\n' "${pkgs[@]}" | sort -u))
assets=(); [ -d "$BASEDIR/src/main/assets" ] && assets=(-A "$BASEDIR/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -S "$BASEDIR/src/main/res" "${resargs[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN" \
  -F "$TARGET/resources.ap_"
# Library R classes: instead of aapt --extra-packages (a full 2 MB R.java per package, ~10 s of javac)
# each library package gets a stub whose inner classes extend the app's R inner classes: library
# bytecode's getstatic androidx/appcompat/R$attr.x resolves through the superclass (JVM field lookup).
APP_R=$GEN/${PKG//.//}/R.java
sed -i 's/public static final class /public static class /' "$APP_R"
inner=$(sed -n 's/^ *public static class \([A-Za-z_]*\) {.*/\1/p' "$APP_R")
for p in "${pkgs[@]}"; do
  f=$GEN/${p//.//}/R.java; mkdir -p "$(dirname "$f")"
  { echo "package $p;"; echo "public final class R {"
    for c in $inner; do echo "  public static final class $c extends $PKG.R.$c {}"; done
    echo "}"; } > "$f"
done
for f in "$STAMP" "$OUT_CLASSES/.android-res" "$OUT_TEST_CLASSES/.android-res"; do echo "$key" > "$f"; done
echo "android-res: ${#AARS[@]} aars, $(( ${#resargs[@]} / 2 )) res dirs, R stubs for ${#pkgs[@]} packages"
