#!/usr/bin/env python3
"""Rewrites an unpacked AAR's res/ in place into the forms Debian's aapt (aapt1) reads:
<id name="x"/> becomes <item type="id" name="x"/>, format is dropped from <attr name="android:..."/>
references, a fraction <dimen> becomes an <item> of format fraction, @id/ in layouts becomes @+id/ (aapt1 takes no forward reference), and <macro> values are inlined where they are used (aapt1 has no macros). Folders for API 34 and up are dropped."""
import os, re, shutil, sys

res = sys.argv[1]
# folders for API 34 and up name framework resources that the linked android-13 framework lacks
for d in os.listdir(res):
    m = re.search(r"-v(\d+)$", d)
    if m and int(m.group(1)) >= 34:
        shutil.rmtree(os.path.join(res, d))
files = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs if f.endswith(".xml")]
macros = {}
for path in files:
    with open(path, encoding="utf-8") as f:
        text = f.read()
    for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
        macros[name] = value.strip()
for path in files:
    with open(path, encoding="utf-8") as f:
        text = f.read()
    new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    new = re.sub(r'<id name="([^"]+)">([^<]*)</id>', r'<item type="id" name="\1">\2</item>', new)
    new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
    new = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', new)
    new = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', new)
    new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", new)
    if os.path.basename(os.path.dirname(path)).split("-")[0] != "values":
        new = re.sub(r'"@id/', '"@+id/', new)
    for _ in range(3):
        new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), new)
    if new != text:
        with open(path, "w", encoding="utf-8") as f:
            f.write(new)
