#!/usr/bin/env bash
# Copies the sources the build compiles into one folder (kotlinc and javac both read it):
# src/main/java and stubs/app, less the files named in out-of-build.txt (paths under src/main/java).
# Usage: scripts/select-sources.sh <dest> [--all]   (--all: every file, the list ignored)
set -euo pipefail
dest=${1:?dest folder}
rm -rf "$dest"
mkdir -p "$dest"
cp -R src/main/java/. "$dest/"
if [ -d stubs/app ]; then cp -R stubs/app/. "$dest/"; fi
if [ "${2:-}" != --all ] && [ -f out-of-build.txt ]; then
  while IFS= read -r f || [ -n "$f" ]; do
    case "$f" in ''|'#'*) ;; *) rm -f "$dest/$f" ;; esac
  done < out-of-build.txt
fi
