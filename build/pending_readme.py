#!/usr/bin/env python3
"""Writes the README section listing every file in pending/ with why it waits (the first compiler
error of each). usage, from the repo root: python3 build/pending_readme.py > section.md"""
import os, subprocess, sys, re, collections
repo = os.getcwd()
os.chdir(repo)
files = subprocess.run(['git', 'ls-files', 'pending'], capture_output=True, text=True).stdout.split()
reason = {}
cands = []
for f in files:
    rel = f[len('pending/'):]
    stem, ext = os.path.splitext(rel)
    twins = [p for p in (f'src/main/java/{stem}.kt', f'src/main/java/{stem}.java') if os.path.exists(p)]
    if ext not in ('.kt', '.java'):
        reason[f] = 'not a source file'
    elif twins:
        reason[f] = f'another copy of the class in `{twins[0]}`, which the app uses'
    elif re.search(r'\.\d\.(kt|java)$', f):
        base = re.sub(r'\.\d\.(kt|java)$', r'.\1', rel)
        reason[f] = f'the rest of `{base}`; waits until that class compiles, then merges into it'
    else:
        cands.append(f)
open('/tmp/pcands.txt', 'w').write('\n'.join(cands) + '\n')
env = dict(os.environ, ONESHOT='1', FPWORK='/tmp/fp-readme', KXMX='-Xmx6g')
r = subprocess.run(['python3', os.path.join(repo, 'build/fixpoint.py'), repo, '/tmp/pcands.txt', '/tmp/psurv.txt'], env=env, capture_output=True, text=True)
print(r.stdout[-2000:], r.stderr[-2000:], file=sys.stderr)
errs = {}
cur = None
if os.path.exists('/tmp/psurv.txt.errors'):
    for line in open('/tmp/psurv.txt.errors'):
        if not line.startswith('    '):
            cur = line.strip(); errs[cur] = []
        else:
            errs[cur].append(line.strip())
def clean(e):
    e = re.sub(r'\s+', ' ', re.sub(r'^\d+: ', '', e))
    return e.replace('`', "'")[:240]
for f in cands:
    if f in errs and errs[f]:
        reason[f] = 'does not compile yet: ' + clean(errs[f][0])
    else:
        reason[f] = 'needs classes that do not compile yet'
# reasons worked out by hand (`pending/<path>: <reason>`, one a line) stand before the compiler's
known = os.path.join(repo, 'build/pending-reasons.txt')
if os.path.exists(known):
    for line in open(known):
        path, _, why = line.strip().partition(': ')
        if path in reason and why:
            reason[path] = why
by_dir = collections.defaultdict(list)
for f in sorted(reason):
    by_dir[os.path.dirname(f[len('pending/'):])].append(f)
out = ['## Files waiting in `pending/`', '',
       '`pending/` holds the files of the first commit that don\'t compile yet, at their path relative to',
       '`src/main/java`; each comes back with `git mv` once its gaps are filled. The reason given is the first',
       'error the compiler reports for the file when all of `pending/` is compiled with the build',
       '(`python3 build/pending_readme.py` writes this section; `build/fixpoint.py` finds which waiting',
       'files compile together with the build). Where `build/pending-reasons.txt` names a file, the reason',
       'given is the one worked out there by reading what the file needs.', '']
for d in sorted(by_dir):
    out.append(f'### {d or "."}')
    for f in by_dir[d]:
        out.append(f'- `{os.path.basename(f)}`: {reason[f]}')
    out.append('')
sys.stdout.write('\n'.join(out))
