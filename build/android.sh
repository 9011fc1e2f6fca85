#!/usr/bin/env bash
# Unpacks the copied AARs (classes onto the class path, monitor's into test-classes) and has
# Debian's aapt make every R and the resource package that Robolectric reads.
set -euo pipefail
t=target
mkdir -p "$t/aar" "$t/classes" "$t/test-classes" "$t/generated-sources/r"
res=() pkgs=()
for f in "$t"/aars/*.aar; do
  d="$t/aar/$(basename "$f" .aar)"
  if [ ! -d "$d" ]; then mkdir -p "$d" && unzip -qo "$f" -d "$d"; fi
  if [ -f "$d/classes.jar" ]; then
    case "$(basename "$d")" in androidx.test.*) out="$t/test-classes" ;; *) out="$t/classes" ;; esac
    unzip -qo "$d/classes.jar" -d "$out"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res[@]}" --extra-packages "$extra" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"
