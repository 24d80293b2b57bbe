#!/usr/bin/env python3
"""Unpacks each AAR that maven-dependency-plugin copied into <in dir> to <out dir>/aars/<name>/
(its res, assets and manifest feed the app's resources) and joins all their classes into
<out dir>/aar-classes.jar, which the build attaches for the app module.

usage: unpack_aars.py <in dir> <out dir>
"""
import os, shutil, sys, zipfile, io

src, out = sys.argv[1:3]
aars = []
for dp, dn, fn in os.walk(src):
    aars += [os.path.join(dp, f) for f in fn if f.endswith('.aar')]
dest = os.path.join(out, 'aars')
shutil.rmtree(dest, ignore_errors=True)
seen = set()
with zipfile.ZipFile(os.path.join(out, 'aar-classes.jar'), 'w', zipfile.ZIP_DEFLATED) as jar:
    for aar in sorted(aars):
        rel = os.path.relpath(aar, src)
        name = os.path.dirname(os.path.dirname(rel)).replace(os.sep, '.')
        d = os.path.join(dest, name)
        with zipfile.ZipFile(aar) as z:
            z.extractall(d)
        inner = [os.path.join(d, 'classes.jar')]
        libs = os.path.join(d, 'libs')
        if os.path.isdir(libs):
            inner += [os.path.join(libs, f) for f in sorted(os.listdir(libs)) if f.endswith('.jar')]
        for j in inner:
            if not os.path.isfile(j):
                continue
            with zipfile.ZipFile(j) as z:
                for e in z.infolist():
                    if e.is_dir() or e.filename in seen or e.filename.startswith('META-INF/') and e.filename.endswith(('.SF', '.RSA', '.DSA', 'MANIFEST.MF')):
                        continue
                    seen.add(e.filename)
                    jar.writestr(e, z.read(e))
