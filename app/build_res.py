#!/usr/bin/env python3
"""Merges the app's and the libraries' res folders so that each resource and attribute is
defined once (as Gradle's merger does), then compiles them with Debian's aapt into R.java
and the resource APK that Robolectric reads.

usage: build_res.py <app res> <manifest> <assets> <aars dir> <out dir> <stubs dir>
"""
import os, re, shutil, subprocess, sys
import xml.etree.ElementTree as ET

app_res, manifest, assets, aars, out, stubs = sys.argv[1:7]
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
EXTRA = ['com.renvenix.golo3', 'com.renvenix.golo3.lib', 'com.garsanex.dependencieslib']
TOOLS = '{http://schemas.android.com/tools}'
DROP = {'eat-comment', 'skip', 'java-symbol', 'macro', 'overlayable', 'staging-public-group', 'public-group'}

res_dirs, lib_manifests = [app_res], []
# stand-ins in stubs/ that carry res take part like libraries (package from their AndroidManifest.xml)
for name in sorted(os.listdir(stubs)):
    d = os.path.join(stubs, name)
    if os.path.isdir(os.path.join(d, 'res')):
        res_dirs.append(os.path.join(d, 'res'))
    if os.path.isfile(os.path.join(d, 'AndroidManifest.xml')):
        lib_manifests.append(os.path.join(d, 'AndroidManifest.xml'))
for name in (sorted(os.listdir(aars)) if os.path.isdir(aars) else []):
    d = os.path.join(aars, name)
    if os.path.isdir(os.path.join(d, 'res')):
        res_dirs.append(os.path.join(d, 'res'))
    if os.path.isfile(os.path.join(d, 'AndroidManifest.xml')):
        lib_manifests.append(os.path.join(d, 'AndroidManifest.xml'))

merged = os.path.join(out, 'res')
shutil.rmtree(merged, ignore_errors=True)
os.makedirs(merged)
files_seen = set()
values = {}        # folder -> {(tag, name): element}
order = {}         # folder -> [keys]
attr_defs = {}     # attr name -> defining element
bare_attrs = set() # attrs declared with no format

def key_of(el):
    tag = el.tag
    if tag == 'item' and el.get('type'):
        tag = el.get('type')
    if tag in ('string-array', 'integer-array'):
        tag = 'array'
    return (tag, el.get('name'))

def is_def(attr):
    return attr.get('format') is not None or len(attr) > 0

def add_def(name, el):
    """First definition wins; enum and flag values that a later one adds are joined to it."""
    if name not in attr_defs:
        attr_defs[name] = el
        return
    have = {c.get('name') for c in attr_defs[name]}
    for c in el:
        if c.get('name') not in have and (len(attr_defs[name]) == 0 or c.tag == attr_defs[name][0].tag):
            attr_defs[name].append(c)

for rd in res_dirs:
    first = rd == app_res
    if not os.path.isdir(rd):
        continue
    for folder in sorted(os.listdir(rd)):
        src = os.path.join(rd, folder)
        if not os.path.isdir(src):
            continue
        if folder.split('-')[0] != 'values':
            for f in sorted(os.listdir(src)):
                base = f.split('.')[0]
                if (folder, base) in files_seen or f.startswith('.'):
                    continue
                files_seen.add((folder, base))
                os.makedirs(os.path.join(merged, folder), exist_ok=True)
                shutil.copy(os.path.join(src, f), os.path.join(merged, folder, f))
            continue
        vals = values.setdefault(folder, {})
        keys = order.setdefault(folder, [])
        for f in sorted(os.listdir(src)):
            if not f.endswith('.xml'):
                continue
            root = ET.parse(os.path.join(src, f)).getroot()
            for el in list(root):
                if not isinstance(el.tag, str) or el.tag in DROP:
                    continue
                if el.tag == 'public' and not first:
                    continue
                if el.tag == 'attr':
                    name = el.get('name')
                    if is_def(el) and not name.startswith('android:'):
                        add_def(name, el)
                    elif not name.startswith('android:'):
                        bare_attrs.add(name)
                    continue
                if el.tag == 'declare-styleable':
                    for a in el.findall('attr'):
                        n = a.get('name')
                        if is_def(a) and not n.startswith('android:'):
                            add_def(n, a)
                    k = ('declare-styleable', el.get('name'))
                    have = vals.get(k)
                    if have is None:
                        vals[k] = ET.Element('declare-styleable', {'name': el.get('name')})
                        keys.append(k)
                        have = vals[k]
                    names = {a.get('name') for a in have}
                    for a in el.findall('attr'):
                        if a.get('name') not in names:
                            ET.SubElement(have, 'attr', {'name': a.get('name')})
                            names.add(a.get('name'))
                    continue
                if el.tag == 'id':  # aapt 1 knows ids only as items
                    el.tag = 'item'
                    el.set('type', 'id')
                k = key_of(el)
                if k in vals:
                    continue
                vals[k] = el
                keys.append(k)

