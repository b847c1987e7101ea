#!/usr/bin/env python3
"""Usage: python3 tools/closure.py G:A:V... [pin=G:A:V ...] > deps.xml
Compute the flat dependency closure of AndroidX/Material roots the way Gradle would
(highest requested version wins), reading POMs from ~/.m2 and fetching missing POMs with
'mvn dependency:get'. Prints <dependency> entries (type aar where the POM says packaging aar)."""
import os, re, subprocess, sys, tempfile
from functools import cmp_to_key
M2 = os.path.expanduser('~/.m2/repository')

def pom_path(g, a, v):
    return os.path.join(M2, g.replace('.', '/'), a, v, f'{a}-{v}.pom')

def fetch(g, a, v):
    p = pom_path(g, a, v)
    if not os.path.exists(p):
        subprocess.run(['mvn', '-B', '-q', 'dependency:get', f'-Dartifact={g}:{a}:{v}:pom', '-Dtransitive=false'],
                       cwd=tempfile.gettempdir(), stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
    if not os.path.exists(p):
        sys.exit(f'cannot fetch pom {g}:{a}:{v}')
    return open(p).read()

def vkey(v):
    parts = re.split(r'[.-]', v)
    out = []
    for x in parts:
        out.append((0, int(x), '') if x.isdigit() else (-1, 0, x))  # qualifiers sort below numbers
    return out

def parse(text):
    props = dict(re.findall(r'<properties>.*?</properties>', text, re.S) and
                 re.findall(r'<([\w.\-]+)>([^<]*)</\1>', re.search(r'<properties>(.*?)</properties>', text, re.S).group(1)) or [])
    body = re.sub(r'<dependencyManagement>.*?</dependencyManagement>', '', text, flags=re.S)
    body = re.sub(r'<build>.*?</build>', '', body, flags=re.S)
    m = re.search(r'<packaging>(.*?)</packaging>', body)
    packaging = m.group(1) if m else 'jar'
    deps = []
    for d in re.findall(r'<dependency>(.*?)</dependency>', body, re.S):
        get = lambda k: (re.search(f'<{k}>(.*?)</{k}>', d) or [None, ''])[1].strip()
        v = get('version')
        v = re.sub(r'\$\{(.*?)\}', lambda mm: props.get(mm.group(1), mm.group(0)), v)
        v = v.strip('[]()').split(',')[0]
        if get('scope') in ('test', 'provided', 'system') or get('optional') == 'true':
            continue
        if not v or '${' in v:  # version from a parent or BOM: left to the roots
            continue
        deps.append((get('groupId'), get('artifactId'), v))
    return packaging, deps

def main(roots, pins):
    want = {}  # ga -> version
    for r in roots + pins:
        g, a, v = r.split(':'); want[(g, a)] = v
    pinned = {tuple(p.split(':')[:2]) for p in pins}
    info = {}
    changed = True
    while changed:
        changed = False
        for (g, a), v in list(want.items()):
            if (g, a, v) in info: continue
            info[(g, a, v)] = parse(fetch(g, a, v))
            changed = True
            for (dg, da, dv) in info[(g, a, v)][1]:
                cur = want.get((dg, da))
                if (dg, da) in pinned: continue
                if cur is None or vkey(dv) > vkey(cur):
                    want[(dg, da)] = dv; changed = True
        # prune: recompute reachability from roots with current versions
    seen, stack = set(), [tuple(r.split(':')[:2]) for r in roots]
    while stack:
        ga = stack.pop()
        if ga in seen: continue
        seen.add(ga)
        for (dg, da, dv) in info[(ga[0], ga[1], want[ga])][1]:
            stack.append((dg, da))
    for ga in sorted(seen):
        v = want[ga]; pk = info[(ga[0], ga[1], v)][0]
        if pk == 'pom': continue
        if ga == ('org.jetbrains.kotlin', 'kotlin-stdlib-common'): continue  # empty since Kotlin 1.9
        t = '<type>aar</type>' if pk == 'aar' else ''
        print(f'    <dependency><groupId>{ga[0]}</groupId><artifactId>{ga[1]}</artifactId><version>{v}</version>{t}<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')

if __name__ == '__main__':
    args = sys.argv[1:]
    roots = [a for a in args if not a.startswith('pin=')]
    pins = [a[4:] for a in args if a.startswith('pin=')]
    main(roots, pins)
