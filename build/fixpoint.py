#!/usr/bin/env python3
"""Find the largest subset of candidate source files (from pending/) that compiles together with
src/main/java and stubs/src, so that they can join the build with `git mv`.
usage: python3 build/fixpoint.py REPO CANDIDATE_LIST_FILE OUT_LIST_FILE
Needs the dependency class path in target/cp.txt (`mvn -o -q dependency:build-classpath
-Dmdep.outputFile=target/cp.txt`) and `mvn -o -q generate-sources` run once (AAR classes, R).
Candidates are paths (relative to REPO) of .kt/.java files, e.g. pending/app/x/Y.kt.
Writes the surviving candidates to OUT_LIST_FILE and per-file errors to OUT_LIST_FILE.errors"""
import os, re, subprocess, sys, glob, shutil
repo, cand_file, out_file = sys.argv[1:4]
R = os.path.expanduser('~/.m2/repository')
KC = ':'.join([f'{R}/org/jetbrains/kotlin/kotlin-compiler/2.1.20/kotlin-compiler-2.1.20.jar',
    f'{R}/org/jetbrains/kotlin/kotlin-stdlib/2.1.20/kotlin-stdlib-2.1.20.jar',
    f'{R}/org/jetbrains/kotlin/kotlin-script-runtime/2.1.20/kotlin-script-runtime-2.1.20.jar',
    f'{R}/org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar',
    f'{R}/org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar',
    f'{R}/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar',
    f'{R}/org/jetbrains/annotations/13.0/annotations-13.0.jar'])
PLUGIN = f'{R}/org/jetbrains/kotlin/kotlin-compose-compiler-plugin/2.1.20/kotlin-compose-compiler-plugin-2.1.20.jar'
cp = open(os.environ.get('CPFILE', os.path.join(repo, 'target/cp.txt'))).read().strip() + ':' + os.path.join(repo, 'target/classes')
work = os.environ.get('FPWORK', '/tmp/fpwork-' + str(os.getpid()))
cands = [l.strip() for l in open(cand_file) if l.strip()]
base = [p for d in ('src/main/java', 'stubs/src') for p in glob.glob(os.path.join(repo, d, '**/*.*'), recursive=True) if p.endswith(('.kt', '.java'))]
base += glob.glob(os.path.join(repo, 'target/generated-sources/r/**/*.java'), recursive=True)
errs = {}
alive = set(cands)
pat_k = re.compile(r'^(?:e: file://)?(\S+?\.kt):(\d+):(\d+):? (?:error: )?(.*)$')
pat_j = re.compile(r'^(\S+\.java):(\d+): error: (.*)$')
def rel(p): return os.path.relpath(p if os.path.isabs(p) else os.path.join(os.getcwd(), p), repo)
while True:
    changed = False
    # kotlin loop
    while True:
        files = [os.path.join(repo, c) for c in sorted(alive)] + base
        kts = [f for f in files if f.endswith('.kt')]
        shutil.rmtree(work, ignore_errors=True); os.makedirs(work)
        with open(work + '/args', 'w') as f:
            f.write('\n'.join(['-no-stdlib', '-no-reflect', '-jvm-target', '17', '-Xplugin=' + PLUGIN, '-nowarn',
                               '-cp', cp, '-d', work + '/kout'] + files))
        if not kts: break
        r = subprocess.run(['java', os.environ.get('KXMX', '-Xmx4g'), '-cp', KC, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '@' + work + '/args'],
                           capture_output=True, text=True)
        bad = set()
        for line in (r.stdout + r.stderr).splitlines():
            m = pat_k.match(line)
            if m:
                rp = rel(m.group(1)); bad.add(rp); errs.setdefault(rp, []).append(f'{m.group(2)}: {m.group(4)}')
        if r.returncode != 0 and not bad:
            print('kotlinc failed without file errors:\n', (r.stdout + r.stderr)[-3000:]); sys.exit(2)
        base_bad = [b for b in bad if b not in alive]
        if base_bad:
            print('errors in base files:', base_bad[:20]); 
            for b in base_bad[:20]: print(b, errs[b][:3])
            sys.exit(3)
        print(f'kotlin: {len(alive)} alive, {len(bad)} bad', flush=True)
        if not bad: break
        alive -= bad; changed = True
        if os.environ.get('ONESHOT'): break
    javas = [os.path.join(repo, c) for c in sorted(alive) if c.endswith('.java')] + [b for b in base if b.endswith('.java')]
    if javas:
        with open(work + '/jargs', 'w') as f:
            f.write('\n'.join(['-proc:none', '-nowarn', '-Xmaxerrs', '100000', '--release', '17', '-d', work + '/jout',
                               '-cp', cp + ':' + work + '/kout'] + javas))
        r = subprocess.run(['javac', '@' + work + '/jargs'], capture_output=True, text=True)
        bad = set(); m_last = None
        for line in (r.stdout + r.stderr).splitlines():
            m = pat_j.match(line)
            if m:
                m_last = rp = rel(m.group(1)); bad.add(rp); errs.setdefault(rp, []).append(f'{m.group(2)}: {m.group(3)}')
            elif m_last and line.strip().startswith(('symbol:', 'location:')):
                errs[m_last][-1] += ' (' + line.strip() + ')'
        if r.returncode != 0 and not bad:
            print('javac failed without file errors:\n', (r.stdout + r.stderr)[-3000:]); sys.exit(2)
        base_bad = [b for b in bad if b not in alive]
        if base_bad:
            print('javac errors in base files:', base_bad[:20]);
            for b in base_bad[:20]: print(b, errs[b][:3])
            sys.exit(3)
        print(f'javac: {len(alive)} alive, {len(bad)} bad', flush=True)
        if bad: alive -= bad; changed = True
    if not changed or os.environ.get('ONESHOT'): break
open(out_file, 'w').write('\n'.join(sorted(alive)) + '\n')
with open(out_file + '.errors', 'w') as f:
    for k in sorted(errs):
        if k not in alive:
            f.write(k + '\n' + ''.join('    ' + e + '\n' for e in errs[k][:5]))
print('survivors:', len(alive))
