#!/usr/bin/env python3
"""Compiles the app's sources outside Maven (kotlinc, then javac, as the build does) and prints the errors
left per file and in total. Run from the project root after one `mvn -B generate-sources` (or `mvn test`).

  python3 scripts/count-errors.py                  every file of src/main/java and stubs/app: the progress figure
  python3 scripts/count-errors.py --build          only what the build compiles (out-of-build.txt left out)
  python3 scripts/count-errors.py --update-list    rewrites out-of-build.txt: the files left out are those that
                                                   fail to compile, alone or through a file they use
  options: --files  print every file with errors (default: the 60 worst)   --show PATH  print that file's errors

Each run works in its own temporary folder (its own aapt run too), so several can run at once.
"""
import os, re, subprocess, sys, tempfile, shutil, collections, fcntl, time

ROOT = os.getcwd()
JAVA_ROOT = 'src/main/java'
KOTLIN_VERSION = '2.2.10'
LIST = 'out-of-build.txt'


def sh(cmd, **kw):
    return subprocess.run(cmd, capture_output=True, text=True, **kw)


def kotlin_classpath():
    cache = 'target/kotlinc.classpath'
    if not os.path.exists(cache):
        d = tempfile.mkdtemp()
        with open(os.path.join(d, 'pom.xml'), 'w') as f:
            f.write(f'''<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>x</groupId><artifactId>kotlinc</artifactId><version>1</version><dependencies><dependency>
<groupId>org.jetbrains.kotlin</groupId><artifactId>kotlin-compiler-embeddable</artifactId>
<version>{KOTLIN_VERSION}</version></dependency></dependencies></project>''')
        r = sh(['mvn', '-q', '-B', '-f', os.path.join(d, 'pom.xml'), 'dependency:build-classpath',
                '-Dmdep.outputFile=' + os.path.abspath(cache)])
        if r.returncode:
            sys.exit('could not resolve kotlin-compiler-embeddable:\n' + r.stdout + r.stderr)
    return open(cache).read().strip()


def all_sources():
    out = []
    for base in (JAVA_ROOT, 'stubs/app'):
        for dp, _, fs in os.walk(base):
            for f in fs:
                if f.endswith(('.java', '.kt')):
                    out.append(os.path.relpath(os.path.join(dp, f), base))
    return sorted(set(out))


FOR_GOOD = '# Left out for good'


def read_list(for_good_only=False):
    """The files out-of-build.txt names; with for_good_only, those of its first part (kept by --update-list)."""
    if not os.path.exists(LIST):
        return set()
    out, part = set(), 0
    for l in open(LIST):
        if l.startswith('#'):
            part = 1 if l.startswith(FOR_GOOD) else 2 if l.startswith('# Left out while') else part
            continue
        if l.strip() and (not for_good_only or part == 1):
            out.add(l.strip())
    return out


def duplicate_parts(files):
    """Parts A.N.java/.kt left out for good: they declare a class of the same name as A, so they can't be
    compiled beside it (their errors would hide everyone else's)."""
    return {f for f in read_list(True) if re.search(r'\.\d+\.(java|kt)$', f)}


def compile_set(work, files, gen, kcp, cp):
    """Compiles `files` (paths relative to the source roots); returns {file: [error lines]}."""
    src = os.path.join(work, 'src')
    shutil.rmtree(src, ignore_errors=True)
    for rel in files:
        for base in ('stubs/app', JAVA_ROOT):
            p = os.path.join(base, rel)
            if os.path.exists(p):
                os.makedirs(os.path.dirname(os.path.join(src, rel)), exist_ok=True)
                shutil.copyfile(p, os.path.join(src, rel))
                break
    os.makedirs(src, exist_ok=True)
    rdir = os.path.join(gen, 'generated-sources', 'r')
    errors = collections.defaultdict(list)
    kout = os.path.join(work, 'kout')
    shutil.rmtree(kout, ignore_errors=True)
    if any(f.endswith('.kt') for f in files):
        r = sh(['java', '-Xmx3g', '-cp', kcp, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-no-stdlib',
                '-no-reflect', '-jvm-target', '17', '-nowarn', '-Xnullability-annotations=@android.annotation:warn', '-cp', cp, '-d', kout, src, rdir])
        for line in (r.stdout + r.stderr).splitlines():
            m = re.match(r'^(?:e: (?:file://)?)?(\S+?\.(?:kt|java)):\d+:\d+:? (?:error: )?', line)
            if m and ('error: ' in line or line.startswith('e: ')):
                f = os.path.relpath(m.group(1), src) if m.group(1).startswith(src) else m.group(1)
                errors[f].append(line.replace(src + '/', ''))
            elif line.startswith(('e: ', 'error: ')):
                errors['(kotlinc)'].append(line)
    java = [os.path.join(dp, f) for d in (src, rdir) for dp, _, fs in os.walk(d) for f in fs if f.endswith('.java')]
    argfile = os.path.join(work, 'javac.args')
    with open(argfile, 'w') as f:
        f.write('\n'.join('"%s"' % j for j in java))
    jout = os.path.join(work, 'jout')
    shutil.rmtree(jout, ignore_errors=True)
    os.makedirs(jout)
    r = sh(['javac', '-J-Xmx3g', '--release', '17', '-encoding', 'UTF-8', '-nowarn', '-Xmaxerrs', '1000000',
            '-Xlint:none', '-d', jout, '-cp', kout + ':' + cp, '@' + argfile])
    for line in (r.stdout + r.stderr).splitlines():
        m = re.match(r'^(\S+?\.java):\d+: error: ', line)
        if m and m.group(1).startswith(src):
            errors[os.path.relpath(m.group(1), src)].append(line.replace(src + '/', ''))
    return errors


