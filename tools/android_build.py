#!/usr/bin/env python3
"""The build's Android step (run by the pom in generate-sources; Python standard library only).

1. Unzips each AAR that Maven resolved (target/android/aars-*.txt): classes.jar and libs/*.jar into
   target/classes (test-only AARs into target/test-classes), res/ into target/android/aar-res/NN-name.
   AARs built on the old support library are jetified (class names in their constant pools).
2. Writes values/public.xml so that every id of the shipped R.java keeps its value, an ids.xml and
   placeholders for the names that R.java pins but no res file defines (listed in public-missing.txt).
3. Runs Debian's aapt (v1) against framework-res.apk, then swaps the attr/anim type ids (aapt v1 wants
   attr as type 1; R.java has attr 0x04, anim 0x01) in resources.arsc, the compiled XML and aapt's R.
4. Writes one R class per AAR package from its R.txt, with the final ids, and Robolectric's
   test_config.properties.
"""
import os
import re
import shutil
import struct
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else os.path.join(ROOT, 'target'))
ANDROID = os.path.join(TARGET, 'android')
APP_PACKAGE = 'com.torsalio.wallpaper'
APP_R = os.path.join(ROOT, 'src/main/java/com/torsalio/wallpaper/R.java')
EXTRA_R = [os.path.join(ROOT, 'src/main/java/com/tencent/timpush/R.java')]
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
RES = os.path.join(ROOT, 'src/main/res')
ASSETS = os.path.join(ROOT, 'src/main/assets')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'

# R.java's type ids; aapt v1 is told attr=1 and anim=4, swapped back after linking
SWAP = {1: 4, 4: 1}


def read(path):
    with open(path, encoding='utf-8') as f:
        return f.read()


def write(path, text):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text)


# ---------------------------------------------------------------- jetifier
JETIFY = [
    ('android/support/annotation/', 'androidx/annotation/'),
    ('android/support/v4/view/animation/', 'androidx/interpolator/view/animation/'),
    ('android/support/v4/view/ViewPager', 'androidx/viewpager/widget/ViewPager'),
    ('android/support/v4/view/PagerAdapter', 'androidx/viewpager/widget/PagerAdapter'),
    ('android/support/v4/view/', 'androidx/core/view/'),
    ('android/support/v4/widget/NestedScrollView', 'androidx/core/widget/NestedScrollView'),
    ('android/support/v4/widget/SwipeRefreshLayout', 'androidx/swiperefreshlayout/widget/SwipeRefreshLayout'),
    ('android/support/v4/widget/DrawerLayout', 'androidx/drawerlayout/widget/DrawerLayout'),
    ('android/support/v4/widget/ViewDragHelper', 'androidx/customview/widget/ViewDragHelper'),
    ('android/support/v4/widget/', 'androidx/core/widget/'),
    ('android/support/v4/content/LocalBroadcastManager', 'androidx/localbroadcastmanager/content/LocalBroadcastManager'),
    ('android/support/v4/content/', 'androidx/core/content/'),
    ('android/support/v4/graphics/', 'androidx/core/graphics/'),
    ('android/support/v4/app/Fragment', 'androidx/fragment/app/Fragment'),
    ('android/support/v4/app/DialogFragment', 'androidx/fragment/app/DialogFragment'),
    ('android/support/v4/app/', 'androidx/core/app/'),
    ('android/support/v4/util/ArrayMap', 'androidx/collection/ArrayMap'),
    ('android/support/v4/util/SimpleArrayMap', 'androidx/collection/SimpleArrayMap'),
    ('android/support/v4/util/LruCache', 'androidx/collection/LruCache'),
    ('android/support/v4/util/SparseArrayCompat', 'androidx/collection/SparseArrayCompat'),
    ('android/support/v4/util/', 'androidx/core/util/'),
    ('android/support/v7/widget/RecyclerView', 'androidx/recyclerview/widget/RecyclerView'),
    ('android/support/v7/widget/LinearLayoutManager', 'androidx/recyclerview/widget/LinearLayoutManager'),
    ('android/support/v7/widget/GridLayoutManager', 'androidx/recyclerview/widget/GridLayoutManager'),
    ('android/support/v7/widget/StaggeredGridLayoutManager', 'androidx/recyclerview/widget/StaggeredGridLayoutManager'),
    ('android/support/v7/widget/', 'androidx/appcompat/widget/'),
    ('android/support/v7/app/', 'androidx/appcompat/app/'),
    ('android/support/design/widget/CoordinatorLayout', 'androidx/coordinatorlayout/widget/CoordinatorLayout'),
    ('android/support/design/widget/AppBarLayout', 'com/google/android/material/appbar/AppBarLayout'),
    ('android/support/design/widget/TabLayout', 'com/google/android/material/tabs/TabLayout'),
    ('android/support/design/widget/CollapsingToolbarLayout', 'com/google/android/material/appbar/CollapsingToolbarLayout'),
]
SUPPORT_NAME = re.compile(rb'android/support/[A-Za-z0-9_/$]+')


