#!/usr/bin/env python3
"""Build preparation, run by Maven in generate-sources from the project root (see ../shared/BUILD.md):
1. unzips the served AARs (target/aar) and puts their classes into target/classes;
2. patches their resources for Debian's aapt v1 and runs aapt once for the app and all AARs, giving R, R.txt and
   target/resources.ap_, then one R class per AAR holding only that AAR's symbols;
3. copies src/main/java and stubs/, less the README's "Left out of the build" list, to target/src for the compilers.
"""
import glob, os, re, shutil, subprocess, zipfile

T = 'target'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def unzip_aars():
    aars = sorted(glob.glob(T + '/aar/*.aar'))
    stamp = T + '/aars/.stamp'
    names = '\n'.join(os.path.basename(a) for a in aars)
    if os.path.exists(stamp) and open(stamp).read() == names and os.path.isdir(T + '/classes'):
        return
    shutil.rmtree(T + '/aars', ignore_errors=True)
    os.makedirs(T + '/classes', exist_ok=True)
    for a in aars:
        d = T + '/aars/' + os.path.basename(a)[:-4]
        os.makedirs(d)
        subprocess.run(['unzip', '-qo', a, '-d', d], check=True)
        for jar in [d + '/classes.jar'] + glob.glob(d + '/libs/*.jar'):
            if os.path.exists(jar):
                subprocess.run(['unzip', '-qo', jar, '-x', 'META-INF/MANIFEST.MF', '-d', T + '/classes'],
                               check=True)
    patch_aar_res()
    open(stamp, 'w').write(names)


def patch_aar_res():
    """The patches that aapt v1 needs for aapt2-era resources (BUILD.md, 1 to 7)."""
    for q in glob.glob(T + '/aars/*/res/*-v*'):
        m = re.search(r'-v(\d+)$', q)
        if m and int(m.group(1)) > 29:
            shutil.rmtree(q)
    files = glob.glob(T + '/aars/*/res/*/*.xml')
    macros = {}
    for f in files:
        if '/values' in f:
            for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f).read()):
                macros[name] = value
    for f in files:
        s = src = open(f).read()
        s = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], s)
        s = re.sub(r'\s*android:lStar="[^"]*"', '', s)
        if '/values' in f:
            s = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', s)
            s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
            s = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', s)
            s = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', s)
            s = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', s)
            s = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                       r'<item name="\1" type="dimen" format="fraction">\2</item>', s)
            s = re.sub(r'<item name="android:lStar">[^<]*</item>', '', s)
            s = re.sub(r'<attr name="android:lStar"\s*/>', '', s)
        elif '/layout' in f:
            s = s.replace('"@id/', '"@+id/')
            if 'SpinKit' in s:  # DoKit's refresh layouts need Android-SpinKit, which is not served
                os.remove(f)
                continue
        if s != src:
            open(f, 'w').write(s)


def aapt():
    res = [d for d in sorted(glob.glob(T + '/aars/*')) if os.path.isdir(d + '/res')
           and os.path.exists(d + '/R.txt') and os.path.getsize(d + '/R.txt')]
    out = T + '/generated-sources/r'
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', 'src/main/AndroidManifest.xml',
           '-S', 'src/main/res', '-A', 'src/main/assets']
    for d in res:
        cmd += ['-S', d + '/res']
    cmd += ['-I', FRAMEWORK, '-J', out, '--output-text-symbols', T, '-F', T + '/resources.ap_']
    subprocess.run(cmd, check=True)
    values = {}
    for line in open(T + '/R.txt'):
        kind, typ, name, value = line.rstrip('\n').split(' ', 3)
        values[(typ, name)] = (kind, value)
    for d in res:
        package = re.search(r'package="([^"]+)"', open(d + '/AndroidManifest.xml').read()).group(1)
        types = {}
        for line in open(d + '/R.txt'):
            kind, typ, name = line.split(' ', 3)[:3]
            key = (typ, name)
            if key not in values and typ == 'styleable':
                key = (typ, name.replace('_android_', '_', 1))
            if key in values:
                types.setdefault(typ, []).append((values[key][0], name, values[key][1]))
        path = os.path.join(out, package.replace('.', '/'))
        os.makedirs(path, exist_ok=True)
        with open(path + '/R.java', 'w') as w:
            w.write('package %s;\n\npublic final class R {\n' % package)
            for typ, fields in sorted(types.items()):
                w.write('  public static final class %s {\n' % typ)
                for kind, name, value in fields:
                    w.write('    public static %s %s = %s;\n' % (kind, name, value))
                w.write('  }\n')
            w.write('}\n')


def left_out():
    """Paths under the README's heading "Left out of the build", one "- `path`: reason" line each."""
    out, inside = set(), False
    for line in open('README.md'):
        if line.startswith('#'):
            inside = line.strip('# \n').lower() == 'left out of the build'
        elif inside:
            m = re.match(r'- `([^`]+)`', line)
            if m:
                out.add(m.group(1))
    return out


def copy_sources():
    skip = left_out()
    shutil.rmtree(T + '/classes/com/evnora', ignore_errors=True)  # no stale app class may stand in for a left-out one
    for root, dest in (('src/main/java', T + '/src/main'), ('stubs', T + '/src/stubs')):
        shutil.rmtree(dest, ignore_errors=True)
        os.makedirs(dest)
        for d, _, files in os.walk(root):
            for f in files:
                p = os.path.join(d, f)
                if p not in skip and f.endswith(('.java', '.kt')):
                    os.makedirs(os.path.join(dest, os.path.relpath(d, root)), exist_ok=True)
                    shutil.copy(p, os.path.join(dest, os.path.relpath(p, root)))


if __name__ == '__main__':
    unzip_aars()
    aapt()
    copy_sources()
