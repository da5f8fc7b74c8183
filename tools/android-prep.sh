#!/usr/bin/env bash
# android-prep.sh - the Android part of a Maven build with no Gradle and no Android SDK.
# Run by exec-maven-plugin in generate-sources (see pom.xml). It
#   1. puts the classes of every AAR dependency where kotlinc/javac/surefire see them
#      (compile/runtime AARs -> target/classes, test-only AARs -> target/test-classes);
#   2. compiles src/main/res together with the res/ of every AAR with Debian's aapt against
#      Debian's framework-res.apk, generating R.java for the app package and for each library
#      package, and target/android/resources.ap_ for Robolectric;
#   3. writes com/android/tools/test_config.properties, which Robolectric reads from the test class path.
#
# Args: BASEDIR BUILD_DIR ANDROID_ALL_JAR AAR_MAIN_LIST AAR_TEST_LIST
#   AAR_*_LIST: files written by maven-dependency-plugin:build-classpath (':'-separated .aar paths, Maven order)
set -euo pipefail

BASE=$1 BUILD=$2 ANDROID_ALL=$3 MAIN_LIST=$4 TEST_LIST=$5
OUT=$BUILD/android
FW=/usr/share/android-framework-res/framework-res.apk
MANIFEST=$BASE/src/main/AndroidManifest.xml
RES=$BASE/src/main/res
# resources of the replacements in stubs/ (the customer-service library's screen)
STUB_S=(); [ -d "$BASE/stubs/res" ] && STUB_S=(-S "$BASE/stubs/res")
ASSETS=$BASE/src/main/assets
GEN=$BUILD/generated-sources/r
CLASSES=$BUILD/classes
TEST_CLASSES=$BUILD/test-classes
log() { echo "[android-prep] $*"; }

