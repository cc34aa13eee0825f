#!/usr/bin/env bash
# Android resources and AARs for a Maven build without Gradle (run by exec-maven-plugin in
# generate-sources, from the project root).
# In:  target/aar/main.list, target/aar/test.list  ':'-separated AAR paths from
#      maven-dependency-plugin:build-classpath, in Maven's resolution order
# Out: target/aar/<group>.<artifactId>-<version>/  each AAR unzipped (res/ patched for aapt v1)
#      target/classes, target/test-classes      + classes.jar and libs/*.jar of each AAR
#      target/generated-sources/r/              R.java for the app
#                                               and for every AAR package with resources
#      target/android/resources.ap_             compiled manifest + resources.arsc + res/ + assets/ (Robolectric)
#      (these two under $ANDROID_GEN instead of target/ when it is set)
#      target/android/R.txt, aapt-command.txt, aapt.log
# Needs bash, sed, grep, awk, unzip (or the JDK's jar), /usr/bin/aapt and Debian's framework-res.apk
# (scripts/setup-android-tools.sh installs them when missing).
set -euo pipefail
shopt -s nullglob

FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk
AAPT=/usr/bin/aapt
MANIFEST=src/main/AndroidManifest.xml
OUT=target
# where R sources and the resource APK go (scripts/count-errors.sh sets its own, so that runs don't collide)
GEN=${ANDROID_GEN:-$OUT}
if [ ! -x "$AAPT" ] || [ ! -f "$FRAMEWORK_RES" ]; then
  bash "$(dirname "$0")/setup-android-tools.sh" </dev/null   # apt-get install aapt android-framework-res unzip
fi
# unzip is much faster than the JDK's jar tool (one JVM start per archive); either works
if command -v unzip >/dev/null 2>&1; then
  extract() { unzip -qo "$1" -d "$2"; }
else
  JAR=jar
  command -v jar >/dev/null 2>&1 || JAR="${JAVA_HOME:?jar not on PATH and JAVA_HOME unset}/bin/jar"
  extract() { local zip; zip=$(cd "$(dirname "$1")" && pwd)/$(basename "$1"); (cd "$2" && "$JAR" xf "$zip"); }
fi
mkdir -p "$OUT/android" "$GEN/android"

# API level of Debian's framework-res.apk (29) and the android: attrs it defines
API=$("$AAPT" dump badging "$FRAMEWORK_RES" | sed -n "s/^package: .*versionCode='\([0-9]*\)'.*/\1/p")
KNOWN_ATTRS="$OUT/android/framework-attrs.txt"
[ -s "$KNOWN_ATTRS" ] || "$AAPT" dump resources "$FRAMEWORK_RES" \
  | sed -n 's/.*spec resource 0x[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\).*/\1/p' | LC_ALL=C sort -u > "$KNOWN_ATTRS"

manifest_package() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n 1; }

# AARs are built by aapt2; rewrite what aapt (v1) rejects
fix_res() { # <unzipped aar dir>
  local d=$1 f
  local vals=("$d"/res/values*/*.xml)
  if [ ${#vals[@]} -gt 0 ]; then
    # <id name="x"/> -> <item type="id" .../>; no format= on android: attrs; N% dimen -> <item type="dimen">
    sed -i \
      -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
      -e 's#<attr name="\(android:[^"]*\)" format="[^"]*"#<attr name="\1"#g' \
      -e 's#<dimen name="\([^"]*\)">\([^<]*%\)</dimen>#<item name="\1" type="dimen">\2</item>#g' \
      "${vals[@]}"
    # aapt2 macros: <macro name="x">v</macro>; substitute @macro/x in this AAR's XML, drop the macros
    if grep -q '<macro ' "${vals[@]}" </dev/null; then
      sed -n 's#.*<macro name="\([^"]*\)">\([^<]*\)</macro>.*#s|@macro/\1\\([^A-Za-z0-9_]\\)|\2\\1|g#p' "${vals[@]}" > "$d/.macros.sed"
      echo 's#<macro name="[^"]*">[^<]*</macro>##g' >> "$d/.macros.sed"
      grep -rlZ --include='*.xml' -e '@macro/' -e '<macro ' "$d/res" | xargs -0 -r sed -i -f "$d/.macros.sed"
    fi
  fi
  # forward @id/x references inside a layout etc.: aapt (v1) needs @+id/x
  for f in "$d"/res/*/*.xml; do
    case "$f" in */res/values*) ;; *) sed -i 's#"@id/#"@+id/#g' "$f" ;; esac
  done
}

# unzip one AAR once; its classes into <dest>; print the unzipped dir
unpack_aar() { # <aar file> <classes dest>
  local aar=$1 dest=$2 j
  # <last groupId segment>.<artifactId>-<version>: androidx.core:core and androidx.test:core differ
  local group; group=$(basename "$(dirname "$(dirname "$(dirname "$aar")")")")
  local dir="$OUT/aar/$group.$(basename "$aar" .aar)"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir" "$dest"
    extract "$aar" "$dir"
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do [ -f "$j" ] && extract "$j" "$dest"; done
    fix_res "$dir"
    touch "$dir/.done"
  fi
  echo "$dir"
}

