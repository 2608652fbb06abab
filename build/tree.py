#!/usr/bin/env python3
"""Links every file of src/main/java, except those that build/excluded.txt names, into target/tree,
the folder that kotlinc and javac compile (kotlin-maven-plugin has no excludes)."""
import os, shutil, sys

base, target = sys.argv[1], sys.argv[2]
src, tree = os.path.join(base, 'src', 'main', 'java'), os.path.join(target, 'tree')
excluded = set()
for line in open(os.path.join(base, 'build', 'excluded.txt'), encoding='utf-8'):
    path = line.split('#', 1)[0].strip()
    if path:
        excluded.add(path)
shutil.rmtree(tree, ignore_errors=True)
count = 0
for root, _, files in os.walk(src):
    for f in files:
        rel = os.path.relpath(os.path.join(root, f), src)
        if rel in excluded or not f.endswith(('.java', '.kt')):
            continue
        os.makedirs(os.path.join(tree, os.path.dirname(rel)), exist_ok=True)
        os.symlink(os.path.join(root, f), os.path.join(tree, rel))
        count += 1
print('tree: %d files linked, %d left out (build/excluded.txt)' % (count, len(excluded)))
