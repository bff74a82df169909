#!/usr/bin/env python3
"""The waiting files (pending/) that a waiting file needs, directly or through others: its imports,
the fully-qualified names it uses and the classes of its own package that it names.
usage: python3 build/closure.py REPO ROOT...  (paths relative to REPO; env SKIP = space-separated
paths not to follow). The result, fed to build/kc.py, shows what must compile together."""
import os,re,sys,glob
repo=sys.argv[1]; roots=sys.argv[2:]
files=[p for p in glob.glob(repo+'/pending/**/*.*',recursive=True) if p.endswith(('.kt','.java')) and not re.search(r'\.[0-9]\.(kt|java)$',p)]
src=set()
for p in glob.glob(repo+'/src/main/java/**/*.*',recursive=True):
    src.add(os.path.relpath(p,repo+'/src/main/java').rsplit('.',1)[0])
cands=[]
for p in files:
    r=os.path.relpath(p,repo)
    if r[len('pending/'):].rsplit('.',1)[0] in src: continue
    cands.append(r)
fq={}; pkg={}; text={}
for c in cands:
    t=open(os.path.join(repo,c),errors='ignore').read(); text[c]=t
    m=re.search(r'^\s*package\s+([\w.]+)',t,re.M); p=m.group(1) if m else ''
    pkg[c]=p; fq[p+'.'+os.path.basename(c).rsplit('.',1)[0]]=c
bypkg={}
for c,p in pkg.items(): bypkg.setdefault(p,[]).append((os.path.basename(c).rsplit('.',1)[0],c))
# top-level functions (extensions too) of each waiting file, by package
funs={}
for c,p in pkg.items():
    for m in re.finditer(r'^(?:(?:internal|private|public|suspend|inline|operator|infix)\s+)*fun\s+(?:<[^>]*>\s*)?(?:[\w.<>?, ]+?\.)?(\w+)\s*\(',text[c],re.M):
        funs.setdefault(p,{}).setdefault(m.group(1),set()).add(c)
skip=set(os.environ.get('SKIP','').split())
seen=set(roots)|skip; st=list(roots)
while st:
    c=st.pop(); t=text.get(c) or open(os.path.join(repo,c),errors='ignore').read()
    p=pkg.get(c)
    if p is None:
        m=re.search(r'^\s*package\s+([\w.]+)',t,re.M); p=m.group(1) if m else ''
    deps=[fq[m.group(1)] for m in re.finditer(r'^import\s+([\w.]+)',t,re.M) if m.group(1) in fq]
    for m in re.finditer(r'\b([a-z]\w*(?:\.\w+)+)',t):
        parts=m.group(1).split('.')
        for i in range(2,len(parts)+1):
            q='.'.join(parts[:i])
            if q in fq: deps.append(fq[q]); break
    code=re.sub(r'/\*.*?\*/|//[^\n]*|"(?:\\.|[^"\\\n])*"','',t,flags=re.S)
    words=set(re.findall(r'\b[A-Z]\w*\b',code))
    imported={m.group(1).split('.')[-1] for m in re.finditer(r'^import\s+([\w.]+)\s*;?\s*$',t,re.M)}
    deps+=[o for n,o in bypkg.get(p,[]) if n in words and n not in imported]
    for m in re.finditer(r'^import\s+([\w.]+)\.(\w+)',t,re.M):
        deps+=list(funs.get(m.group(1),{}).get(m.group(2),()))
    called=set(re.findall(r'\b([A-Za-z]\w*)\s*\(',code))
    for n,fs in funs.get(p,{}).items():
        if n in called: deps+=[f for f in fs if f!=c]
    for d in deps:
        if d not in seen: seen.add(d); st.append(d)
print('\n'.join(sorted(seen-skip)))
