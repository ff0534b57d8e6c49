#!/usr/bin/env bash
# Copies src/main/java into the build's source tree, leaving out the files named in the
# exclusion list (one path per line, relative to src/main/java; blank lines and '#' comments ignored).
# kotlinc has no source excludes, so both kotlinc and javac compile this copy.
# usage: app-sources.sh <src/main/java> <exclusion list> <out dir>
set -euo pipefail
SRC=$1 LIST=$2 OUT=$3
rm -rf "$OUT" && mkdir -p "$OUT"
cp -a "$SRC/." "$OUT/"
n=0
while IFS= read -r f || [ -n "$f" ]; do
  f=${f%%#*}; f=$(echo "$f" | xargs)
  [ -n "$f" ] || continue
  if [ -e "$OUT/$f" ]; then rm -rf "${OUT:?}/$f"; n=$((n+1)); else echo "app-sources: not found: $f" >&2; exit 1; fi
done < "$LIST"
echo "app-sources: $(find "$OUT" -name '*.kt' -o -name '*.java' | wc -l) source files, $n excluded"
