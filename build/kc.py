#!/usr/bin/env python3
"""Compile waiting files together with the build in one kotlinc run and print every error.
usage: REPO=<repo> python3 build/kc.py LIST  (LIST: paths relative to REPO, one per line;
needs /tmp/cp.txt = the dependency class path, and mvn -o -q generate-sources run once)"""
import os,sys,subprocess,glob,re
repo=os.environ.get('REPO','/work/main'); R=os.path.expanduser('~/.m2/repository')
KC=':'.join([f'{R}/org/jetbrains/kotlin/kotlin-compiler/2.1.20/kotlin-compiler-2.1.20.jar',f'{R}/org/jetbrains/kotlin/kotlin-stdlib/2.1.20/kotlin-stdlib-2.1.20.jar',f'{R}/org/jetbrains/kotlin/kotlin-script-runtime/2.1.20/kotlin-script-runtime-2.1.20.jar',f'{R}/org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar',f'{R}/org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar',f'{R}/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar',f'{R}/org/jetbrains/annotations/13.0/annotations-13.0.jar'])
PLUGIN=f'{R}/org/jetbrains/kotlin/kotlin-compose-compiler-plugin/2.1.20/kotlin-compose-compiler-plugin-2.1.20.jar'
cp=open('/tmp/cp.txt').read().strip()+':'+repo+'/target/classes'
cands=[os.path.join(repo,l.strip()) for l in open(sys.argv[1]) if l.strip()]
base=[p for d in ('src/main/java','stubs/src') for p in glob.glob(os.path.join(repo,d,'**/*.*'),recursive=True) if p.endswith(('.kt','.java'))]
base+=glob.glob(os.path.join(repo,'target/generated-sources/r/**/*.java'),recursive=True)
w=os.environ.get('KW','/tmp/kw-'+str(os.getpid())); os.makedirs(w,exist_ok=True)
open(w+'/args','w').write('\n'.join(['-no-stdlib','-no-reflect','-jvm-target','17','-Xplugin='+PLUGIN,'-nowarn','-cp',cp,'-d',w+'/kout']+cands+base))
r=subprocess.run(['java','-Xmx'+os.environ.get('KXMX','6g'),'-cp',KC,'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler','@'+w+'/args'],capture_output=True,text=True)
for line in (r.stdout+r.stderr).splitlines():
    if 'error' in line or line.startswith('e:'):
        print(line.replace('file://'+repo+'/','').replace(repo+'/',''))
print('rc',r.returncode)
