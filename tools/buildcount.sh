#!/usr/bin/env bash
# How many source files of the first commit are compiled, and which are out (runs mvn compile).
cd "$(dirname "$0")/.." && mvn -B -q compile >/dev/null || exit 1
first=$(git rev-list --max-parents=0 HEAD | tail -1)
git ls-tree -r --name-only "$first" src/main/java | grep -E '\.(java|kt)$' | sed 's|^src/main/java/||' > target/first-commit-sources.txt
total=$(wc -l < target/first-commit-sources.txt)
inb=0; : > target/first-commit-out.txt
while read -r f; do
  if [ -f "target/generated-sources/main-filtered/$f" ]; then inb=$((inb+1)); elif [ -f "src/main/java/$f" ]; then echo "$f" >> target/first-commit-out.txt; fi
done < target/first-commit-sources.txt
echo "first commit: $total source files; compiled: $inb; still out: $(wc -l < target/first-commit-out.txt) (target/first-commit-out.txt)"
