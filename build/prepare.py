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
import platform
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


# Old support-library names in AARs built before AndroidX (SmartRefreshLayout), as Jetifier maps them.
SUPPORT = [('android/support/annotation/', 'androidx/annotation/'),
           ('android/support/design/widget/AppBarLayout', 'com/google/android/material/appbar/AppBarLayout'),
           ('android/support/design/widget/CoordinatorLayout', 'androidx/coordinatorlayout/widget/CoordinatorLayout'),
           ('android/support/v4/content/', 'androidx/core/content/'),
           ('android/support/v4/view/ViewPager', 'androidx/viewpager/widget/ViewPager'),
           ('android/support/v4/view/', 'androidx/core/view/'),
           ('android/support/v4/widget/NestedScrollView', 'androidx/core/widget/NestedScrollView'),
           ('android/support/v4/app/Fragment', 'androidx/fragment/app/Fragment'),
           ('android/support/v7/widget/RecyclerView', 'androidx/recyclerview/widget/RecyclerView')]


def jetify(data):
    """Rewrites support-library names in a class file's constant pool (its Utf8 entries)."""
    if b'android/support/' not in data and b'android.support.' not in data:
        return data
    count = int.from_bytes(data[8:10], 'big')
    out, i, n = [data[:10]], 10, 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while n < count:
        tag = data[i]
        if tag == 1:
            length = int.from_bytes(data[i + 1:i + 3], 'big')
            s = data[i + 3:i + 3 + length]
            for old, new in SUPPORT:
                s = s.replace(old.encode(), new.encode()).replace(old.replace('/', '.').encode(), new.replace('/', '.').encode())
            out.append(bytes([1]) + len(s).to_bytes(2, 'big') + s)
            i += 3 + length
        else:
            out.append(data[i:i + 1 + sizes[tag]])
            i += 1 + sizes[tag]
        n += 2 if tag in (5, 6) else 1
    out.append(data[i:])
    return b''.join(out)


def build_natives():
    """Native libraries the app loads with System.loadLibrary, into target/native (java.library.path
    of the tests): OpenCV's JVM build under the name the app asks for, and the stand-ins in stubs/native."""
    out = os.path.join(T, 'native')
    os.makedirs(out, exist_ok=True)
    opencv = os.path.join(out, 'libopencv_java4.so')
    arch = {'x86_64': 'x86_64', 'aarch64': 'ARMv8'}.get(platform.machine(), platform.machine())
    for jar in glob.glob(os.path.join(T, 'opencv', 'opencv-*.jar')):
        if not os.path.exists(opencv):
            with zipfile.ZipFile(jar) as z:
                name = [n for n in z.namelist() if n.startswith('nu/pattern/opencv/linux/%s/' % arch) and n.endswith('.so')][0]
                open(opencv, 'wb').write(z.read(name))
    java = os.environ.get('JAVA_HOME') or os.path.dirname(os.path.dirname(os.path.realpath(shutil.which('javac'))))
    inc = ['-I', os.path.join(java, 'include'), '-I', os.path.join(java, 'include', 'linux')]
    for src, lib in (('instruction.c', '-lc'), ('imageprocessor.c', '-lm')):
        so = os.path.join(out, 'lib' + src[:-2] + '.so')
        c = os.path.join(ROOT, 'stubs', 'native', src)
        if not os.path.exists(so) or os.path.getmtime(so) < os.path.getmtime(c):
            subprocess.run(['gcc', '-shared', '-fPIC', '-O2'] + inc + ['-o', so, c, lib], check=True)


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
                    # only a library built before AndroidX names support classes it doesn't hold
                    old_support = not any(m.startswith('android/support/') for m in z.namelist())
                    for member in z.namelist():
                        if member.endswith('.class') and old_support:
                            dest = os.path.join(classes, member)
                            os.makedirs(os.path.dirname(dest), exist_ok=True)
                            open(dest, 'wb').write(jetify(z.read(member)))
                        elif not member.startswith('META-INF/') or member.startswith('META-INF/services/') or member.endswith('.kotlin_module'):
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
    # android:lStar (API 31) was dropped from the styleables; library code still reads X_android_lStar:
    # it aliases the library's own lStar attribute, which nothing sets.
    for path in glob.glob(os.path.join(gen, '**', 'R.java'), recursive=True):
        text = open(path, encoding='utf-8').read()
        alias = ''.join('    public static %sint %s_android_lStar=%s;\n' % (m.group(1) or '', m.group(2), m.group(3))
                        for m in re.finditer(r'public static (final )?int (\w+)_lStar\s*=\s*(\w+);', text)
                        if not re.search(r'\b%s_android_lStar\s*=' % m.group(2), text))
        if alias:
            i = text.index('public static final class styleable {') + len('public static final class styleable {\n')
            open(path, 'w', encoding='utf-8').write(text[:i] + alias + text[i:])
    config = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % manifest)
        f.write('android_resource_apk=%s\n' % os.path.join(T, 'resources.ap_'))
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


if __name__ == '__main__':
    if '--stage-only' not in sys.argv:
        run_aapt(unpack_aars())
        build_natives()
    reset_classes()
    stage_sources()