def jetify_name(m, warnings):
    name = m.group(0).decode()
    for old, new in JETIFY:
        if name.startswith(old):
            return (new + name[len(old):]).encode()
    warnings.add(name)
    return m.group(0)


def jetify_class(data, warnings):
    """Rewrites support-library class names in a class file's UTF8 constants (not string literals)."""
    count = struct.unpack('>H', data[8:10])[0]
    pos, i = 10, 1
    entries, literals = [], set()
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            entries.append((i, pos, pos + 3 + n))
            pos += 3 + n
        elif tag in (7, 16, 19, 20):
            pos += 3
        elif tag == 8:
            literals.add(struct.unpack('>H', data[pos + 1:pos + 3])[0])
            pos += 3
        elif tag in (15,):
            pos += 4
        elif tag in (3, 4, 9, 10, 11, 12, 17, 18):
            pos += 5
        elif tag in (5, 6):
            pos += 9
            i += 1
        else:
            raise ValueError('bad constant tag %d' % tag)
        i += 1
    out, last = bytearray(data[:10]), 10
    for index, start, end in entries:
        value = data[start + 3:end]
        if index in literals or b'android/support/' not in value:
            continue
        value = SUPPORT_NAME.sub(lambda m: jetify_name(m, warnings), value)
        out += data[last:start] + bytes([1]) + struct.pack('>H', len(value)) + value
        last = end
    out += data[last:]
    return bytes(out)


def needs_jetify(jar_bytes_list):
    support = androidx = False
    for data in jar_bytes_list:
        if b'android/support/' in data:
            support = True
        if b'androidx/' in data:
            androidx = True
    return support and not androidx


def unpack_jar(jar_data, dest, jetify, warnings):
    import io
    with zipfile.ZipFile(io.BytesIO(jar_data)) as jar:
        for info in jar.infolist():
            if info.is_dir() or info.filename.startswith('META-INF/'):
                continue
            data = jar.read(info)
            if jetify and info.filename.endswith('.class'):
                data = jetify_class(data, warnings)
            path = os.path.join(dest, info.filename)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, 'wb') as f:
                f.write(data)


def aar_list(name):
    path = os.path.join(ANDROID, name)
    if not os.path.exists(path):
        return []
    return [p for p in read(path).strip().split(os.pathsep) if p]


