#!/usr/bin/env python3
"""Android steps of the Maven build (there is no Android Gradle plugin here).

  unpack-aars TARGET        (libs module) unpacks TARGET/aar-files/*.aar into TARGET/aar/<name>/, merges their
                            classes.jar (and libs/*.jar) into TARGET/classes, and rewrites the few resource forms
                            that Debian's aapt (aapt1) rejects.
  prepare-app ROOT TARGET   (app module) copies src/main/java less the files in excluded-sources.txt into
                            TARGET/src-java, links the app's and the libraries' resources with aapt into
                            TARGET/resources.ap_ and the R classes, and writes Robolectric's test_config.properties.
"""
import os, re, shutil, subprocess, sys, zipfile

FRAMEWORK_RES = '/usr/share/android-framework-res/framework-res.apk'
# Packages that the app's code imports an R from (or uses an unqualified R in), besides the manifest's own.
APP_R_PACKAGES = ['app', 'biometric.auth', 'com.ixleria.sdk', 'com.quadero.appcommons', 'com.quadero.buychargeplatformsaccess',
                  'com.quadero.maps', 'com.quadero.mysube', 'com.quadero.subeaccountstatus', 'com.quadero.subecharge',
                  'com.quadero.app.settings.userpreferences', 'com.quadero.subecheckandapplycharges', 'com.quadero.subecommons', 'com.quadero.subedigital',
                  'com.telvania.nssacommons', 'com.telvania.user', 'app.seldadex']


def unpack_aars(target):
    src, out, classes = os.path.join(target, 'aar-files'), os.path.join(target, 'aar'), os.path.join(target, 'classes')
    stamp = os.path.join(out, 'unpacked-from.txt')
    listing = '\n'.join('%s %d' % (n, os.path.getsize(os.path.join(src, n))) for n in sorted(os.listdir(src)))
    if os.path.exists(stamp) and open(stamp).read() == listing and os.path.isdir(classes):
        return
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(classes, exist_ok=True)
    for name in sorted(os.listdir(src)):
        if not name.endswith('.aar'):
            continue
        dest = os.path.join(out, name[:-4])
        with zipfile.ZipFile(os.path.join(src, name)) as aar:
            members = [m for m in aar.namelist() if m.startswith(('res/', 'assets/')) or m == 'AndroidManifest.xml']
            aar.extractall(dest, members)
            for jar in [m for m in aar.namelist() if m == 'classes.jar' or re.match(r'libs/[^/]+\.jar$', m)]:
                with zipfile.ZipFile(aar.open(jar)) as z:
                    for entry in z.namelist():
                        if entry.endswith('/') or re.match(r'META-INF/.*\.(MF|SF|RSA|DSA)$', entry):
                            continue
                        path = os.path.join(classes, entry)
                        if not os.path.exists(path):
                            os.makedirs(os.path.dirname(path), exist_ok=True)
                            with open(path, 'wb') as f:
                                f.write(z.read(entry))
        rewrite_res(os.path.join(dest, 'res'))
    open(stamp, 'w').write(listing)


def rewrite_res(res):
    """The plain text rewrites that let aapt1 (API 29 framework) link resources made for aapt2."""
    if not os.path.isdir(res):
        return
    for d in os.listdir(res):
        v = re.search(r'-v(\d+)$', d)
        if v and int(v.group(1)) > 29:
            # qualified for a newer API than aapt1 knows: the base resources serve instead
            shutil.rmtree(os.path.join(res, d))
            continue
        for fn in os.listdir(os.path.join(res, d)):
            if not fn.endswith('.xml'):
                continue
            path = os.path.join(res, d, fn)
            text = open(path, encoding='utf-8').read()
            new = text
            if d.startswith('values'):
                # a framework attribute inside declare-styleable takes no format
                new = re.sub(r'<attr\b([^>]*?)\s+format="[^"]*"([^>]*name="android:[^"]+")',
                             r'<attr\1\2', new)
                new = re.sub(r'<attr\b([^>]*name="android:[^"]+"[^>]*?)\s+format="[^"]*"', r'<attr\1', new)
                # attributes newer than API 29 are unknown to aapt1: keep the styleable field under a plain name
                new = re.sub(r'<attr name="android:(lStar)"\s*/>', r'<attr name="android_\1" format="float"/>', new)
                new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
                # a percentage is a fraction to aapt1, not a dimen
                for name in re.findall(r'<dimen name="([^"]+)">[\d.]+%</dimen>', new):
                    new = re.sub(r'<dimen name="%s">([\d.]+%%)</dimen>' % name, r'<fraction name="%s">\1</fraction>' % name, new)
                    new = new.replace('@dimen/%s<' % name, '@fraction/%s<' % name)
            else:
                new = re.sub(r'\s+android:lStar="[^"]*"', '', new)
            if d.startswith('layout'):
                new = re.sub(r'"@id/', '"@+id/', new)
            if new != text:
                open(path, 'w', encoding='utf-8').write(new)