aar_dirs=()
for scope in main test; do
  dest="$OUT/classes"; [ "$scope" = test ] && dest="$OUT/test-classes"
  list="$OUT/aar/$scope.list"
  [ -s "$list" ] || continue
  IFS=: read -r -a aars < "$list" || true   # no trailing newline in the list
  for aar in "${aars[@]}"; do
    [ -n "$aar" ] && aar_dirs+=("$(unpack_aar "$aar" "$dest")")
  done
done
rm -f "$OUT/classes/META-INF/MANIFEST.MF" "$OUT/test-classes/META-INF/MANIFEST.MF"

# android: attrs newer than framework-res (e.g. lStar, API 31) declared in <declare-styleable>s:
# rename android:x -> local attr android_x, so R.styleable.<Styleable>_android_x still exists
values=()
for dir in "${aar_dirs[@]}"; do values+=("$dir"/res/values/*.xml); done
missing=""
if [ ${#values[@]} -gt 0 ]; then
  # (android_x: already renamed in an earlier build, the unzipped AARs are reused)
  missing=$(grep -ho '<attr name="android[:_][A-Za-z0-9_]*"' "${values[@]}" </dev/null \
    | sed 's/.*android[:_]\([A-Za-z0-9_]*\)"/\1/' | LC_ALL=C sort -u | LC_ALL=C comm -23 - "$KNOWN_ATTRS" || true)
fi
extra_res="$GEN/android/extra-res"
rm -rf "$extra_res"; mkdir -p "$extra_res/values"
{ echo '<resources>'
  for a in $missing; do
    echo "  <attr name=\"android_$a\" format=\"reference|string|color|dimension|float|integer|boolean|fraction\"/>"
    sed -i "s#<attr name=\"android:$a\"#<attr name=\"android_$a\"#g" "${values[@]}"
  done
  echo '</resources>'; } > "$extra_res/values/attrs.xml"

# -S order: the app's res first (first match wins), then AARs in Maven's order, then the renamed attrs
res_args=(-S src/main/res)
for dir in "${aar_dirs[@]}"; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
done
res_args+=(-S "$extra_res")
asset_args=()
[ -d src/main/assets ] && asset_args=(-A src/main/assets)
for dir in "${aar_dirs[@]}"; do
  if [ -d "$dir/assets" ] && [ -n "$(ls -A "$dir/assets")" ]; then asset_args+=(-A "$dir/assets"); fi
done

rm -rf "$GEN/generated-sources/r"
mkdir -p "$GEN/generated-sources/r"
cmd=("$AAPT" package -f -m --auto-add-overlay --max-res-version "$API"
  -M "$MANIFEST" -I "$FRAMEWORK_RES" "${res_args[@]}" "${asset_args[@]}"
  -J "$GEN/generated-sources/r" --output-text-symbols "$GEN/android"
  -F "$GEN/android/resources.ap_")
printf '%q ' "${cmd[@]}" > "$GEN/android/aapt-command.txt"
if ! "${cmd[@]}" > "$GEN/android/aapt.log" 2>&1; then
  cat "$GEN/android/aapt.log" >&2
  echo "android-res.sh: aapt failed; command in $GEN/android/aapt-command.txt" >&2
  exit 1
fi

# R classes of the libraries (AAR classes.jar has none): the symbols each AAR's R.txt names, with the
# values aapt gave them in the app (target/android/R.txt); like AGP's non-transitive R classes.
# awk -v pkg=P "$R_FROM_SYMBOLS" <app R.txt> <lib R.txt>... > R.java
R_FROM_SYMBOLS='
FNR == NR { final[$2 " " $3] = $0; next }
{
  key = $2 " " $3
  if (!(key in final) || (key in seen)) next
  seen[key] = 1
  n = split(final[key], f, " ")
  if (f[1] == "int[]") {
    v = final[key]; sub(/^[^{]*/, "", v)                      # "{ 0x7f.., 0x7f.. }"
    body[f[2]] = body[f[2]] "    public static final int[] " f[3] " = " v ";\n"
  } else {
    body[f[2]] = body[f[2]] "    public static final int " f[3] " = " f[4] ";\n"
  }
}
END {
  print "/* Generated by scripts/android-res.sh from the AAR R.txt and the app resource IDs. */"
  print "package " pkg ";"
  print ""
  print "public final class R {"
  for (t in body) { print "  public static final class " t " {"; printf "%s", body[t]; print "  }" }
  print "}"
}
'

declare -A rtxt=()
for dir in "${aar_dirs[@]}"; do
  [ -s "$dir/R.txt" ] || continue
  pkg=$(manifest_package "$dir/AndroidManifest.xml")
  rtxt[$pkg]="${rtxt[$pkg]:-} $dir/R.txt"
done
for pkg in "${!rtxt[@]}"; do
  out="$GEN/generated-sources/r/${pkg//.//}/R.java"
  [ -f "$out" ] && continue   # the app's own package
  mkdir -p "$(dirname "$out")"
  # shellcheck disable=SC2086
  awk -v pkg="$pkg" "$R_FROM_SYMBOLS" "$GEN/android/R.txt" ${rtxt[$pkg]} > "$out"
done