# The support library (android.support.*) names its layouts as AndroidX does, with its own view classes (a support
# AppCompatActivity casts its content frame to android.support.v7.widget.ContentFrameLayout); the merge above keeps
# AndroidX's. So each support layout that names a support class (or includes such a layout) also goes in as
# <name>_support, and the support packages' R point their field <name> there (below, after aapt).
sup_res = [d for d in res_dirs if os.path.basename(os.path.dirname(d)).startswith('com.android.support.')]
sup_layouts = {}  # base -> [(folder, path)]
for rd in sup_res:
    for folder in sorted(os.listdir(rd)):
        if folder.split('-')[0] == 'layout':
            for f in sorted(os.listdir(os.path.join(rd, folder))):
                if f.endswith('.xml'):
                    sup_layouts.setdefault(f[:-4], []).append((folder, os.path.join(rd, folder, f)))
sup_renamed = set()
while True:
    more = {b for b, files in sup_layouts.items() if b not in sup_renamed and any(
        'android.support.' in t or any('@layout/%s"' % r in t for r in sup_renamed)
        for t in (open(p, encoding='utf-8').read() for _, p in files))}
    if not more:
        break
    sup_renamed |= more
for b in sup_renamed:
    for folder, path in sup_layouts[b]:
        text = re.sub(r'@layout/(\w+)', lambda m: '@layout/' + m.group(1) + ('_support' if m.group(1) in sup_renamed else ''),
                      open(path, encoding='utf-8').read())
        with open(os.path.join(merged, folder, b + '_support.xml'), 'w', encoding='utf-8') as f:
            f.write(text)

# attrs only referenced (never defined with a format) still need a plain definition
ANY = 'reference|string|color|dimension|boolean|integer|float|fraction'
for n in bare_attrs:
    if n not in attr_defs:
        attr_defs[n] = ET.Element('attr', {'name': n, 'format': ANY})
for folder, vals in values.items():
    for (tag, name), el in vals.items():
        if tag == 'declare-styleable':
            for a in el:
                n = a.get('name')
                if not n.startswith('android:') and n not in attr_defs:
                    attr_defs[n] = ET.Element('attr', {'name': n, 'format': ANY})

# aapt 1 wants every @id/ that a file names defined somewhere, as aapt 2 doesn't
ids = set()
for dp, dn, fn in os.walk(merged):
    for f in fn:
        if f.endswith('.xml'):
            ids |= set(re.findall(r'@\+?id/([\w.]+)', open(os.path.join(dp, f), encoding='utf-8').read()))
vals = values.setdefault('values', {})
keys = order.setdefault('values', [])
for i in sorted(ids):
    if ('id', i) not in vals:
        vals[('id', i)] = ET.Element('item', {'type': 'id', 'name': i})
        keys.append(('id', i))

for folder, keys in order.items():
    root = ET.Element('resources')
    if folder == 'values':
        for name in sorted(attr_defs):
            d = attr_defs[name]
            a = ET.SubElement(root, 'attr', {k: v for k, v in d.attrib.items() if not k.startswith(TOOLS)})
            for c in d:
                a.append(c)
    for k in keys:
        el = values[folder][k]
        for attr in list(el.attrib):
            if attr.startswith(TOOLS):
                del el.attrib[attr]
        el.tail = None
        root.append(el)
    os.makedirs(os.path.join(merged, folder), exist_ok=True)
    ET.ElementTree(root).write(os.path.join(merged, folder, 'values.xml'), encoding='utf-8', xml_declaration=True)

packages = list(EXTRA)
for m in lib_manifests:
    p = ET.parse(m).getroot().get('package')
    if p and p not in packages and p != 'com.talritix.carsharing':
        packages.append(p)

gen = os.path.join(out, 'r')
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-J', gen, '-M', manifest,
       '-S', merged, '-I', FRAMEWORK, '-F', os.path.join(out, 'resources.ap_'),
       '--extra-packages', ':'.join(packages)]
if os.path.isdir(assets):
    cmd += ['-A', assets]
r = subprocess.run(cmd)
if r.returncode:
    sys.exit(r.returncode)
# aapt writes the app package's Manifest.java too; the app keeps only its R classes from here
for dp, dn, fn in os.walk(gen):
    for f in fn:
        if f == 'Manifest.java':
            os.remove(os.path.join(dp, f))

for m in lib_manifests:
    if os.path.basename(os.path.dirname(m)).startswith('com.android.support.'):
        rf = os.path.join(gen, *ET.parse(m).getroot().get('package').split('.'), 'R.java')
        text = open(rf, encoding='utf-8').read()
        i = text.index('class layout {')
        j = text.index('}', i)
        block = text[i:j]
        ids = dict(re.findall(r'int (\w+)=(0x[0-9a-fA-F]+);', block))
        for b in sup_renamed:
            if b in ids and b + '_support' in ids:
                block = re.sub(r'(int %s=)0x[0-9a-fA-F]+;' % b, lambda m: m.group(1) + ids[b + '_support'] + ';', block)
        with open(rf, 'w', encoding='utf-8') as f:
            f.write(text[:i] + block + text[j:])

cfg = os.path.join(out, 'test-config', 'com', 'android', 'tools')
os.makedirs(cfg, exist_ok=True)
with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
    f.write('android_merged_manifest=%s\n' % os.path.abspath(manifest))
    f.write('android_merged_resources=%s\n' % os.path.abspath(merged))
    f.write('android_merged_assets=%s\n' % os.path.abspath(assets))
    f.write('android_resource_apk=%s\n' % os.path.abspath(os.path.join(out, 'resources.ap_')))
    f.write('android_custom_package=com.talritix.carsharing\n')