def report(errors, show_all):
    worst = sorted(errors.items(), key=lambda kv: -len(kv[1]))
    for f, e in (worst if show_all else worst[:60]):
        print(f'{len(e):6d}  {f}')
    if not show_all and len(worst) > 60:
        print(f'   ... {len(worst) - 60} more files with errors (--files lists them all)')
    kt = sum(len(e) for f, e in errors.items() if f.endswith('.kt') or f == '(kotlinc)')
    jv = sum(len(e) for f, e in errors.items() if f.endswith('.java'))
    print(f'TOTAL {kt + jv} errors in {len(errors)} files (kotlinc {kt}, javac {jv}; javac counts are partial '
          f'while Kotlin files fail, since it then lacks their classes)')


def take_slot(slots=3):
    """At most `slots` counts compile at once on this machine (each takes up to 3 GB)."""
    while True:
        for i in range(slots):
            f = open(f'/tmp/count-errors.slot{i}', 'w')
            try:
                fcntl.flock(f, fcntl.LOCK_EX | fcntl.LOCK_NB)
                return f
            except OSError:
                f.close()
        time.sleep(2)


def main():
    args = sys.argv[1:]
    slot = take_slot()
    if not os.path.exists('target/aar/jars.list'):
        r = subprocess.run(['mvn', '-q', '-B', 'generate-sources'])
        if r.returncode:
            sys.exit(r.returncode)
    work = tempfile.mkdtemp(prefix='count-errors.')
    gen = os.path.join(work, 'gen')
    r = sh(['bash', 'scripts/android-res.sh'], env=dict(os.environ, ANDROID_GEN=gen))
    if r.returncode:
        sys.exit('resources step failed:\n' + r.stdout + r.stderr)
    kcp = kotlin_classpath()
    cp = 'target/classes:' + open('target/aar/jars.list').read().strip()
    files = all_sources()
    try:
        if '--show' in args:
            target = args[args.index('--show') + 1]
            errs = compile_set(work, [f for f in files if f not in read_list()] if '--build' in args else files,
                               gen, kcp, cp)
            print('\n'.join(errs.get(target, ['no errors in ' + target])))
            return
        if '--update-list' in args:
            for_good = read_list(True)
            keep = set(files) - for_good
            stubs = {f for f in files if os.path.exists(os.path.join('stubs/app', f))}
            rnd = 0
            while True:
                rnd += 1
                errs = compile_set(work, sorted(keep), gen, kcp, cp)
                bad_kt = {f for f in errs if f.endswith('.kt')}
                bad = bad_kt if bad_kt else {f for f in errs if f.endswith('.java')}
                print(f'round {rnd}: {len(keep)} files, {len(bad)} failing', file=sys.stderr)
                if '--verbose' in args:
                    for f in sorted(bad)[:15]:
                        print(f'   {f}: {errs[f][0][:200]}', file=sys.stderr)
                if not bad:
                    if errs:
                        report(errs, True)
                        sys.exit('errors that no file can be left out for')
                    break
                if bad & stubs:
                    report({f: errs[f] for f in bad & stubs}, True)
                    sys.exit('stubs/app must compile')
                keep -= bad
            out = sorted(f for f in files if f not in keep)
            with open(LIST, 'w') as f:
                f.write(FOR_GOOD + ' (README.md says why; kept as they are by --update-list):\n')
                f.write(''.join(o + '\n' for o in sorted(for_good)))
                f.write('# Left out while they do not compile, alone or through a file they use\n'
                        '# (written by: python3 scripts/count-errors.py --update-list):\n')
                f.write(''.join(o + '\n' for o in out if o not in for_good))
            print(f'{LIST}: {len(out)} files left out, {len(keep) - len(stubs)} of src/main/java compiled')
            return
        chosen = [f for f in files if f not in read_list()] if '--build' in args else files
        skipped = duplicate_parts(files)
        report(compile_set(work, [f for f in chosen if f not in skipped], gen, kcp, cp), '--files' in args)
        if skipped and '--build' not in args:
            print('not compiled (parts left out for good that repeat a class name): ' + ', '.join(sorted(skipped)))
    finally:
        shutil.rmtree(work, ignore_errors=True)


if __name__ == '__main__':
    main()
