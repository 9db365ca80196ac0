#!/usr/bin/env python3
"""Android step of the Maven build (run by exec-maven-plugin in generate-sources).

Maven copies the AARs (target/aars/main: the app's, target/aars/all: with the test ones) and the
API 34 android-all jar (target/framework/android-res.jar). This script
 - unpacks each AAR and puts its classes.jar (and libs/*.jar) into target/classes, or into
   target/test-classes for test-only AARs;
 - rewrites the five aapt2-only constructs of the AARs' res to their aapt1 form;
 - links src/main/res with every library's res by Debian's aapt into com.obvoria.R
   (target/generated-sources/r) and target/resources.ap_;
 - writes a small R per library package whose nested classes extend the app's, so ids are shared;
 - writes com/android/tools/test_config.properties for Robolectric.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(BASE, 'target')
APP_PACKAGE = 'com.obvoria'
OWN_R_PACKAGES = {APP_PACKAGE, 'com.selbetix.ubercms_bc_sdk'}


def unzip_jar(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for n in z.namelist():
            if n.endswith('/') or n.startswith('META-INF/'):
                continue
            out = os.path.join(dest, n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with z.open(n) as src, open(out, 'wb') as dst:
                shutil.copyfileobj(src, dst)


def unpack_aar(aar, classes_dir):
    """Unpacks the AAR once into target/aar/NAME (its classes into target/aar/NAME/classes), then
    copies its classes into classes_dir."""
    name = os.path.basename(aar)[:-4]
    d = os.path.join(T, 'aar', name)
    marker = os.path.join(d, '.done')
    if not os.path.exists(marker):
        shutil.rmtree(d, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(d)
        fix_res(os.path.join(d, 'res'))
        jars = [os.path.join(d, 'classes.jar')]
        libs = os.path.join(d, 'libs')
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
        for j in jars:
            if os.path.exists(j):
                unzip_jar(j, os.path.join(d, 'classes'))
        open(marker, 'w').close()
    if os.path.isdir(os.path.join(d, 'classes')):
        shutil.copytree(os.path.join(d, 'classes'), classes_dir, dirs_exist_ok=True)
    return d


MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)


def fix_res(res):
    """aapt2-only syntax -> aapt1 form; adds and changes no resource."""
    if not os.path.isdir(res):
        return
    macros = {}
    files = []
    for root, _, names in os.walk(res):
        for n in names:
            if n.endswith('.xml'):
                p = os.path.join(root, n)
                files.append(p)
                with open(p, encoding='utf-8') as f:
                    for m in MACRO.finditer(f.read()):
                        macros[m.group(1)] = m.group(2).strip()
    for p in files:
        with open(p, encoding='utf-8') as f:
            s = f.read()
        o = s
        in_values = os.path.basename(os.path.dirname(p)).startswith('values')
        if in_values:
            s = MACRO.sub('', s)
            s = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
            s = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', s)
            s = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', s)
            s = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"', r'<attr name="\1"', s)
            s = re.sub(r'<dimen\s+name="([^"]+)"\s*>([0-9.]+%)</dimen>',
                       r'<item type="dimen" format="fraction" name="\1">\2</item>', s)
        else:
            s = s.replace('"@id/', '"@+id/')
        for k, v in macros.items():
            s = s.replace('@macro/' + k, v)
        if s != o:
            with open(p, 'w', encoding='utf-8') as f:
                f.write(s)


def manifest_package(d):
    m = os.path.join(d, 'AndroidManifest.xml')
    if not os.path.exists(m):
        return None
    with open(m, encoding='utf-8') as f:
        g = re.search(r'package="([^"]+)"', f.read())
    return g.group(1) if g else None


def framework():
    d = os.path.join(T, 'framework', 'api34')
    if not os.path.exists(os.path.join(d, 'resources.arsc')):
        os.makedirs(d, exist_ok=True)
        with zipfile.ZipFile(os.path.join(T, 'framework', 'android-res.jar')) as z:
            for n in ('resources.arsc', 'AndroidManifest.xml'):
                z.extract(n, d)
    return d


def library_r(gen, packages):
    with open(os.path.join(gen, *APP_PACKAGE.split('.'), 'R.java'), encoding='utf-8') as f:
        r = f.read()
    r = r.replace('public static final class ', 'public static class ')
    with open(os.path.join(gen, *APP_PACKAGE.split('.'), 'R.java'), 'w', encoding='utf-8') as f:
        f.write(r)
    kinds = re.findall(r'public static class (\w+) \{', r)
    for pkg in sorted(packages):
        body = ''.join(f'    public static final class {k} extends {APP_PACKAGE}.R.{k} {{}}\n' for k in kinds)
        out = os.path.join(gen, *pkg.split('.'), 'R.java')
        os.makedirs(os.path.dirname(out), exist_ok=True)
        with open(out, 'w', encoding='utf-8') as f:
            f.write(f'package {pkg};\n\n/** The library\'s R: the ids of the app\'s table. */\n'
                    f'public final class R {{\n{body}}}\n')


def main():
    classes = os.path.join(T, 'classes')
    test_classes = os.path.join(T, 'test-classes')
    main_aars = sorted(os.listdir(os.path.join(T, 'aars', 'main')))
    all_aars = sorted(os.listdir(os.path.join(T, 'aars', 'all')))
    res_dirs, packages = [], set()
    for a in main_aars:
        d = unpack_aar(os.path.join(T, 'aars', 'main', a), classes)
        res = os.path.join(d, 'res')
        if os.path.isdir(res) and os.listdir(res):
            res_dirs.append(res)
        p = manifest_package(d)
        if p and p not in OWN_R_PACKAGES:
            packages.add(p)
    for a in all_aars:
        if a not in main_aars:
            unpack_aar(os.path.join(T, 'aars', 'all', a), test_classes)
    gen = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
           '-M', os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml'),
           '-I', framework(), '-S', os.path.join(BASE, 'src', 'main', 'res')]
    for r in res_dirs:
        cmd += ['-S', r]
    cmd += ['-J', gen, '-F', os.path.join(T, 'resources.ap_')]
    subprocess.run(cmd, check=True)
    library_r(gen, packages)
    cfg = os.path.join(test_classes, 'com', 'android', 'tools')
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
        f.write(f'android_merged_manifest={BASE}/src/main/AndroidManifest.xml\n'
                f'android_resource_apk={T}/resources.ap_\n'
                f'android_custom_package={APP_PACKAGE}\n')


if __name__ == '__main__':
    sys.exit(main())