# ---- 0. tools: Debian's aapt and framework-res.apk (installed when missing) -----------------------
missing=()
command -v aapt >/dev/null 2>&1 || missing+=(aapt)
[ -f "$FW" ] || missing+=(android-framework-res)
command -v unzip >/dev/null 2>&1 || missing+=(unzip)
if [ ${#missing[@]} -gt 0 ]; then
  SUDO=; [ "$(id -u)" = 0 ] || SUDO=sudo
  log "installing ${missing[*]} with apt-get"
  export DEBIAN_FRONTEND=noninteractive
  $SUDO apt-get install -y -q --no-install-recommends "${missing[@]}" >/dev/null 2>&1 \
    || { $SUDO apt-get update -q >/dev/null && $SUDO apt-get install -y -q --no-install-recommends "${missing[@]}" >/dev/null; }
fi
JAVAP=$(command -v javap || echo "${JAVA_HOME:-/usr}/bin/javap")

mkdir -p "$OUT" "$GEN" "$CLASSES" "$TEST_CLASSES"
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)

# ---- 1. explode AARs (order kept: Maven's resolution order = overlay priority) --------------------
list() { [ -s "$1" ] && tr ':' '\n' < "$1" | grep -v '^$' || true; }
mapfile -t MAIN_AARS < <(list "$MAIN_LIST")
mapfile -t TEST_AARS < <(list "$TEST_LIST" | grep -vxF -f <(list "$MAIN_LIST"; echo /nonexistent) || true)

STAMP=$( { cat "$MAIN_LIST" "$TEST_LIST" "$0"; } | md5sum | cut -c1-32)
if [ "$(cat "$OUT/aars.stamp" 2>/dev/null)" != "$STAMP" ] || [ ! -f "$CLASSES/.aar-classes" ] || [ ! -f "$TEST_CLASSES/.aar-classes" ]; then
  # remove what an earlier run extracted (a version bump must not leave stale classes behind)
  for l in "$OUT"/extracted-*.lst; do [ -f "$l" ] && xargs -d '\n' rm -f < "$l"; done
  rm -rf "$OUT/exploded" "$OUT/services" "$OUT"/extracted-*.lst
  extract_jar() { # jar destdir listfile
    unzip -q -o "$1" -d "$2" -x 'META-INF/MANIFEST.MF' 'META-INF/versions/*' 'module-info.class' 'META-INF/services/*' 2>/dev/null
    unzip -Z1 "$1" 2>/dev/null | grep -v '/$' | grep -v -e '^META-INF/MANIFEST.MF$' -e '^META-INF/versions/' -e '^module-info.class$' -e '^META-INF/services/' | sed "s|^|$2/|" >> "$3"
    # service files of several jars are concatenated, not overwritten
    for s in $(unzip -Z1 "$1" 'META-INF/services/*' 2>/dev/null | grep -v '/$' || true); do
      mkdir -p "$OUT/services/$(basename "$2")"; unzip -p "$1" "$s" >> "$OUT/services/$(basename "$2")/$(basename "$s")"; echo >> "$OUT/services/$(basename "$2")/$(basename "$s")"
    done
  }
  explode() { # scope destclasses aar...
    local scope=$1 dest=$2 i=0; shift 2
    for aar in "$@"; do
      i=$((i+1)); local d="$OUT/exploded/$scope/$(printf %03d $i)-$(basename "$aar" .aar)"
      mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
      [ -f "$d/classes.jar" ] && extract_jar "$d/classes.jar" "$dest" "$OUT/extracted-$scope.lst"
      for j in "$d"/libs/*.jar; do [ -f "$j" ] && extract_jar "$j" "$dest" "$OUT/extracted-$scope.lst"; done
    done
    if [ -d "$OUT/services/$(basename "$dest")" ]; then
      mkdir -p "$dest/META-INF/services"; cp "$OUT/services/$(basename "$dest")"/* "$dest/META-INF/services/"
      ls "$OUT/services/$(basename "$dest")" | sed "s|^|$dest/META-INF/services/|" >> "$OUT/extracted-$scope.lst"
    fi
    touch "$dest/.aar-classes"
  }
  explode main "$CLASSES" "${MAIN_AARS[@]}"
  explode test "$TEST_CLASSES" "${TEST_AARS[@]}"
  echo "$STAMP" > "$OUT/aars.stamp"
  log "classes of ${#MAIN_AARS[@]} main AARs -> target/classes, ${#TEST_AARS[@]} test-only AARs -> target/test-classes"
fi

# ---- 2. library res/, made readable for aapt v1 (AARs are built for aapt2) ------------------------
rm -rf "$OUT/res"; mkdir -p "$OUT/res"
LIB_S=(); EXTRA=()
for d in "$OUT"/exploded/main/*/; do
  d=${d%/}; n=$(basename "$d")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" 2>/dev/null | head -1)
  # an R class for every library whose R.txt names resources (its code reads pkg.R fields at run time)
  if [ -n "$pkg" ] && [ -s "$d/R.txt" ] && [ "$pkg" != "$APP_PKG" ]; then EXTRA+=("$pkg"); fi
  if [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f -print -quit)" ]; then
    cp -r "$d/res" "$OUT/res/$n"; LIB_S+=(-S "$OUT/res/$n")
  fi
done
# aapt2-only syntax -> aapt syntax
find "$OUT/res" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<id name="([^"]+)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'

# ---- 3. framework attrs newer than Debian's framework-res (API 29), e.g. android:lStar (API 31) ----
# A tiny "android" package (-x: package id 0x01) declares them with their real ids, read from the
# android-all jar's android.R$attr, and is passed as a second -I after framework-res.apk.
STUB_I=()
[ -s "$OUT/fw-attrs.txt" ] || aapt dump resources "$FW" | sed -n 's/.* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' | sort -u > "$OUT/fw-attrs.txt"
grep -rhoE 'name="android:[A-Za-z0-9_]+"|android:[A-Za-z0-9_]+=|[?@]android:(attr/)?[A-Za-z0-9_]+' "$RES" "$BASE/stubs/res" "$OUT/res" 2>/dev/null \
  | grep -v -E '[?@]android:(style|drawable|color|dimen|string|layout|anim|id|integer|bool|array|mipmap|interpolator|animator|raw|xml|fraction|plurals|transition|font)/' \
  | sed -E 's/.*android:(attr\/)?([A-Za-z0-9_]+).*/\2/' | sort -u | comm -23 - "$OUT/fw-attrs.txt" > "$OUT/missing-attrs.txt"
