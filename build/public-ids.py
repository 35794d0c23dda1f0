#!/usr/bin/env python3
"""Writes a values/public.xml that keeps the resource ids of the first commit's hand-written R$x
stubs (and com/lorvodex/xhstheme/R.java) for every such resource that the build has.
Usage: public-ids.py SRC_JAVA OUT_RES_DIR RES_DIR..."""
import glob, os, re, sys
src, out, res_dirs = sys.argv[1], sys.argv[2], sys.argv[3:]
pinned = {}
def add(typ, name, value):
    # aapt wants attr as type 0x01: a stub id of another type there (album R$anim) cannot be kept
    if typ != "styleable" and (int(value, 0) >> 16) & 0xff != 0x01:
        pinned[(typ, name)] = int(value, 0)
for f in glob.glob(os.path.join(src, "**", "R$*.java"), recursive=True):
    typ = os.path.basename(f)[2:-5]
    for name, value in re.findall(r"public static final int (\w+) = (0x[0-9a-fA-F]+|\d+);", open(f).read()):
        add(typ, name, value)
for f in glob.glob(os.path.join(src, "**", "R.java"), recursive=True):
    for block in re.finditer(r"class (\w+) \{(.*?)\}", open(f).read(), re.S):
        for name, value in re.findall(r"int (\w+) = (0x[0-9a-fA-F]+|\d+);", block.group(2)):
            add(block.group(1), name, value)
have = set()
for d in res_dirs:
    for path in glob.glob(os.path.join(d, "*", "*")):
        folder = os.path.basename(os.path.dirname(path)).split("-")[0]
        if folder == "values":
            text = open(path, encoding="utf-8", errors="replace").read()
            for tag, name in re.findall(r'<(\w+)[^>]*?\bname="([^"]+)"', text):
                typ = {"item": None, "declare-styleable": None, "string-array": "array", "integer-array": "array"}.get(tag, tag)
                if tag == "item":
                    m = re.search(r'<item[^>]*type="(\w+)"[^>]*name="' + re.escape(name) + '"', text) or \
                        re.search(r'<item[^>]*name="' + re.escape(name) + '"[^>]*type="(\w+)"', text)
                    typ = m.group(1) if m else None
                if typ:
                    have.add((typ, name))
            for name in re.findall(r'@\+id/(\w+)', text):
                have.add(("id", name))
        else:
            have.add((folder, os.path.splitext(os.path.splitext(os.path.basename(path))[0])[0]))
            if path.endswith(".xml"):
                for name in re.findall(r'@\+id/(\w+)', open(path, encoding="utf-8", errors="replace").read()):
                    have.add(("id", name))
rows = sorted((v, t, n) for (t, n), v in pinned.items() if (t, n) in have)
os.makedirs(os.path.join(out, "values"), exist_ok=True)
with open(os.path.join(out, "values", "public.xml"), "w") as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for v, t, n in rows:
        f.write(f'    <public type="{t}" name="{n}" id="0x{v:08x}" />\n')
    # ids made by @+id in layouts are not known yet when public.xml is read: declare them here too
    for v, t, n in rows:
        if t == "id":
            f.write(f'    <item type="id" name="{n}" />\n')
    f.write("</resources>\n")
print(len(rows), "of", len(pinned), "ids kept")
