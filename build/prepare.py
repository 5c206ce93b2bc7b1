#!/usr/bin/env python3
"""Build step run by Maven before compiling (see pom.xml).

1. Unpacks the AARs that Maven copied to target/aars: classes go to target/classes (anew at each
   build, so nothing stale is compiled against), res is made readable for Debian's aapt (v1, API 29).
2. Runs aapt: R classes for the app and each library, and the resource package Robolectric reads.
3. Stages the sources: src/main/java, stubs/lib and the R classes, less the files listed in
   build/excluded.txt (compiled from target/staged-src).
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.pelrinia.printer'


def excluded():
    out = set()
    for line in open(os.path.join(ROOT, 'build', 'excluded.txt'), encoding='utf-8'):
        path = line.split('#', 1)[0].strip()
        if path:
            out.add(path)
    return out


def stage_sources():
    dst = os.path.join(T, 'staged-src')
    shutil.rmtree(dst, ignore_errors=True)
    skip = excluded()
    for src in (os.path.join(ROOT, 'src', 'main', 'java'), os.path.join(ROOT, 'stubs', 'lib'),
                os.path.join(T, 'generated-sources', 'r')):
        for path in glob.glob(os.path.join(src, '**', '*.*'), recursive=True):
            rel = os.path.relpath(path, src)
            if rel in skip or not rel.endswith(('.kt', '.java')):
                continue
            os.makedirs(os.path.dirname(os.path.join(dst, rel)), exist_ok=True)
            shutil.copyfile(path, os.path.join(dst, rel))


def framework_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'android:attr/(\w+)', out))


def inline_macros(text, macros):
    return re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], text)


def fix_values(text, known):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    # formats on framework attrs inside styleables
    text = re.sub(r'(<attr name="android:\w+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:\w+")', r'<attr \1', text)
    # framework attrs newer than API 29
    text = re.sub(r'<attr name="android:(\w+)"\s*/>',
                  lambda m: m.group(0) if m.group(1) in known else '', text)
    text = re.sub(r'<item name="android:(\w+)">[^<]*</item>',
                  lambda m: m.group(0) if m.group(1) in known else '', text)
    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%p?)</dimen>',
                  r'<item type="dimen" name="\1" format="fraction">\2</item>', text)
    return text


def fix_xml(text, known):
    text = re.sub(r'\s+android:(\w+)="[^"]*"',
                  lambda m: m.group(0) if m.group(1) in known else '', text)
    text = re.sub(r'"@id/', '"@+id/', text)
    return text


def reset_classes():
    """target/classes holds the AAR classes and what this build compiles, nothing stale."""
    classes = os.path.join(T, 'classes')
    shutil.rmtree(classes, ignore_errors=True)
    shutil.copytree(os.path.join(T, 'aar-classes'), classes)


def unpack_aars():
    classes = os.path.join(T, 'aar-classes')
    shutil.rmtree(classes, ignore_errors=True)
    os.makedirs(classes)
    known = framework_attrs()
    libs = []
    for aar in sorted(glob.glob(os.path.join(T, 'aars', '*.aar'))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(T, 'aar', name)
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        for jar in [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar')):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for member in z.namelist():
                        if not member.startswith('META-INF/') or member.startswith('META-INF/services/') or member.endswith('.kotlin_module'):
                            z.extract(member, classes)
        manifest = open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8').read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        res = os.path.join(out, 'res')
        if os.path.isdir(res):
            for d in os.listdir(res):
                m = re.search(r'-v(\d+)', d)
                if m and int(m.group(1)) > 29:
                    shutil.rmtree(os.path.join(res, d))
            macros = {}
            for path in glob.glob(os.path.join(res, 'values*', '*.xml')):
                macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(path, encoding='utf-8').read()))
            for path in glob.glob(os.path.join(res, '*', '*.xml')):
                text = inline_macros(open(path, encoding='utf-8').read(), macros)
                kind = os.path.basename(os.path.dirname(path))
                fixed = fix_values(text, known) if kind.startswith('values') else fix_xml(text, known)
                open(path, 'w', encoding='utf-8').write(fixed)
        libs.append((package, res if os.path.isdir(res) else None))
    return libs


def run_aapt(libs):
    gen = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    manifest = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest, '-I', FRAMEWORK, '-S', os.path.join(ROOT, 'src', 'main', 'res')]
    for _, res in libs:
        if res:
            cmd += ['-S', res]
    # R classes the code imports from former library modules share the app's resources.
    packages = sorted({p for p, _ in libs if p != APP_PACKAGE} | {'com.pelrinia.printer.flour', 'com.brabenia.common'})
    cmd += ['-J', gen, '--extra-packages', ':'.join(packages),
            '-A', os.path.join(ROOT, 'src', 'main', 'assets'),
            '-F', os.path.join(T, 'resources.ap_')]
    if not os.path.isdir(os.path.join(ROOT, 'src', 'main', 'assets')):
        i = cmd.index('-A')
        del cmd[i:i + 2]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt failed')
    config = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % manifest)
        f.write('android_resource_apk=%s\n' % os.path.join(T, 'resources.ap_'))
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


if __name__ == '__main__':
    if '--stage-only' not in sys.argv:
        run_aapt(unpack_aars())
    reset_classes()
    stage_sources()
