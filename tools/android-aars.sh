#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources (see pom.xml). Inputs, written by
# maven-dependency-plugin:build-classpath in initialize:
#   target/aar/main.list  every compile-scope AAR (direct + transitive), in Maven resolution order
#   target/aar/test.list  every test-scope AAR (androidx.test:monitor etc. brought by Robolectric)
# Does:
#   1. unpacks each AAR into target/aar/<groupId>.<artifactId>/
#   2. extracts its classes.jar and libs/*.jar into target/classes (main) or target/test-classes (test);
#      Maven already has those two directories on the compile / test class paths
#   3. runs aapt once over src/main/res + every AAR's res/ (app first = highest priority), giving
#      target/generated-sources/r/**/R.java for the app package and for every library package whose
#      R.txt is non-empty (same ids, --extra-packages), and target/resources.ap_ for Robolectric.
set -euo pipefail
TARGET=$1          # ${project.build.directory}
FRAMEWORK_RES=$2   # framework-res.apk from Debian's android-framework-res
REPO=$3            # ${settings.localRepository}, only used to name the unpack directories
MANIFEST=src/main/AndroidManifest.xml

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
command -v unzip >/dev/null || { echo "unzip not found: apt-get install unzip" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

manifest_package() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n 1; }

app_pkg=$(manifest_package "$MANIFEST")
res_args=(-S src/main/res)
asset_args=()
if [ -d src/main/assets ]; then asset_args+=(-A src/main/assets); fi
extra_pkgs=""

unpack_list() {   # $1 = list file written by build-classpath, $2 = classes directory
  local list=$1 classes=$2 aar rel name d jar pkg
  local aars=()
  mkdir -p "$classes"
  if [ ! -s "$list" ]; then return 0; fi
  IFS=':' read -r -a aars < "$list" || true
  for aar in "${aars[@]}"; do
    if [ -z "$aar" ]; then continue; fi
    rel=${aar#"$REPO"/}                                          # android/arch/lifecycle/runtime/1.1.1/runtime-1.1.1.aar
    name=$(dirname "$(dirname "$rel")"); name=${name//\//.}     # android.arch.lifecycle.runtime
    d=$TARGET/aar/$name
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$classes"; fi
    done
    # androidx res clash with the support library's ("already defined with incompatible format")
    if [[ $name != androidx.* ]] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
    if [ -d "$d/assets" ] && [ -n "$(ls -A "$d/assets")" ]; then asset_args+=(-A "$d/assets"); fi
    if [[ $name != androidx.* ]] && [ -s "$d/R.txt" ]; then                                  # its code uses <its package>.R
      pkg=$(manifest_package "$d/AndroidManifest.xml")
      if [ "$pkg" != "$app_pkg" ] && [[ ":$extra_pkgs:" != *":$pkg:"* ]]; then
        extra_pkgs=${extra_pkgs:+$extra_pkgs:}$pkg
      fi
    fi
  done
}

unpack_list "$TARGET/aar/main.list" "$TARGET/classes"
unpack_list "$TARGET/aar/test.list" "$TARGET/test-classes"
rm -f "$TARGET/classes/META-INF/MANIFEST.MF" "$TARGET/test-classes/META-INF/MANIFEST.MF"

gen=$TARGET/generated-sources/r
rm -rf "$gen"; mkdir -p "$gen"
aapt_cmd=(aapt package -f -m --auto-add-overlay
  -M "$MANIFEST" -I "$FRAMEWORK_RES"
  "${res_args[@]}" ${asset_args[@]+"${asset_args[@]}"}
  -J "$gen" ${extra_pkgs:+--extra-packages "$extra_pkgs"}
  -F "$TARGET/resources.ap_")
printf '%q ' "${aapt_cmd[@]}" > "$TARGET/aar/aapt-command.txt"   # for debugging
"${aapt_cmd[@]}" || { echo "aapt failed; command in $TARGET/aar/aapt-command.txt" >&2; exit 1; }