if [ -s "$OUT/missing-attrs.txt" ]; then
  "$JAVAP" -cp "$ANDROID_ALL" -constants 'android.R$attr' | sed -n 's/.* int \([A-Za-z0-9_]*\) = \(-\{0,1\}[0-9]*\);/\1 \2/p' > "$OUT/android-all-attrs.txt"
  rm -rf "$OUT/fwstub"; mkdir -p "$OUT/fwstub/res/values"
  printf '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n' > "$OUT/fwstub/AndroidManifest.xml"
  { echo '<resources>'
    while read -r a; do
      id=$(awk -v n="$a" '$1==n {print $2}' "$OUT/android-all-attrs.txt")
      [ -n "$id" ] || continue
      printf '  <attr name="%s" format="reference|string|color|dimension|boolean|integer|float|fraction"/>\n  <public type="attr" name="%s" id="0x%08x"/>\n' "$a" "$a" "$id"
    done < "$OUT/missing-attrs.txt"
    echo '</resources>'; } > "$OUT/fwstub/res/values/attrs.xml"
  if grep -q '<attr ' "$OUT/fwstub/res/values/attrs.xml"; then
    aapt package -f -x -M "$OUT/fwstub/AndroidManifest.xml" -S "$OUT/fwstub/res" -F "$OUT/android-stub.apk"
    STUB_I=(-I "$OUT/android-stub.apk")
    log "framework attrs newer than framework-res.apk: $(grep -o 'attr name="[^"]*"' "$OUT/fwstub/res/values/attrs.xml" | cut -d'"' -f2 | tr '\n' ' ')"
  fi
fi

# ---- 4. aapt: resources.ap_ + R.java for the app package -------------------------------------------
rm -rf "$GEN"; mkdir -p "$GEN"
# merged assets: libraries' assets/, then the app's (the app wins)
ASSETS_DIR=$OUT/assets; rm -rf "$ASSETS_DIR"; mkdir -p "$ASSETS_DIR"
for d in "$OUT"/exploded/main/*/assets; do [ -d "$d" ] && cp -r "$d"/. "$ASSETS_DIR"/; done
[ -d "$ASSETS" ] && cp -r "$ASSETS"/. "$ASSETS_DIR"/
# (ResourceType warnings about the stub's sparse attr table are expected and harmless)
aapt package -f -m --auto-add-overlay -0 arsc \
  -M "$MANIFEST" -S "$RES" "${STUB_S[@]}" "${LIB_S[@]}" \
  -I "$FW" "${STUB_I[@]}" -A "$ASSETS_DIR" \
  -J "$GEN" --output-text-symbols "$OUT" \
  -F "$OUT/resources.ap_" 2> >(grep -v -e 'entry count inconsistent' -e 'is beyond type entryCount' >&2)

# ---- 4b. R.java for each library package: the symbols of its R.txt, with the app's final values ------
# (what AGP does for non-namespaced libraries; aapt --extra-packages would copy the whole app R into each)
for pkg in $(printf '%s\n' "${EXTRA[@]}" | sort -u); do
  rtxts=(); for d in "$OUT"/exploded/main/*/; do
    [ "$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)" = "$pkg" ] && [ -s "$d/R.txt" ] && rtxts+=("$d/R.txt")
  done
  mkdir -p "$GEN/${pkg//.//}"
  awk -v pkg="$pkg" '
    FNR == NR { k = $2 " " $3
                if ($1 == "int[]") { v = $0; sub(/^[^{]*[{]/, "", v); sub(/[}].*$/, "", v); arr[k] = v } else val[k] = $4
                next }
    { k = $2 " " $3; if (k in done) next; done[k] = 1
      if (!($2 in seen)) { seen[$2] = 1; order[++n] = $2 }
      if ($1 == "int[]") { if (k in arr) body[$2] = body[$2] "    public static final int[] " $3 " = {" arr[k] "};\n"; else miss++ }
      else if (k in val) body[$2] = body[$2] "    public static final int " $3 " = " val[k] ";\n"; else miss++ }
    END { print "package " pkg ";\n\n/** Generated by android-prep.sh from the library R.txt and the app resource table. */\npublic final class R {"
          for (i = 1; i <= n; i++) printf "  public static final class %s {\n%s  }\n", order[i], body[order[i]]
          print "}"
          if (miss) printf "[android-prep] %s: %d R.txt symbols not in the app resource table\n", pkg, miss > "/dev/stderr" }
  ' "$OUT/R.txt" "${rtxts[@]}" > "$GEN/${pkg//.//}/R.java"
done
log "aapt: $OUT/resources.ap_, R for $APP_PKG + ${#EXTRA[@]} library packages"

# ---- 5. Robolectric's view of the build (what AGP writes with includeAndroidResources) -------------
mkdir -p "$TEST_CLASSES/com/android/tools"
cat > "$TEST_CLASSES/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_merged_assets=$ASSETS_DIR
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
EOF
