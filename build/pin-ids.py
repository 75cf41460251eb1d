#!/usr/bin/env python3
"""Writes <public> pins for every name in the first commit's R files that has a resource.

usage: pin-ids.py JAVA_SRC OUT_VALUES_XML RES_DIR...
The committed R files hold one consistent id space; aapt honours the pins and fills the rest around them.
"""
import glob, os, re, sys

src, out, res_dirs = sys.argv[1], sys.argv[2], sys.argv[3:]

pins = {}
for f in glob.glob(os.path.join(src, '**', 'R*.java'), recursive=True):
    base = os.path.basename(f)[:-5]
    if not re.fullmatch(r'R(\$\w+)?', base):
        continue
    cur = base.split('$')[1] if '$' in base else None
    for line in open(f, encoding='utf-8'):
        m = re.search(r'static final class (\w+)', line)
        if m:
            cur = m.group(1)
        m = re.search(r'static final int (\w+) = (0x[0-9a-fA-F]+|\d+)', line)
        if m and cur:
            pins[(cur, m.group(1))] = int(m.group(2), 0)

have = set()
value_tag = re.compile(r'<(color|string|drawable|dimen|bool|integer|style|array|string-array|integer-array|plurals|attr|declare-styleable)\s[^>]*name="([^"]+)"')
item_tag = re.compile(r'<item\s[^>]*type="(\w+)"[^>]*name="([^"]+)"|<item\s[^>]*name="([^"]+)"[^>]*type="(\w+)"')
id_ref = re.compile(r'@\+id/([A-Za-z0-9_.]+)')
for res in res_dirs:
    for d in glob.glob(os.path.join(res, '*')):
        kind = os.path.basename(d).split('-')[0]
        for f in glob.glob(os.path.join(d, '*')):
            name = os.path.basename(f).split('.')[0]
            if kind in ('drawable', 'color', 'layout', 'anim', 'menu', 'mipmap', 'raw', 'xml', 'animator', 'font'):
                have.add((kind, name))
            if not f.endswith('.xml'):
                continue
            text = open(f, encoding='utf-8', errors='replace').read()
            for m in (id_ref.finditer(text) if kind in ('layout', 'menu') else ()):
                have.add(('id', m.group(1)))
            if kind == 'values':
                for m in value_tag.finditer(text):
                    have.add((m.group(1), m.group(2)))
                for m in item_tag.finditer(text):
                    t, n = (m.group(1), m.group(2)) if m.group(1) else (m.group(4), m.group(3))
                    have.add((t, n))

os.makedirs(os.path.dirname(out), exist_ok=True)
with open(out, 'w', encoding='utf-8') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for (t, n), v in sorted(pins.items(), key=lambda kv: kv[1]):
        if (t, n) in have:
            f.write('  <public type="%s" name="%s" id="0x%08x"/>\n' % (t, n, v))
    f.write('</resources>\n')
