#!/usr/bin/env bash
# javac over the Java files WITH the Kotlin classes present as declarations: kapt (K1, stubs only,
# function bodies not analysed, so Kotlin errors don't stop it) writes Java stubs of every Kotlin
# class, then javac compiles the Java sources together with them. Unlike `fullcheck.sh java`, calls
# from Java into Kotlin classes are checked too (members, signatures, superclass methods).
#   tools/stubcheck.sh     -> target/errors-stub.txt (path:line message [symbol]); errors inside the
#                             generated stubs themselves (kapt artefacts) are left out.
# Needs org.jetbrains.kotlin:kotlin-annotation-processing-embeddable in ~/.m2 (fetched once).
set -uo pipefail
cd "$(dirname "$0")/.."
KV=$(sed -n 's:.*<kotlin.version>\(.*\)</kotlin.version>.*:\1:p' pom.xml | head -1)
M=~/.m2/repository/org/jetbrains
KAPT=$M/kotlin/kotlin-annotation-processing-embeddable/$KV/kotlin-annotation-processing-embeddable-$KV.jar
PARC=$M/kotlin/kotlin-parcelize-compiler/$KV/kotlin-parcelize-compiler-$KV.jar
[ -f "$KAPT" ] || mvn -B -q dependency:get -Dartifact=org.jetbrains.kotlin:kotlin-annotation-processing-embeddable:$KV
mvn -B -q dependency:get -Dartifact=org.jetbrains.kotlin:kotlin-compiler-embeddable:$KV >/dev/null
KCP=$(ls $M/kotlin/kotlin-compiler-embeddable/$KV/*-$KV.jar $M/kotlin/kotlin-stdlib/$KV/kotlin-stdlib-$KV.jar \
  $M/kotlin/kotlin-script-runtime/$KV/*-$KV.jar $M/kotlin/kotlin-daemon-embeddable/$KV/*-$KV.jar \
  $M/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar $M/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar \
  $M/intellij/deps/trove4j/*/trove4j-*.jar $M/annotations/13.0/annotations-13.0.jar | tr '\n' ':')
tools/fullcheck.sh java >/dev/null   # the filtered sources, class path and java-sources.txt
CPJ=$(tr ':' '\n' < target/classpath.txt | grep '\.jar$' | tr '\n' ':')
S=target/stubcheck; rm -rf $S; mkdir -p $S/{src,cls,stubs,inc,out,jout}
P=plugin:org.jetbrains.kotlin.kapt3
java -Xmx6g -cp "$KCP" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -language-version 1.9 -api-version 1.9 \
  -jvm-target 17 -no-stdlib -no-reflect -Xnullability-annotations=@android.annotation:warn \
  -Xplugin=$KAPT -Xplugin=$PARC -P $P:aptMode=stubs -P $P:correctErrorTypes=true -P $P:apclasspath=$KAPT \
  -P $P:sources=$S/src -P $P:classes=$S/cls -P $P:stubs=$S/stubs -P $P:incrementalData=$S/inc \
  -cp "target/classes:$CPJ" -d $S/out target/generated-sources/main-filtered target/generated-sources/r stubs/java \
  > $S/kapt.log 2>&1 || { echo "kapt failed: $S/kapt.log"; exit 1; }
{ cat target/java-sources.txt; find $S/stubs -name '*.java'; } > $S/sources.txt
javac -proc:none -nowarn -Xmaxerrs 100000 -encoding UTF-8 -d $S/jout \
  -cp "target/classes:$(cat target/classpath.txt)" @$S/sources.txt > $S/javac.log 2>&1
python3 - <<'EOF'
import re
lines = open('target/stubcheck/javac.log', encoding='utf-8', errors='replace').read().split('\n')
out = []
for i, l in enumerate(lines):
    m = re.match(r'^(\S+\.java):(\d+): error: (.*)$', l)
    if not m or m.group(1).startswith('target/stubcheck/'):
        continue
    sym = None
    for x in lines[i+1:i+5]:
        if re.match(r'^\S+\.java:\d+: error:', x): break
        sym = sym or re.search(r'symbol:\s+(.*)', x)
    out.append('%s:%s %s%s' % (m.group(1).split('main-filtered/')[-1], m.group(2), m.group(3),
                               ' [' + sym.group(1).strip() + ']' if sym else ''))
open('target/errors-stub.txt', 'w').write('\n'.join(out) + '\n')
print('javac errors in the Java sources (Kotlin classes as stubs): %d (target/errors-stub.txt)' % len(out))
EOF
cut -d: -f1 target/errors-stub.txt | awk -F/ '{ if (NF>3) print $1"/"$2"/"$3; else print $0 }' | sort | uniq -c | sort -rn | head -${TOP:-40}
