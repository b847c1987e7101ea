#!/usr/bin/env python3
"""Used by tools/fullcheck.sh java: drops the javac errors that only say a Kotlin class (or a
member of one) is missing, since javac runs alone there. Writes target/errors-java.txt."""
import os, re
kt = set()
for dp, dn, fn in os.walk('src/main/java'):
    for f in fn:
        if f.endswith('.kt'):
            t = open(os.path.join(dp, f), encoding='utf-8', errors='replace').read()
            kt.update(re.findall(r'^\s*(?:(?:public|internal|private|open|abstract|data|sealed|enum|annotation|inner|value)\s+)*(?:class|object|interface)\s+(\w+)', t, re.M))
            kt.add(f[:-3] + 'Kt')
            m = re.search(r'@file:JvmName\("(\w+)"\)', t)
            if m: kt.add(m.group(1))
lines = open('target/build.log', encoding='utf-8', errors='replace').read().split('\n')
out = []
i = 0
while i < len(lines):
    l = lines[i]
    m = re.match(r'^(\S+\.java):(\d+): error: (.*)$', l)
    if not m:
        i += 1; continue
    block = [l]
    j = i + 1
    while j < len(lines) and not re.match(r'^\S+\.java:\d+: error:', lines[j]) and j < i + 6:
        block.append(lines[j]); j += 1
    text = '\n'.join(block)
    names = set(re.findall(r'(?:class|variable|location: class|of type|package)\s+([\w.]+)', text))
    short = {n.split('.')[-1] for n in names}
    if not (short & kt) and 'package' not in m.group(3) and 'does not override' not in m.group(3):
        sym = re.search(r'symbol:\s+(.*)', text)
        out.append('%s:%s %s%s' % (m.group(1).split('main-filtered/')[-1], m.group(2), m.group(3), (' [' + sym.group(1).strip() + ']') if sym else ''))
    i = j
open('target/errors-java.txt', 'w').write('\n'.join(out) + '\n')
print('javac errors not about Kotlin classes: %d (target/errors-java.txt)' % len(out))