def unpack_aars():
    runtime = aar_list('aars-runtime.txt')
    test_only = [p for p in aar_list('aars-test.txt') if p not in runtime]
    res_root = os.path.join(ANDROID, 'aar-res')
    shutil.rmtree(res_root, ignore_errors=True)
    libraries = []
    warnings = set()
    for n, aar in enumerate(runtime + test_only):
        dest = os.path.join(TARGET, 'classes' if aar in runtime else 'test-classes')
        base = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            jars = [z.read(x) for x in names if x == 'classes.jar' or (x.startswith('libs/') and x.endswith('.jar'))]
            classes = []
            for jar_data in jars:
                import io
                with zipfile.ZipFile(io.BytesIO(jar_data)) as jar:
                    classes += [jar.read(x) for x in jar.namelist() if x.endswith('.class')]
            jetify = needs_jetify(classes)
            if jetify:
                print('jetify: ' + base)
            for jar_data in jars:
                unpack_jar(jar_data, dest, jetify, warnings)
            if aar not in runtime:
                continue
            package = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode('utf-8')).group(1)
            res_dir = None
            if any(x.startswith('res/') and not x.endswith('/') for x in names):
                res_dir = os.path.join(res_root, '%02d-%s' % (n, base))
                for x in names:
                    if x.startswith('res/') and not x.endswith('/'):
                        path = os.path.join(res_dir, x[4:])
                        os.makedirs(os.path.dirname(path), exist_ok=True)
                        data = z.read(x)
                        if x.endswith('.xml'):
                            data = fix_res_xml(data.decode('utf-8')).encode('utf-8')
                        with open(path, 'wb') as f:
                            f.write(data)
            rtxt = z.read('R.txt').decode('utf-8') if 'R.txt' in names else ''
            libraries.append((package, res_dir, rtxt))
    for w in sorted(warnings):
        print('WARNING: no AndroidX name for ' + w)
    return libraries


def fix_res_xml(text):
    """Rewrites what aapt v1 can't read in newer AARs' resources."""
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)

    def styleable(m):
        return re.sub(r'<attr\s[^>]*name="android:[^"]+"[^>]*>',
                      lambda a: re.sub(r'\s+format="[^"]*"', '', a.group(0)), m.group(0))
    return re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, text, flags=re.S)


# ---------------------------------------------------------------- R.java ids
def parse_r(path):
    """(type, name) -> value for every int field of an R.java; arrays as lists."""
    text = read(path)
    fields = {}
    for cls in re.finditer(r'class (\w+) \{(.*?)\n    \}', text, re.S):
        kind, body = cls.group(1), cls.group(2)
        for m in re.finditer(r'int\[\]\s+(\w+)\s*=\s*\{([^}]*)\}', body):
            fields[(kind, m.group(1))] = [int(v.strip(), 0) for v in m.group(2).split(',') if v.strip()]
        for m in re.finditer(r'int\s+(\w+)\s*=\s*(-?(?:0x)?[0-9a-fA-F]+)\s*;', body):
            fields[(kind, m.group(1))] = int(m.group(2), 0)
        # static blocks: name = value;
        for m in re.finditer(r'^\s*(\w+)\s*=\s*(-?(?:0x)?[0-9a-fA-F]+)\s*;', body, re.M):
            fields.setdefault((kind, m.group(1)), int(m.group(2), 0))
    return fields


def pinned_ids():
    pins = {}
    for path in [APP_R] + EXTRA_R:
        fields = parse_r(path)
        for (kind, name), value in fields.items():
            if kind != 'styleable' and isinstance(value, int):
                pins[(kind, name)] = value
        # attrs named only by a styleable: <Styleable>_<attr> index -> array value
        for (kind, name), value in fields.items():
            if kind == 'styleable' and isinstance(value, list):
                for (k2, n2), index in fields.items():
                    if k2 == 'styleable' and isinstance(index, int) and n2.startswith(name + '_'):
                        attr = n2[len(name) + 1:]
                        if not attr.startswith('android_'):
                            pins.setdefault(('attr', attr), value[index])
    return pins


VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style', 'attr': 'attr',
              'drawable': 'drawable', 'integer': 'integer', 'bool': 'bool', 'array': 'array',
              'string-array': 'array', 'integer-array': 'array', 'plurals': 'plurals', 'fraction': 'fraction'}


