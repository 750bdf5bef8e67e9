#!/usr/bin/env python3
"""Rebuilds the README's "Left out of the build" list: a file of src/main/java is left out when it imports a class
that is not there (or is left out), or when the compilers report an error in it; repeated until the rest compiles.
Each line gives the first thing the file waits for. Run from the project root: python3 scripts/left_out.py
"""
import os, re, subprocess

SRC, STUBS = 'src/main/java', 'stubs'
HEAD = '## Left out of the build\n'


def sources(root):
    for d, _, files in os.walk(root):
        for f in files:
            if f.endswith(('.java', '.kt')):
                yield os.path.join(d, f)


def classes():
    """Fully qualified names that the project's sources declare (top-level, by file name and package)."""
    have = set()
    for root in (SRC, STUBS):
        for p in sources(root) if os.path.isdir(root) else ():
            m = re.search(r'^package\s+([\w.]+)', open(p).read(), re.M)
            if m:
                name = m.group(1) + '.' + os.path.basename(p).rsplit('.', 1)[0]
                have.update((name, name + 'Kt') if p.endswith('.kt') else (name,))
    return have | {'com.evnora.playlet.R'}


def by_imports(have):
    """Files whose imports name a class of this app or of stubs/ that is missing or left out, to a fixpoint."""
    out, changed = {}, True
    imports = {p: re.findall(r'^import\s+(?:static\s+)?([\w.]+)(?:\s+as\s+\w+)?\s*;?\s*$', open(p).read(), re.M) for p in sources(SRC)}
    owner = {}
    for p in imports:
        m = re.search(r'^package\s+([\w.]+)', open(p).read(), re.M)
        owner[(m.group(1) if m else '') + '.' + os.path.basename(p).rsplit('.', 1)[0]] = p
    while changed:
        changed = False
        for p, names in imports.items():
            if p in out:
                continue
            for n in names:
                top = n if n in have else next((c for c in have if n.startswith(c + '.')), None)
                if top is None and n.startswith('com.evnora.') and not re.search(r'\.[a-z]\w*$', n):
                    out[p] = 'waits for ' + n
                elif top in owner and owner[top] in out:
                    out[p] = 'waits for ' + top + ' (left out)'
                else:
                    continue
                changed = True
                break
    return out


def compile_errors():
    r = subprocess.run(['mvn', '-B', '-o', 'compile'], capture_output=True, text=True)
    errors = {}
    lines = r.stdout.splitlines()
    for i, line in enumerate(lines):
        m = re.search(r'target/src/(main|stubs)/(\S+?\.(?:kt|java))[:\[ (](?:\[?[\d,:]+\]?)?\s*(.*)', line)
        if not m or not ('ERROR' in line or line.startswith('e:')):
            continue
        path = (SRC if m.group(1) == 'main' else STUBS) + '/' + m.group(2)
        msg = m.group(3).strip()
        sym = lines[i + 2] if i + 2 < len(lines) else ''
        if 'cannot find symbol' in msg and 'symbol:' in sym:
            msg = 'waits for ' + sym.split('symbol:')[1].strip()
        msg = re.sub(r"Unresolved reference '?(\w+)'?\.?", r'waits for \1', msg)
        msg = re.sub(r'package ([\w.]+) does not exist', r'waits for \1', msg)
        errors.setdefault(path, msg[:150])
    if r.returncode and not errors:
        raise SystemExit(r.stdout[-5000:])
    return errors


def write(left):
    text = open('README.md').read()
    text = text[:text.index(HEAD) + len(HEAD)] + '\n' + ''.join(
        '- `%s`: %s\n' % (p, left[p]) for p in sorted(left))
    open('README.md', 'w').write(text)


def still_waiting(left, have):
    """Adds the files of the last list whose awaited class is still missing or left out, so fewer rounds are needed."""
    text = open('README.md').read()
    last = dict(re.findall(r'^- `([^`]+)`: (.*)$', text[text.index(HEAD):], re.M))
    owner = {}
    for p in sources(SRC):
        m = re.search(r'^package\s+([\w.]+)', open(p).read(), re.M)
        owner[(m.group(1) if m else '') + '.' + os.path.basename(p).rsplit('.', 1)[0]] = p
    changed = True
    while changed:
        changed = False
        for p, reason in last.items():
            m = re.match(r'waits for ([\w.]+)( \(left out\))?$', reason)
            if p in left or not os.path.exists(p) or not m or '.' not in m.group(1):
                continue
            if m.group(1) not in have or owner.get(m.group(1)) in left:
                left[p] = reason
                changed = True


if __name__ == '__main__':
    have = classes()
    left = by_imports(have)
    still_waiting(left, have)
    while True:
        write(left)
        errors = compile_errors()
        stubs = [p for p in errors if p.startswith(STUBS)]
        if stubs:
            raise SystemExit('stubs/ fails to compile: %s' % {p: errors[p] for p in stubs})
        if not errors:
            break
        left.update(errors)
        print(len(left), 'left out')
