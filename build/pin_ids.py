#!/usr/bin/env python3
"""Pins every resource under src/main/res to the id that R.java gives it.

R.java (src/main/java/net/peltevel/video/R.java) is the app's R class and is written by hand;
aapt must give each resource exactly that id. This writes res/values/ids.xml (every R.id) and
res/values/public.xml (a <public> line for every resource that res/ defines and R.java names).
A resource that res/ defines and R.java lacks is reported: it has no id the code can use.
"""
import glob, os, re, sys
from xml.etree import ElementTree

ROOT = sys.argv[1] if len(sys.argv) > 1 else "."
R_JAVA = os.path.join(ROOT, "src/main/java/net/peltevel/video/R.java")
RES = os.path.join(ROOT, "src/main/res")
GENERATED = ("public.xml", "ids.xml")
VALUE_TAGS = {"string": "string", "color": "color", "dimen": "dimen", "style": "style",
              "string-array": "array", "integer-array": "array", "array": "array",
              "integer": "integer", "bool": "bool", "attr": "attr", "plurals": "plurals"}


def read_r():
    ids, kind = {}, None
    for line in open(R_JAVA, encoding="utf-8"):
        m = re.match(r"\s*public static final class (\w+)", line)
        if m:
            kind = m.group(1)
            ids.setdefault(kind, {})
            continue
        m = re.match(r"\s*public static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);", line)
        if m and kind:
            ids[kind][m.group(1)] = int(m.group(2), 0)
    return ids


def defined():
    found = set()
    for d in glob.glob(os.path.join(RES, "*")):
        kind = os.path.basename(d).split("-")[0]
        for f in glob.glob(os.path.join(d, "*")):
            name = os.path.basename(f)
            if kind == "values":
                if name in GENERATED:
                    continue
                for el in ElementTree.parse(f).getroot():
                    tag = "attr" if el.tag == "declare-styleable" else el.tag
                    if tag == "item":
                        found.add((el.get("type"), el.get("name")))
                    elif tag in VALUE_TAGS:
                        found.add((VALUE_TAGS[tag], el.get("name")))
            else:
                found.add((kind, name.split(".")[0]))
                if name.endswith(".xml"):
                    text = open(f, encoding="utf-8").read()
                    found.update(("id", i) for i in re.findall(r'@\+id/(\w+)', text))
    return found


def main():
    r = read_r()
    for_code = {(k, n) for k, names in r.items() for n in names}
    values = os.path.join(RES, "values")
    os.makedirs(values, exist_ok=True)
    with open(os.path.join(RES, "..", ".ids.xml.%d" % os.getpid()), "w", encoding="utf-8") as out:
        out.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- Written by build/pin_ids.py -->\n<resources>\n")
        for name in sorted(r.get("id", {})):
            out.write(f'    <item type="id" name="{name}"/>\n')
        out.write("</resources>\n")
    res = defined() | {("id", n) for n in r.get("id", {})}
    rows, missing = [], []
    for kind, name in sorted(res):
        rname = name.replace(".", "_")
        if (kind, rname) in for_code:
            rows.append(f'    <public type="{kind}" name="{name}" id="0x{r[kind][rname]:08x}"/>\n')
        elif kind not in ("attr", "id", "style"):
            missing.append(f"{kind}/{name}")
    with open(os.path.join(RES, "..", ".public.xml.%d" % os.getpid()), "w", encoding="utf-8") as out:
        out.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- Written by build/pin_ids.py -->\n<resources>\n")
        out.writelines(rows)
        out.write("</resources>\n")
    for name in GENERATED:  # written whole, then moved in place: builds may run side by side
        os.replace(os.path.join(RES, "..", ".%s.%d" % (name, os.getpid())), os.path.join(values, name))
    for m in missing:
        print(f"pin_ids: {m} is in res/ but not in R.java", file=sys.stderr)


main()
