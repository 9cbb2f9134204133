#!/usr/bin/env python3
"""Recomputes the pom's exclude list: the Java files that don't compile yet.

Compiles every source (src/main/java, stubs, generated R) with javac against the Maven class path,
drops each file javac reports an error in, and repeats until the rest compiles; then writes the
dropped files between the EXCLUDES markers of pom.xml. Runs `mvn generate-sources` first (R).
Then does the same for the tests (src/test/java) against the main classes that compile, and writes
the test files that don't compile yet (their screens are still out) between the TEST-EXCLUDES
markers.
Usage: python3 build-tools/excludes.py [--keep FILE...]  (prints the errors of the last round with -v)
"""
import os, re, subprocess, sys, tempfile

top = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(top)
roots = ["src/main/java", "stubs", "target/generated-sources/r"]
subprocess.run(["mvn", "-q", "generate-sources"], check=True, stdout=subprocess.DEVNULL)
if "<kotlin.phase>compile</kotlin.phase>" in open("pom.xml").read():
    subprocess.run(["mvn", "-q", "org.jetbrains.kotlin:kotlin-maven-plugin:compile@compile"], check=True)
cpfile = "target/cp.txt"
if not os.path.exists(cpfile):
    subprocess.run(["mvn", "-q", "dependency:build-classpath", "-Dmdep.outputFile=" + cpfile,
                    "-Dmdep.includeScope=compile"], check=True)
cp = open(cpfile).read().strip() + ":target/classes:target/kotlin-classes"
files = {}
for root in roots:
    for d, _, names in os.walk(root):
        for n in names:
            if n.endswith(".java"):
                p = os.path.join(d, n)
                files[p] = os.path.relpath(p, root)
bad = set()
out = tempfile.mkdtemp()
while True:
    srcs = [p for p in files if p not in bad]
    with open(os.path.join(out, "srcs"), "w") as f:
        f.write("\n".join(srcs))
    r = subprocess.run(["javac", "-nowarn", "-proc:none", "-encoding", "UTF-8", "--release", "8",
                        "-Xmaxerrs", "100000", "-cp", cp, "-d", os.path.join(out, "c"),
                        "@" + os.path.join(out, "srcs")], capture_output=True, text=True)
    errs = set()
    for line in r.stderr.splitlines():
        m = re.match(r"^(\S+\.java):\d+: error:", line)
        if m:
            errs.add(os.path.relpath(m.group(1), top))
    if r.returncode == 0 or not errs:
        if "-v" in sys.argv:
            print(r.stderr)
        break
    bad |= errs
    print(f"round: {len(errs)} files with errors, {len(bad)} excluded", file=sys.stderr)
ex = sorted(files[p] for p in bad)
pom = open("pom.xml").read()
block = "".join(f"            <exclude>{e}</exclude>\n" for e in ex)
pom = re.sub(r"(<!--EXCLUDES-BEGIN-->\n).*?(\s*<!--EXCLUDES-END-->)", lambda m: m.group(1) + block.rstrip("\n") + m.group(2), pom, flags=re.S)

tcpfile = "target/cp-test.txt"
if not os.path.exists(tcpfile):
    subprocess.run(["mvn", "-q", "dependency:build-classpath", "-Dmdep.outputFile=" + tcpfile,
                    "-Dmdep.includeScope=test"], check=True)
tcp = open(tcpfile).read().strip() + ":target/test-classes:" + os.path.join(out, "c") + ":" + cp
tests = {}
for d, _, names in os.walk("src/test/java"):
    for n in names:
        if n.endswith(".java"):
            p = os.path.join(d, n)
            tests[p] = os.path.relpath(p, "src/test/java")
tbad = set()
while True:
    srcs = [p for p in tests if p not in tbad]
    if not srcs:
        break
    with open(os.path.join(out, "tsrcs"), "w") as f:
        f.write("\n".join(srcs))
    r = subprocess.run(["javac", "-nowarn", "-proc:none", "-encoding", "UTF-8", "--release", "8",
                        "-Xmaxerrs", "100000", "-cp", tcp, "-d", os.path.join(out, "t"),
                        "@" + os.path.join(out, "tsrcs")], capture_output=True, text=True)
    errs = set()
    for line in r.stderr.splitlines():
        m = re.match(r"^(\S+\.java):\d+: error:", line)
        if m:
            errs.add(os.path.relpath(m.group(1), top))
    if r.returncode == 0 or not errs:
        break
    tbad |= errs
tex = sorted(tests[p] for p in tbad)
block = "".join(f"            <testExclude>{e}</testExclude>\n" for e in tex)
pom = re.sub(r"(<!--TEST-EXCLUDES-BEGIN-->\n).*?(\s*<!--TEST-EXCLUDES-END-->)", lambda m: m.group(1) + block.rstrip("\n") + m.group(2), pom, flags=re.S)
open("pom.xml", "w").write(pom)
print(f"{len(files) - len(bad)} of {len(files)} files compile; {len(ex)} excluded; {len(tex)} of {len(tests)} test files wait")
