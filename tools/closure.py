#!/usr/bin/env python3
"""Writes the flat dependency list of the Android graph (run by hand, not by the build).

Maven can't resolve the AndroidX graph itself (Gradle POMs name AARs without <type>, and pin siblings
with exact ranges). This walks the POMs from the roots in tools/roots.txt (group:artifact:version
[scope]), takes one version per artifact (the highest asked for, or the root's), and prints
<dependency> elements with their real type and all exclusions, for pom.xml's generated block.
POMs are fetched by Maven itself (a throw-away project of type=pom dependencies), in rounds.
"""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET

M2 = os.path.expanduser("~/.m2/repository")
NS = "{http://maven.apache.org/POM/4.0.0}"
SKIP = re.compile(r"(lint|-bom$|^kotlin-stdlib-common$|^kotlin-stdlib-jdk[78]$|^listenablefuture$)")

def vkey(v):
    return [int(p) if p.isdigit() else p for p in re.split(r"[.\-]", v)]

def newer(a, b):
    try:
        return vkey(a) > vkey(b)
    except TypeError:
        return a > b

def pom_path(g, a, v):
    return f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"

def fetch(coords):
    deps = "".join(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
                   f"<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
                   f"</exclusion></exclusions></dependency>" for g, a, v in coords)
    d = tempfile.mkdtemp()
    with open(f"{d}/pom.xml", "w") as f:
        f.write(f"<project xmlns='http://maven.apache.org/POM/4.0.0'><modelVersion>4.0.0</modelVersion>"
                f"<groupId>x</groupId><artifactId>x</artifactId><version>1</version>"
                f"<dependencies>{deps}</dependencies></project>")
    r = subprocess.run(["mvn", "-q", "-f", f"{d}/pom.xml", "dependency:resolve"], capture_output=True, text=True)
    if r.returncode:
        print(r.stdout[-3000:], file=sys.stderr)

def text(e, tag):
    x = e.find(NS + tag)
    return x.text.strip() if x is not None and x.text else None

def read(g, a, v):
    """(packaging, [(g, a, version-spec, type)]) with ${} resolved through the parents."""
    props, pom = {}, ET.parse(pom_path(g, a, v)).getroot()
    chain, p = [pom], pom
    while p.find(NS + "parent") is not None:
        pp = p.find(NS + "parent")
        pg, pa, pv = text(pp, "groupId"), text(pp, "artifactId"), text(pp, "version")
        if not os.path.exists(pom_path(pg, pa, pv)):
            fetch([(pg, pa, pv)])
        p = ET.parse(pom_path(pg, pa, pv)).getroot()
        chain.append(p)
    managed = {}
    for p in reversed(chain):
        for pr in p.findall(f"{NS}properties/*"):
            props[pr.tag[len(NS):]] = (pr.text or "").strip()
        for d in p.findall(f"{NS}dependencyManagement/{NS}dependencies/{NS}dependency"):
            managed[(text(d, "groupId"), text(d, "artifactId"))] = text(d, "version")
    props.update({"project.version": v, "project.groupId": g, "pom.version": v})
    pins = [(text(d, "groupId"), text(d, "artifactId"), text(d, "version"))
            for d in pom.findall(f"{NS}dependencyManagement/{NS}dependencies/{NS}dependency")]
    sub = lambda s: re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s or "")
    out = []
    for d in pom.findall(f"{NS}dependencies/{NS}dependency"):
        if text(d, "scope") in ("test", "provided", "system") or text(d, "optional") == "true":
            continue
        dg, da = sub(text(d, "groupId")), sub(text(d, "artifactId"))
        dv = sub(text(d, "version") or managed.get((dg, da)))
        out.append((dg, da, dv, text(d, "type") or "jar"))
    return sub(text(pom, "packaging")) or "jar", out, [(pg, pa, sub(pv)) for pg, pa, pv in pins if pg == g]

def main():
    roots = {}
    for line in open(os.path.join(os.path.dirname(__file__), "roots.txt")):
        line = line.split("#")[0].split()
        if line:
            g, a, v = line[0].split(":")
            roots[(g, a)] = (v, line[1] if len(line) > 1 else "compile")
    chosen = {ga: v for ga, (v, _) in roots.items()}
    scope = {ga: s for ga, (_, s) in roots.items()}
    types, done, pins = {}, set(), {}
    while True:
        for ga, pv in pins.items():      # a sibling pinned by a POM of its group (Gradle's constraints)
            if ga in chosen and ga not in roots and newer(pv, chosen[ga]):
                chosen[ga] = pv
        todo = [(g, a, v) for (g, a), v in chosen.items() if (g, a, v) not in done]
        if not todo:
            break
        fetch([c for c in todo if not os.path.exists(pom_path(*c))])
        for g, a, v in todo:
            done.add((g, a, v))
            if not os.path.exists(pom_path(g, a, v)):
                print(f"missing: {g}:{a}:{v}", file=sys.stderr); continue
            packaging, deps, pinned = read(g, a, v)
            for pg, pa, pv in pinned:
                if pv and "$" not in pv and ((pg, pa) not in pins or newer(pv, pins[(pg, pa)])):
                    pins[(pg, pa)] = pv
            types.setdefault((g, a), packaging)
            for dg, da, dv, dt in deps:
                if SKIP.search(da) or not dv or "$" in dv:
                    continue
                dv = re.sub(r"^[\[(]([^,\])]*).*$", r"\1", dv)
                if dt == "aar":
                    types[(dg, da)] = "aar"
                if (dg, da) in roots:
                    continue
                if (dg, da) not in chosen or newer(dv, chosen[(dg, da)]):
                    chosen[(dg, da)] = dv
                if scope.get((g, a)) == "compile" or (dg, da) not in scope:
                    scope[(dg, da)] = scope.get((g, a), "compile")
    for (g, a), v in sorted(chosen.items()):
        t = types.get((g, a), "jar")
        has_platform = any(dg == g and da in (a + "-android", a + "-jvm") for (dg, da) in chosen)
        if has_platform or t == "pom":
            continue                     # a Kotlin multiplatform root, a BOM or a parent: no classes
        t = "aar" if t == "aar" else "jar"
        s = "" if scope[(g, a)] == "compile" else f"<scope>{scope[(g, a)]}</scope>"
        print(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
              f"<type>{t}</type>{s}<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
              f"</exclusion></exclusions></dependency>")

if __name__ == "__main__":
    main()