def manifest_package(path):
    m = re.search(r'package="([^"]+)"', open(path, encoding='utf-8').read())
    return m.group(1) if m else None


def add_navigation_ids(xml_dir, gen):
    """aapt1 has no navigation resource type: the graphs live in res/xml, and R.navigation names them there."""
    graphs = sorted(f[:-4] for f in os.listdir(xml_dir)
                    if f.endswith('.xml') and '<navigation' in open(os.path.join(xml_dir, f), encoding='utf-8').read())
    for d, _, files in os.walk(gen):
        if 'R.java' not in files:
            continue
        path = os.path.join(d, 'R.java')
        text = open(path, encoding='utf-8').read()
        fields = ''.join('        public static final int %s = xml.%s;\n' % (g, g) for g in graphs)
        text = text.rstrip()[:-1] + '    public static final class navigation {\n' + fields + '    }\n}\n'
        open(path, 'w', encoding='utf-8').write(text)


def prepare_app(root, target):
    # sources, less the files that are not in the build yet
    src, dest = os.path.join(root, 'src/main/java'), os.path.join(target, 'src-java')
    excluded = set()
    for line in open(os.path.join(root, 'excluded-sources.txt'), encoding='utf-8'):
        line = line.split('#')[0].strip()
        if line:
            excluded.add(line.strip('/'))
    shutil.rmtree(dest, ignore_errors=True)
    shutil.rmtree(os.path.join(target, 'classes'), ignore_errors=True)  # no class of a file taken out may stay
    for d, _, files in os.walk(src):
        rel = os.path.relpath(d, src)
        for fn in files:
            relfile = os.path.normpath(os.path.join(rel, fn))
            if relfile in excluded or any(relfile.startswith(e + '/') for e in excluded):
                continue
            os.makedirs(os.path.join(dest, rel), exist_ok=True)
            shutil.copy2(os.path.join(d, fn), os.path.join(dest, relfile))
    # resources: the app's first, then each library's
    libs = os.path.join(root, 'libs/target/aar')
    res_dirs, packages = [os.path.join(root, 'src/main/res')], list(APP_R_PACKAGES)
    for name in sorted(os.listdir(libs)):
        lib = os.path.join(libs, name)
        if os.path.isdir(os.path.join(lib, 'res')) and os.listdir(os.path.join(lib, 'res')):
            res_dirs.append(os.path.join(lib, 'res'))
            pkg = manifest_package(os.path.join(lib, 'AndroidManifest.xml'))
            if pkg and pkg not in packages:
                packages.append(pkg)
    gen = os.path.join(target, 'generated-sources/r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(target, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(root, 'src/main/AndroidManifest.xml'), '-I', FRAMEWORK_RES,
           '-J', gen, '-F', apk, '--extra-packages', ':'.join(packages)]
    for r in res_dirs:
        cmd += ['-S', r]
    assets = os.path.join(root, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    subprocess.run(cmd, check=True)
    add_navigation_ids(os.path.join(root, 'src/main/res/xml'), gen)
    # Robolectric's binary resource mode reads this from the test class path
    cfg = os.path.join(target, 'test-classes/com/android/tools/test_config.properties')
    os.makedirs(os.path.dirname(cfg), exist_ok=True)
    with open(cfg, 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' % (
            os.path.join(root, 'src/main/AndroidManifest.xml'), apk,
            manifest_package(os.path.join(root, 'src/main/AndroidManifest.xml'))))


if __name__ == '__main__':
    if sys.argv[1] == 'unpack-aars':
        unpack_aars(os.path.abspath(sys.argv[2]))
    elif sys.argv[1] == 'prepare-app':
        prepare_app(os.path.abspath(sys.argv[2]), os.path.abspath(sys.argv[3]))
    else:
        sys.exit(__doc__)
