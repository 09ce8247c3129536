#!/usr/bin/env python3
"""Build step run by Maven in generate-sources.

Unpacks each AAR that target/aars.txt lists (maven-dependency-plugin:list): its classes go straight
into target/classes (test scope: target/test-classes). Then Debian's aapt packs the app's resources
with every library's into target/resources.ap_ and writes the app's R; each library package gets a
small R holding its own symbols with the app's ids. Last, Robolectric's test_config.properties.
"""
import os
import re
import subprocess
import sys
import zipfile

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = os.path.join(base, "target")
aar_dir = os.path.join(target, "aars")
r_dir = os.path.join(target, "generated-sources", "r")
app_package = "com.elviria.cutegirls"


def unpack_jar(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for name in z.namelist():
            if (name.endswith(".class") and not name.startswith("META-INF/")) or name.endswith(".kotlin_module"):
                z.extract(name, dest)


def fix_res(res):
    """Rewrites the library XML aapt v1 can't parse, without changing its meaning."""
    for root, _, files in os.walk(res):
        values = os.path.basename(root).startswith("values")
        for f in files:
            if not f.endswith(".xml"):
                continue
            path = os.path.join(root, f)
            with open(path, encoding="utf-8") as fh:
                text = fh.read()
            new = text
            if values:
                new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
                new = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', new)
                new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", new)
            else:
                new = new.replace('"@id/', '"@+id/')
            if new != text:
                with open(path, "w", encoding="utf-8") as fh:
                    fh.write(new)


def read_symbols(path):
    symbols = {}
    with open(path, encoding="utf-8") as fh:
        for line in fh:
            parts = line.strip().split(" ", 3)
            if len(parts) == 4:
                symbols[(parts[1], parts[2])] = (parts[0], parts[3])
    return symbols


def write_r(package, names, app_symbols):
    classes = {}
    for kind, name in names:
        if (kind, name) in app_symbols:
            classes.setdefault(kind, []).append((name,) + app_symbols[(kind, name)])
    out = os.path.join(r_dir, *package.split("."))
    os.makedirs(out, exist_ok=True)
    lines = ["package %s;" % package, "public final class R {"]
    for kind in sorted(classes):
        lines.append("  public static final class %s {" % kind)
        for name, jtype, value in sorted(classes[kind]):
            lines.append("    public static final %s %s = %s;" % (jtype, name, value.replace("{", "new int[] {")
                                                                 if jtype == "int[]" else value))
        lines.append("  }")
    lines.append("}")
    with open(os.path.join(out, "R.java"), "w", encoding="utf-8") as fh:
        fh.write("\n".join(lines) + "\n")


def main():
    libraries = []
    with open(os.path.join(target, "aars.txt"), encoding="utf-8") as fh:
        for line in fh:
            m = re.match(r"\s+\S+:(\S+):aar:[^:]+:(\w+):(.+\.aar)", line)
            if m:
                libraries.append((m.group(1), m.group(2), m.group(3).strip()))
    res_dirs = []
    for name, scope, path in libraries:
        dest = os.path.join(aar_dir, name)
        with zipfile.ZipFile(path) as z:
            z.extractall(dest)
        classes = os.path.join(target, "test-classes" if scope == "test" else "classes")
        jars = [os.path.join(dest, "classes.jar")]
        libs = os.path.join(dest, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
        for jar in jars:
            if os.path.exists(jar):
                unpack_jar(jar, classes)
        res = os.path.join(dest, "res")
        if scope != "test" and os.path.isdir(res) and os.listdir(res):
            fix_res(res)
            res_dirs.append(res)

    symbols_dir = os.path.join(target, "r-symbols")
    for d in (r_dir, symbols_dir):
        os.makedirs(d, exist_ok=True)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
               "-M", os.path.join(base, "src/main/AndroidManifest.xml"),
               "-I", "/usr/share/android-framework-res/framework-res.apk",
               "-S", os.path.join(base, "src/main/res")]
    for res in res_dirs:
        command += ["-S", res]
    command += ["-A", os.path.join(base, "src/main/assets"), "-J", r_dir,
                "-F", os.path.join(target, "resources.ap_"), "--output-text-symbols", symbols_dir]
    subprocess.run(command, check=True)

    app_symbols = read_symbols(os.path.join(symbols_dir, "R.txt"))
    packages = {}
    for name, scope, _ in libraries:
        dest = os.path.join(aar_dir, name)
        r_txt = os.path.join(dest, "R.txt")
        manifest = os.path.join(dest, "AndroidManifest.xml")
        if scope == "test" or not os.path.exists(r_txt) or not os.path.exists(manifest):
            continue
        with open(manifest, encoding="utf-8") as fh:
            package = re.search(r'package="([^"]+)"', fh.read()).group(1)
        if package != app_package:
            packages.setdefault(package, set()).update(read_symbols(r_txt).keys())
    for package, names in packages.items():
        write_r(package, names, app_symbols)

    config = os.path.join(target, "test-config", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w", encoding="utf-8") as fh:
        fh.write("android_resource_apk=%s\n" % os.path.join(target, "resources.ap_"))
        fh.write("android_merged_manifest=%s\n" % os.path.join(base, "src/main/AndroidManifest.xml"))
        fh.write("android_merged_assets=%s\n" % os.path.join(base, "src/main/assets"))
        fh.write("android_custom_package=%s\n" % app_package)


if __name__ == "__main__":
    sys.exit(main())
