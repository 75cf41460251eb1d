#!/bin/bash
# Run by exec-maven-plugin (generate-sources): explode AARs (classes -> CLASSES/TEST_CLASSES), pin the
# first commit's resource ids, then aapt v1 (R for the app, its own packages and every AAR package).
# usage: android-prep.sh MANIFEST APP_RES AAR_DIR TEST_AAR_DIR CLASSES TEST_CLASSES GEN_DIR OUT_APK JAVA_SRC ASSETS
set -euo pipefail
manifest=$1 appres=$2 aars=$3 testaars=$4 classes=$5 testclasses=$6 gen=$7 apk=$8 javasrc=$9 assets=${10}
framework=/usr/share/android-framework-res/framework-res.apk
here=$(cd "$(dirname "$0")" && pwd)
# own packages whose code uses R: one id space shared by all
own=com.solvalio.live:com.solvotix.onetonechat:com.solvotix.message:com.solvotix.database:com.solvotix.lovebirds:com.example.component_common:com.example.album:com.solvotix.logger:com.solvotix.third:com.solvotix.fxloglib

explode() {  # $1 = dir holding *.aar, $2 = class output dir
  mkdir -p "$1" "$2"
  find "$1" -mindepth 1 -maxdepth 1 -type d -exec rm -rf {} +
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    d=${aar%.aar}
    unzip -q -o "$aar" -d "$d"
    rm -f "$aar"   # re-copied next build: stale versions never linger
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$2" ; fi
    done
    if [ -d "$d/res" ]; then  # rewrite aapt2-only syntax (constraintlayout 2.x, savedstate 1.1+)
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
        -e 's/<id name="([^"]*)" *\/>/<item type="id" name="\1"\/>/g' {} +
    fi
  done
}
explode "$aars" "$classes"
explode "$testaars" "$testclasses"

# declare all ids used in AAR and app layouts and menus (aapt v1 fails on forward @id/ refs and on pinned ids
# that only a layout defines); an overlay, so an id also declared in app values is no duplicate
ids=$(dirname "$apk")/aar-ids-res
mkdir -p "$ids/values"
{ echo '<resources>'
  cat "$aars"/*/res/layout*/*.xml "$appres"/layout*/*.xml "$appres"/menu*/*.xml 2>/dev/null | grep -oE '@\+?id/[A-Za-z0-9_.]+' | sed -E 's/@\+?id\///' \
    | sort -u | sed 's/.*/<item type="id" name="&"\/>/' || true
  echo '</resources>'; } > "$ids/values/aar_ids.xml"

res=(-S "$appres")  # left-most -S wins; AAR res are overlays
aarres=()
pkgs=()
for d in "$aars"/*/; do
  if [ -d "$d/res" ]; then res+=(-S "${d%/}/res"); aarres+=("${d%/}/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  if [ -n "$p" ]; then pkgs+=("$p"); fi
done

# pin every first-commit id whose name has a resource
pins=$(dirname "$apk")/pins-res
rm -rf "$pins"
python3 "$here/pin-ids.py" "$javasrc" "$pins/values/public.xml" "$appres" "${aarres[@]}" "$ids"

rm -rf "$gen"; mkdir -p "$gen"
assetargs=()
if [ -d "$assets" ]; then assetargs=(-A "$assets"); fi
aapt package -f -m --auto-add-overlay -M "$manifest" -I "$framework" \
  "${res[@]}" -S "$ids" -S "$pins" "${assetargs[@]}" -J "$gen" \
  --extra-packages "$own:$(IFS=:; echo "${pkgs[*]}")" -F "$apk"

# Compile the generated R classes here, into the class output: the first commit's R files, left out of the
# compile as repeats, share their paths (com/solvotix/lovebirds/R.java, ...), so the compiler's excludes would drop
# the generated ones too. javac prefers these newer class files to those sources on the source path.
find "$gen" -name R.java > "$gen/../r-sources.txt"
javac -nowarn --release 17 -encoding UTF-8 -d "$classes" @"$gen/../r-sources.txt"
