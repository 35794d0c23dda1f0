#!/usr/bin/env bash
# Run by Maven (generate-sources). Prepares what Gradle's Android plugin would:
# 1. target/src-main: src/main/java less the files named in excluded-sources.txt (not yet in the build),
#    and target/src-test: src/test/java less those named in excluded-tests.txt;
# 2. the AARs that dependency:copy-dependencies put in target/aars, unpacked, their classes into
#    target/classes (test-only AARs into target/test-classes);
# 3. R classes (keeping the ids of the first commit's R$x stubs) and target/resources.ap_ made by aapt from src/main/res and the AARs' resources, linked
#    against android-all 13's framework resources (Debian's framework-res.apk predates API 31's);
# 4. the test_config.properties that Robolectric reads.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t="$base/target"
mkdir -p "$t/classes" "$t/test-classes"

# 1. sources
rm -rf "$t/src-main"
mkdir -p "$t/src-main"
(cd "$base/src/main/java" && find . -type f | sed 's|^\./||' | sort) > "$t/all-sources.txt"
grep -v '^\s*\(#\|$\)' "$base/excluded-sources.txt" | sort -u > "$t/excluded.txt" || true
comm -23 "$t/all-sources.txt" "$t/excluded.txt" > "$t/included.txt"
(cd "$base/src/main/java" && xargs -r -a "$t/included.txt" -d '\n' cp --parents -t "$t/src-main")
# tests whose subjects are not in the build yet are listed in excluded-tests.txt
rm -rf "$t/src-test"
mkdir -p "$t/src-test"
if [ -d "$base/src/test/java" ]; then
  (cd "$base/src/test/java" && find . -type f | sed 's|^\./||' | sort) > "$t/all-tests.txt"
  touch "$base/excluded-tests.txt"
  grep -v '^\s*\(#\|$\)' "$base/excluded-tests.txt" | sort -u > "$t/excluded-tests.txt" || true
  comm -23 "$t/all-tests.txt" "$t/excluded-tests.txt" > "$t/included-tests.txt"
  (cd "$base/src/test/java" && xargs -r -a "$t/included-tests.txt" -d '\n' cp --parents -t "$t/src-test")
fi

# 2. AARs
test_aars="monitor-"
for aar in "$t"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$t/aar/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    dest="$t/classes"
    case "$name" in $test_aars*) dest="$t/test-classes" ;; esac
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip -qo "$jar" -d "$dest" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' 'META-INF/versions/*' 2>/dev/null || [ $? -eq 11 ]
    done
    [ -d "$dir/res" ] && python3 "$base/build/fix-aar-res.py" "$dir/res"
    touch "$dir/.done"
  fi
done

# 3. resources
gen="$t/generated-sources/r"
rm -rf "$gen" && mkdir -p "$gen"
# the first commit's hand-written R$x stubs give ids that the generated R keeps (public.xml)
aar_res=()
for dir in "$t"/aar/*/res; do aar_res+=("$dir"); done
python3 "$base/build/public-ids.py" "$base/src/main/java" "$t/public-res" "$base/src/main/res" "${aar_res[@]}" >/dev/null
res_args=(-S "$t/public-res" -S "$base/src/main/res")
packages=()
for dir in "$t"/aar/*/; do
  case "$(basename "$dir")" in $test_aars*) continue ;; esac
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
while read -r pkg; do
  case "$pkg" in ''|'#'*) ;; *) packages+=("$pkg") ;; esac
done < "$base/build/r-packages.txt"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
framework="$t/framework/framework-res.apk"
if [ ! -f "$framework" ]; then
  python3 - "$t/framework/android-all-13.jar" "$framework" <<'PY'
import sys, zipfile
with zipfile.ZipFile(sys.argv[1]) as src, zipfile.ZipFile(sys.argv[2], "w") as dst:
    for name in ("AndroidManifest.xml", "resources.arsc"):
        dst.writestr(name, src.read(name))
PY
fi
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" "${assets[@]}" \
  -I "$framework" \
  -J "$gen" --extra-packages "$extra" -F "$t/resources.ap_"

# 4. Robolectric's view of the build
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.soltarex.dooo0t
EOF