def defined_resources(res_dirs):
    found = set()
    for res in res_dirs:
        if not res or not os.path.isdir(res):
            continue
        for folder in os.listdir(res):
            kind = folder.split('-')[0]
            path = os.path.join(res, folder)
            for fname in os.listdir(path):
                if kind == 'values':
                    text = read(os.path.join(path, fname))
                    text = re.sub(r'<!--.*?-->', '', text, flags=re.S)
                    for m in re.finditer(r'<(\w[\w-]*)\s+([^>]*?)name="([^"]+)"', text):
                        tag, attrs, name = m.group(1), m.group(2), m.group(3)
                        if tag == 'item':
                            t = re.search(r'type="(\w+)"', m.group(0))
                            if t:
                                found.add((t.group(1), name))
                        elif tag in VALUE_TAGS:
                            found.add((VALUE_TAGS[tag], name.replace('.', '_')))
                        elif tag == 'declare-styleable':
                            found.add(('styleable', name))
                    for m in re.finditer(r'<attr\s+name="([^":]+)"', text):
                        found.add(('attr', m.group(1)))
                else:
                    found.add((kind, fname.split('.')[0]))
                    if fname.endswith('.xml'):
                        for m in re.finditer(r'@\+id/([\w.]+)', read(os.path.join(path, fname))):
                            found.add(('id', m.group(1)))
    return found


def id_refs(res_dirs):
    refs = set()
    for res in res_dirs:
        if not res or not os.path.isdir(res):
            continue
        for dirpath, _, files in os.walk(res):
            for fname in files:
                if fname.endswith('.xml'):
                    refs.update(re.findall(r'@\+?id/(\w+)', read(os.path.join(dirpath, fname))))
    return refs


