#!/usr/bin/env bash
# Compiles and links the app's Android resources with Debian's aapt2 (package "aapt"), against
# Debian's framework-res.apk (package android-framework-res, API 29; $FW below) plus a generated supplement apk that adds the
# newer framework symbols (API 30..35) with their real ids.
#
# Outputs (under <module>/target):
#   aapt/resources.ap_            binary resources + manifest (Robolectric: android_resource_apk)
#   aapt/AndroidManifest.xml      merged manifest given to aapt2 (Robolectric: android_merged_manifest)
#   aapt/R.txt                    final symbol table
#   generated-sources/r/          R.java for the app package, each --extra-packages package, and every AAR package
#
# The committed R.java (kept out of the build) gives its ids to every resource it names that exists here
# (aapt2 --stable-ids).
#
# usage: aapt-resources.sh <module-basedir> <source root holding src/main> <file with ':'-separated AAR paths>
#                          <android-all.jar> <extra packages> [committed R.java]
set -euo pipefail

BASE=$(cd "$1" && pwd)
SRC=$(cd "$2" && pwd)
AAR_LIST_FILE=$3
ANDROID_ALL=$4
EXTRA_PACKAGES=${5:-}
OLD_R=${6:-}
TOOLS=$(cd "$(dirname "$0")" && pwd)

FW=/usr/share/android-framework-res/framework-res.apk
AAPT2=$(command -v aapt2 || echo /usr/lib/android-sdk/build-tools/debian/aapt2)
if [ ! -x "$AAPT2" ] || [ ! -f "$FW" ]; then
  echo "aapt2 or $FW missing: run 'apt-get install aapt android-framework-res' (build.sh does it)" >&2
  exit 1
fi

OUT=$BASE/target/aapt
GEN=$BASE/target/generated-sources/r
mkdir -p "$OUT/aars" "$OUT/flat"

# ---- 1. unpack res/, AndroidManifest.xml and R.txt of every AAR; compile its res/ (cached per AAR file) ----
IFS=':' read -r -a AARS <<< "$(tr -d '\n' < "$AAR_LIST_FILE")"
LIB_NAMES=()
for aar in "${AARS[@]}"; do
  [ -n "$aar" ] || continue
  group_dir=$(basename "$(dirname "$(dirname "$(dirname "$aar")")")")
  name="${group_dir}_$(basename "$aar" .aar)"
  dir=$OUT/aars/$name
  if [ ! -f "$dir/.stamp" ] || [ "$aar" -nt "$dir/.stamp" ]; then
    rm -rf "$dir" "$OUT/flat/$name.zip"
    mkdir -p "$dir"
    unzip -q -o "$aar" 'res/*' AndroidManifest.xml R.txt -d "$dir" 2>/dev/null || true
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      "$AAPT2" compile --dir "$dir/res" -o "$OUT/flat/$name.zip"
    fi
    touch "$dir/.stamp"
  fi
  LIB_NAMES+=("$name")
done

# ---- 2. framework supplement: symbols newer than API 29, with their real ids (cached) ----
SUPP=$OUT/fw-supplement
if [ ! -f "$SUPP/supplement.apk" ] || [ "$ANDROID_ALL" -nt "$SUPP/supplement.apk" ]; then
  rm -rf "$SUPP" && mkdir -p "$SUPP"
  "$AAPT2" dump resources "$FW" > "$SUPP/framework-res.dump"
  java "$TOOLS/FwSupplement.java" "$ANDROID_ALL" "$SUPP/framework-res.dump" "$SUPP"
  "$AAPT2" compile --dir "$SUPP/res" -o "$SUPP/supplement.zip"
  "$AAPT2" link -x --manifest "$SUPP/AndroidManifest.xml" -o "$SUPP/supplement.apk" "$SUPP/supplement.zip"
fi

# ---- 3. the app's own resources ----
rm -f "$OUT/flat/app.zip"
"$AAPT2" compile --dir "$SRC/src/main/res" -o "$OUT/flat/app.zip"

# ---- 3b. manifest: merge the AARs' manifests into the app's (AGP's manifest-merger; fills ${applicationId}) ----
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$SRC/src/main/AndroidManifest.xml" | head -1)
MERGER_CP_FILE=$OUT/manifest-merger.classpath
if [ -s "$MERGER_CP_FILE" ]; then
  LIB_MANIFESTS=""
  for name in "${LIB_NAMES[@]}"; do
    m=$OUT/aars/$name/AndroidManifest.xml
    [ -f "$m" ] && LIB_MANIFESTS="$LIB_MANIFESTS${LIB_MANIFESTS:+:}$m"
  done
  java -cp "$(cat "$MERGER_CP_FILE")" com.android.manifmerger.Merger --log WARNING --remove-tools-declarations \
    --main "$SRC/src/main/AndroidManifest.xml" --libs "$LIB_MANIFESTS" --property "PACKAGE=$APP_PKG" \
    --out "$OUT/AndroidManifest.xml"
else
  cp "$SRC/src/main/AndroidManifest.xml" "$OUT/AndroidManifest.xml"
fi

# ---- 4. link: libraries as overlays, deepest dependency first, app last (last overlay wins) ----
LINK_ARGS=()
for ((i=${#LIB_NAMES[@]}-1; i>=0; i--)); do
  f=$OUT/flat/${LIB_NAMES[$i]}.zip
  [ -f "$f" ] && LINK_ARGS+=(-R "$f")
done
LINK_ARGS+=(-R "$OUT/flat/app.zip")
[ -n "$EXTRA_PACKAGES" ] && LINK_ARGS+=(--extra-packages "$EXTRA_PACKAGES")
[ -d "$SRC/src/main/assets" ] && LINK_ARGS+=(-A "$SRC/src/main/assets")

if [ -n "$OLD_R" ] && [ -f "$OLD_R" ]; then
  # "public static int <name>=0x7f..;" inside "public static final class <type>" -> "<pkg>:<type>/<name> = 0x7f.."
  # (a style's field name stands for its dotted name: Theme_AmagharaApp is Theme.AmagharaApp)
  APP_PKG_R=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$SRC/src/main/AndroidManifest.xml" | head -1)
  awk -v pkg="$APP_PKG_R" '/static final class/ { t = $5 } /public static int/ { split($4, a, "="); sub(/;.*/, "", a[2]); if (t == "style") gsub(/_/, ".", a[1]); print pkg ":" t "/" a[1] " = " a[2] }' \
    "$OLD_R" > "$OUT/stable-ids.txt"
  LINK_ARGS+=(--stable-ids "$OUT/stable-ids.txt")
fi

rm -rf "$GEN" && mkdir -p "$GEN"
"$AAPT2" link -o "$OUT/resources.ap_" \
  -I "$FW" -I "$SUPP/supplement.apk" \
  --manifest "$OUT/AndroidManifest.xml" \
  --auto-add-overlay \
  --non-final-ids --java "$GEN" --output-text-symbols "$OUT/R.txt" \
  "${LINK_ARGS[@]}" 2> >(grep -v '^warn: removing resource .* without required default value' >&2)

# ---- 5. one R class per library package (its own R.txt symbols, final values) ----
R_ARGS=()
for name in "${LIB_NAMES[@]}"; do
  d=$OUT/aars/$name
  [ -s "$d/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] && R_ARGS+=("$pkg=$d/R.txt")
done
java "$TOOLS/LibRGen.java" "$OUT/R.txt" "$GEN" "${R_ARGS[@]}"
echo "aapt-resources: linked ${#LIB_NAMES[@]} AARs -> $OUT/resources.ap_"
