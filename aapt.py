#!/usr/bin/env python3
"""Build step (called from pom.xml): compiles src/main/res with the unpacked AARs' resources
through aapt into R classes (the app's and each library package's) and target/resources.ap_."""
import glob, os, re, subprocess, sys

aapt, framework = sys.argv[1], sys.argv[2]
res_dirs, packages = [], []
for aar in sorted(glob.glob('target/aars/*')):
    txt = os.path.join(aar, 'R.txt')
    if not os.path.isfile(txt) or os.path.getsize(txt) == 0:
        continue
    if os.path.isdir(os.path.join(aar, 'res')):
        res_dirs.append(os.path.join(aar, 'res'))
    manifest = open(os.path.join(aar, 'AndroidManifest.xml'), encoding='utf-8').read()
    packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay', '-M', 'src/main/AndroidManifest.xml',
       '-S', 'src/main/res']
for d in res_dirs:
    cmd += ['-S', d]
cmd += ['-I', framework, '-J', 'target/generated-sources/r', '--custom-package', 'com.galvidex.employee',
        '--extra-packages', ':'.join(packages), '-F', 'target/resources.ap_']
sys.exit(subprocess.call(cmd))