def write_generated_values(gen_res, pins, res_dirs):
    values = os.path.join(gen_res, 'values')
    shutil.rmtree(gen_res, ignore_errors=True)
    os.makedirs(values)
    defined = defined_resources(res_dirs)
    ids = sorted(set(n for (k, n) in pins if k == 'id') | id_refs(res_dirs))
    write(os.path.join(values, 'ids.xml'), '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' +
          ''.join('    <item type="id" name="%s"/>\n' % n for n in ids) + '</resources>\n')
    missing, lines = [], []
    for (kind, name), value in sorted(pins.items()):
        if kind != 'id' and (kind, name) not in defined:
            missing.append('%s/%s' % (kind, name))
            if kind == 'attr':
                lines.append('    <attr name="%s" format="reference"/>' % name)
            elif kind == 'style':
                lines.append('    <style name="%s"/>' % name)
            else:
                lines.append('    <item type="%s" name="%s">@null</item>' % (kind, name))
    write(os.path.join(values, 'placeholders.xml'),
          '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + '\n'.join(lines) + '\n</resources>\n')
    write(os.path.join(ANDROID, 'public-missing.txt'), '\n'.join(missing) + '\n')
    public = []
    for (kind, name), value in sorted(pins.items()):
        t = (value >> 16) & 0xff
        value = (value & 0xff00ffff) | (SWAP.get(t, t) << 16)
        public.append('    <public type="%s" name="%s" id="0x%08x"/>' % (kind, name, value))
    write(os.path.join(values, 'public.xml'),
          '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + '\n'.join(public) + '\n</resources>\n')
    return missing


# ---------------------------------------------------------------- aapt
def run_aapt(res_dirs, gen_java, ap):
    shutil.rmtree(gen_java, ignore_errors=True)
    os.makedirs(gen_java)
    cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors',
           '--min-sdk-version', '21', '--target-sdk-version', '29',
           '-M', MANIFEST, '-I', FRAMEWORK]
    for res in res_dirs:
        if res and os.path.isdir(res):
            cmd += ['-S', res]
    if os.path.isdir(ASSETS):
        cmd += ['-A', ASSETS]
    cmd += ['-m', '-J', gen_java, '-F', ap]
    result = subprocess.run(cmd, capture_output=True, text=True)
    write(os.path.join(ANDROID, 'aapt.log'), result.stdout + result.stderr)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit('aapt failed (%d), see %s' % (result.returncode, os.path.join(ANDROID, 'aapt.log')))


def swap_ref(value):
    if (value >> 24) == 0x7f:
        t = (value >> 16) & 0xff
        if t in SWAP:
            return (value & 0xff00ffff) | (SWAP[t] << 16)
    return value


REF_TYPES = (0x01, 0x02, 0x07, 0x08)


def swap_res_value(buf, pos):
    """Res_value at pos: size u16, res0 u8, dataType u8, data u32."""
    if buf[pos + 3] in REF_TYPES:
        v = struct.unpack_from('<I', buf, pos + 4)[0]
        struct.pack_into('<I', buf, pos + 4, swap_ref(v))


def swap_string_pool_entries(buf, pool, a, b):
    """Swaps strings a and b of a string pool in place; they have the same byte length here."""
    count = struct.unpack_from('<I', buf, pool + 8)[0]
    flags = struct.unpack_from('<I', buf, pool + 16)[0]
    strings_start = pool + struct.unpack_from('<I', buf, pool + 20)[0]
    offsets = struct.unpack_from('<%dI' % count, buf, pool + struct.unpack_from('<H', buf, pool + 2)[0])
    utf8 = bool(flags & 0x100)

    def span(i):
        p = strings_start + offsets[i]
        if utf8:
            p += 2 if buf[p] & 0x80 else 1
            n = buf[p] & 0x7f if not buf[p] & 0x80 else ((buf[p] & 0x7f) << 8) | buf[p + 1]
            p += 2 if buf[p] & 0x80 else 1
            return p, n
        n = struct.unpack_from('<H', buf, p)[0]
        return p + 2, n * 2
    (pa, na), (pb, nb) = span(a), span(b)
    if na != nb:
        sys.exit('type names differ in length')
    sa, sb = bytes(buf[pa:pa + na]), bytes(buf[pb:pb + nb])
    buf[pa:pa + na], buf[pb:pb + nb] = sb, sa


def swap_arsc(data):
    buf = bytearray(data)
    header_size = struct.unpack_from('<H', buf, 2)[0]
    pos = header_size
    while pos < len(buf):
        ctype, hsize, csize = struct.unpack_from('<HHI', buf, pos)
        if ctype == 0x0200 and struct.unpack_from('<I', buf, pos + 8)[0] == 0x7f:
            swap_package(buf, pos, hsize, csize)
        pos += csize
    return bytes(buf)


def swap_package(buf, start, hsize, size):
    type_strings = start + struct.unpack_from('<I', buf, start + 268)[0]
    swap_string_pool_entries(buf, type_strings, 0, 3)
    pos = start + hsize
    end = start + size
    while pos < end:
        ctype, chsize, csize = struct.unpack_from('<HHI', buf, pos)
        if ctype == 0x0202:  # typeSpec
            buf[pos + 8] = SWAP.get(buf[pos + 8], buf[pos + 8])
        elif ctype == 0x0201:  # type
            buf[pos + 8] = SWAP.get(buf[pos + 8], buf[pos + 8])
            count = struct.unpack_from('<I', buf, pos + 12)[0]
            entries_start = pos + struct.unpack_from('<I', buf, pos + 16)[0]
            flags = buf[pos + 9]
            offsets_pos = pos + chsize
            for i in range(count):
                if flags & 0x01:  # sparse
                    off = struct.unpack_from('<H', buf, offsets_pos + i * 4 + 2)[0] * 4
                else:
                    off = struct.unpack_from('<I', buf, offsets_pos + i * 4)[0]
                    if off == 0xffffffff:
                        continue
                e = entries_start + off
                esize, eflags = struct.unpack_from('<HH', buf, e)
                if eflags & 0x0001:  # complex: map entry
                    parent, mcount = struct.unpack_from('<II', buf, e + 8)
                    struct.pack_into('<I', buf, e + 8, swap_ref(parent))
                    m = e + esize
                    for _ in range(mcount):
                        name = struct.unpack_from('<I', buf, m)[0]
                        struct.pack_into('<I', buf, m, swap_ref(name))
                        swap_res_value(buf, m + 4)
                        m += 12
                else:
                    swap_res_value(buf, e + esize)
        pos += csize


def swap_xml(data):
    buf = bytearray(data)
    if struct.unpack_from('<HH', buf, 0) != (0x0003, 8):
        return data
    pos = 8
    while pos < len(buf):
        ctype, hsize, csize = struct.unpack_from('<HHI', buf, pos)
        if ctype == 0x0180:  # resource map
            for p in range(pos + hsize, pos + csize, 4):
                struct.pack_into('<I', buf, p, swap_ref(struct.unpack_from('<I', buf, p)[0]))
        elif ctype == 0x0102:  # start element
            ext = pos + hsize
            attr_start, attr_size, attr_count = struct.unpack_from('<HHH', buf, ext + 8)
            for i in range(attr_count):
                swap_res_value(buf, ext + attr_start + i * attr_size + 12)
        elif ctype == 0x0104:  # CDATA
            swap_res_value(buf, pos + hsize + 4)
        pos += csize
    return bytes(buf)


def swap_apk(src, dest):
    with zipfile.ZipFile(src) as zin, zipfile.ZipFile(dest, 'w') as zout:
        for info in zin.infolist():
            data = zin.read(info)
            if info.filename == 'resources.arsc':
                data = swap_arsc(data)
            elif info.filename.endswith('.xml'):
                data = swap_xml(data)
            out = zipfile.ZipInfo(info.filename, info.date_time)
            out.compress_type = info.compress_type
            zout.writestr(out, data)


def swap_r_text(text):
    def fix(m):
        return '0x%08x' % swap_ref(int(m.group(0), 16))
    return re.sub(r'0x7f0[14][0-9a-fA-F]{4}', fix, text)


# ---------------------------------------------------------------- library R classes
def write_library_r(libraries, app_r_text, gen):
    ids = {}
    for cls in re.finditer(r'public static final class (\w+) \{(.*?)\n    \}', app_r_text, re.S):
        for m in re.finditer(r'public static final int(\[\])? (\w+)\s*=\s*([^;]+);', cls.group(2)):
            ids[(cls.group(1), m.group(2))] = m.group(3).strip()
    packages = {}
    for package, _, rtxt in libraries:
        if not rtxt or package == APP_PACKAGE:
            continue
        entries = packages.setdefault(package, {})
        for line in rtxt.splitlines():
            m = re.match(r'(int\[\]|int) (\w+) (\w+) ', line)
            if m:
                entries.setdefault(m.group(2), {})[m.group(3)] = m.group(1)
    for package, entries in packages.items():
        out = ['package %s;' % package, '', 'public final class R {']
        for kind in sorted(entries):
            out.append('    public static final class %s {' % kind)
            for name, jtype in sorted(entries[kind].items()):
                value = ids.get((kind, name))
                if value is None:
                    continue
                out.append('        public static %s %s = %s;' % (jtype, name, value))
            out.append('    }')
        out.append('}')
        write(os.path.join(gen, package.replace('.', '/'), 'R.java'), '\n'.join(out) + '\n')


def main():
    os.makedirs(ANDROID, exist_ok=True)
    libraries = unpack_aars()
    gen_res = os.path.join(ANDROID, 'generated-res')
    lib_res = [r for _, r, _ in libraries if r]
    pins = pinned_ids()
    write_generated_values(gen_res, pins, [RES] + lib_res)
    aapt_gen = os.path.join(ANDROID, 'aapt-gen')
    raw_ap = os.path.join(ANDROID, 'resources-aapt.ap_')
    run_aapt([gen_res, RES] + lib_res, aapt_gen, raw_ap)
    ap = os.path.join(ANDROID, 'resources.ap_')
    swap_apk(raw_ap, ap)
    app_r_path = os.path.join(aapt_gen, APP_PACKAGE.replace('.', '/'), 'R.java')
    app_r_text = swap_r_text(read(app_r_path))
    write(os.path.join(ANDROID, 'R-app.java.txt'), app_r_text)
    gen = os.path.join(ANDROID, 'gen')
    shutil.rmtree(gen, ignore_errors=True)
    write_library_r(libraries, app_r_text, gen)
    write(os.path.join(ANDROID, 'test-config/com/android/tools/test_config.properties'),
          'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
          % (MANIFEST, ap, APP_PACKAGE))


if __name__ == '__main__':
    main()
