#!/usr/bin/env bash
# Compiles the whole tree, left-out list aside (only the decompiled R copies stay out), to see
# what each part still lacks. Never changes compile-excludes.txt.
#   tools/fullcheck.sh            kotlinc over everything (javac runs only if Kotlin compiles)
#   tools/fullcheck.sh java       javac alone over the Java files (Kotlin classes show as missing)
# Errors go to target/errors.txt, one per line: path:line:col message; a count per folder is printed.
set -uo pipefail
cd "$(dirname "$0")/.."
mkdir -p target
grep -E '/R(\$[a-z]+)?\.java$' compile-excludes.txt > target/excludes-all-in.txt
if [ "${1:-}" = java ]; then
  mvn -B -q generate-sources -Dexcludes.file=target/excludes-all-in.txt >/dev/null 2>&1
  [ -f target/classpath.txt ] || mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/classpath.txt >/dev/null
  find target/generated-sources/main-filtered target/generated-sources/r stubs/java -name '*.java' > target/java-sources.txt 2>/dev/null
  javac -proc:none -nowarn -Xmaxerrs 100000 -encoding UTF-8 -d target/javac-check \
    -cp "target/classes:$(cat target/classpath.txt)" @target/java-sources.txt > target/build.log 2>&1
  grep -E '^[^ ].*\.java:[0-9]+: error:' target/build.log | sed -E 's|^.*main-filtered/||; s|: error:| |' > target/errors.txt
  python3 tools/javacheck_filter.py
else
  mvn -B compile -Dexcludes.file=target/excludes-all-in.txt > target/build.log 2>&1
  { grep -E '^\[ERROR\] (file://)?/' target/build.log | sed -E 's|^\[ERROR\] (file://)?||; s|^.*main-filtered/||' | sort -u
    grep -E '\[exec\] .*(error|Error|ERROR)' target/build.log | sed -E 's|^.*\[exec\] ||; s|^.*/src/main/|src/main/|'; } > target/errors.txt
fi
echo "errors: $(wc -l < target/errors.txt)"
cut -d: -f1 target/errors.txt | awk -F/ '{ if (NF>3) print $1"/"$2"/"$3; else print $0 }' | sort | uniq -c | sort -rn | head -${TOP:-40}
