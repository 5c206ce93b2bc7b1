#!/usr/bin/env python3
"""Developer tool: compiles, and moves every file that fails into build/excluded.txt with its first
error as the reason, until the rest compiles. Run after `mvn compile` has prepared target/ once.
Files listed by hand (lines without 'auto:') are kept; with --retry the 'auto:' ones are tried again."""
import os
import re
import subprocess
import sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIST = os.path.join(ROOT, 'build', 'excluded.txt')
STAGED = os.path.join(ROOT, 'target', 'staged-src') + '/'


def read():
    entries = {}
    for line in open(LIST, encoding='utf-8'):
        if line.strip():
            path, _, why = line.partition('#')
            entries[path.strip()] = why.strip()
    return entries


def write(entries):
    with open(LIST, 'w', encoding='utf-8') as f:
        for path in sorted(entries):
            f.write('%s  # %s\n' % (path, entries[path]))


def compile_step(goal, stage=True):
    if stage:
        subprocess.run([sys.executable, os.path.join(ROOT, 'build', 'prepare.py'), '--stage-only'], check=True)
    r = subprocess.run(['mvn', '-o', '-q', '-B', goal], cwd=ROOT, capture_output=True, text=True)
    errors = {}
    for m in re.finditer(r'^\[ERROR\] (?:e: )?(?:file://)?' + re.escape(STAGED) + r'([^:]+):\[?\d+[:,]\d+\]?\s*(?:error: )?(.*)$',
                         r.stdout, re.M):
        errors.setdefault(m.group(1), m.group(2).strip())
    if r.returncode and not errors:
        sys.stderr.write(r.stdout[-5000:])
        sys.exit('compile failed without file errors')
    return errors


def main():
    entries = read()
    if '--retry' in sys.argv:
        entries = {p: e for p, e in entries.items() if not e.startswith('auto:')}
        write(entries)
    src = os.path.join(ROOT, 'src', 'main', 'java')
    while True:
        errors = compile_step('kotlin:compile@compile')
        if not errors:
            # no restaging: it would empty target/classes, and javac needs kotlinc's output
            errors = compile_step('compiler:compile@java-compile', stage=False)
        errors = {p: e for p, e in errors.items() if os.path.exists(os.path.join(src, p))}
        if not errors:
            break
        for path, why in errors.items():
            entries[path] = 'auto: ' + why.replace('#', '')[:160]
        write(entries)
        print('excluded %d more, %d in all' % (len(errors), len(entries)), flush=True)


if __name__ == '__main__':
    main()
