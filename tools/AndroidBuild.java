/*
 * Turns the dependency list into unpacked classes, a merged manifest and an aapt-built resource
 * package, and returns at once when a SHA-256 fingerprint of the library paths and the app's
 * resource inputs equals the last stamp and resources.ap_ exists. AARs are unpacked in list order,
 * then put dependents first for resources, manifests and library Rs. Static fields carry state
 * between phases: resources() fills oldFrameworkAttrs before known() is first used, and macros
 * from every res/ before any file is expanded. rewriteRes fills droppedStyleableAttrs and
 * navigationGraphs, which are written into R.java only after aapt has run.
 */
import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * The Android part of the Maven build (run by exec-maven-plugin in the initialize phase, after
 * maven-dependency-plugin has listed the resolved libraries in target/libraries.txt):
 * 1. unpacks every AAR and puts its classes (classes.jar, libs/*.jar) into target/classes, or
 *    target/test-classes for test scope, merging META-INF/services;
 * 2. merges the app's manifest with every AAR's, rewrites a copy of each res/ that Debian's aapt
 *    (aapt1, framework API 29) can't read as shipped, runs aapt, which writes R.java and the resource APK;
 * 3. puts back into R.styleable the framework attributes newer than API 29 that aapt had to drop, makes
 *    R's nested classes non-final and writes for each AAR package an R whose nested classes extend the app's;
 * 4. writes Robolectric's test_config.properties.
 * Arguments: project dir, app package, framework-res.apk.
 */
public class AndroidBuild {
    /**
     * base is the absolute project directory, target is base/target, and frameworkRes is the
     * framework APK that aapt links against and that frameworkAttrs dumps.
     */
    static Path base, target, frameworkRes;
    static String appPackage;
    /**
     * Names of the framework attributes in framework-res.apk; null until resources() sets it, so
     * known() may only run after that.
     */
    static Set<String> oldFrameworkAttrs;
    /** styleable name -> framework attrs (without "android:") that aapt could not take. */
    static Map<String, Set<String>> droppedStyleableAttrs = new TreeMap<>();
    /**
     * Macro name to trimmed text, gathered from every res/ in resDirs order; a later definition of
     * the same name replaces an earlier one.
     */
    static Map<String, String> macros = new HashMap<>();

    /**
     * One matched row of libraries.txt; file is the artifact's path, and its .pom is looked for
     * beside it.
     */
    record Lib(String group, String artifact, String type, String version, String scope, Path file) {
        /**
         * With the version appended, this names the unpack directory: group androidx.core,
         * artifact core and version 1.0 give aars/androidx.core_core_1.0.
         */
        String key() { return group + "_" + artifact; }
    }

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        appPackage = args[1];
        frameworkRes = Paths.get(args[2]);
        target = base.resolve("target");
        List<Lib> libs = readLibraries(target.resolve("libraries.txt"));
        String stamp = fingerprint(libs);
        Path stampFile = target.resolve("android-build.stamp");
        // Both the stamp and the resource APK must be present; otherwise every step below runs
        // again, though unpack still skips AARs whose marker exists.
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp)
                && Files.exists(target.resolve("resources.ap_"))) {
            return;
        }
        List<Lib> aars = new ArrayList<>();
        for (Lib lib : libs) {
            // Only aar rows are unpacked; every row still counts in the fingerprint.
            if (lib.type().equals("aar")) {
                aars.add(lib);
                unpack(lib);
            }
        }
        resources(orderDependentsFirst(aars), libs);
        // Written only after every step has succeeded, so a run that throws is repeated in full
        // the next time.
        Files.writeString(stampFile, stamp);
    }

    // ---------------------------------------------------------------- libraries and classes

    static List<Lib> readLibraries(Path list) throws IOException {
        // Rows are indented; the optional group skips a classifier, and a trailing " -- ..." note
        // is cut off. "   g:lib:aar:1.0:compile:/repo/lib-1.0.aar" gives group g, artifact lib,
        // type aar, version 1.0, scope compile and that file; with a classifier,
        // "g:a:jar:linux:1.0:test:/p" still yields version 1.0 and scope test.
        Pattern row = Pattern.compile("^\\s+([^:\\s]+):([^:]+):([^:]+):(?:[^:]+:)?([^:]+):(compile|runtime|test|provided|system):(.+?)(?: -- .*)?$");
        List<Lib> libs = new ArrayList<>();
        for (String line : Files.readAllLines(list)) {
            Matcher m = row.matcher(line);
            if (m.matches()) {
                libs.add(new Lib(m.group(1), m.group(2), m.group(3), m.group(4), m.group(5), Paths.get(m.group(6).trim())));
            }
        }
        return libs;
    }

    /**
     * Hashes library paths, not contents, so a new version changes the stamp through its path;
     * each input file adds its path, size and modification time, sorted so the walk order can't
     * change the result, and inputs that don't exist add nothing.
     */
    static String fingerprint(List<Lib> libs) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        for (Lib lib : libs) {
            md.update(lib.file().toString().getBytes(StandardCharsets.UTF_8));
        }
        for (String dir : List.of("src/main/res", "src/main/AndroidManifest.xml", "src/main/assets", "tools/AndroidBuild.java")) {
            Path p = base.resolve(dir);
            if (!Files.exists(p)) continue;
            try (Stream<Path> s = Files.walk(p)) {
                for (Path f : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
                    md.update((f + ":" + Files.size(f) + ":" + Files.getLastModifiedTime(f).toMillis()).getBytes(StandardCharsets.UTF_8));
                }
            }
        }
        return HexFormat.of().formatHex(md.digest());
    }

    /**
     * target/aars/<group>_<artifact>_<version>.
     */
    static Path aarDir(Lib lib) { return target.resolve("aars").resolve(lib.key() + "_" + lib.version()); }

    /**
     * The marker is written last, so an interrupted extraction is redone in full on the next run.
     */
    static void unpack(Lib lib) throws IOException {
        Path dir = aarDir(lib);
        Path done = dir.resolve(".classes-extracted");
        if (Files.exists(done)) return;
        unzip(Files.newInputStream(lib.file()), dir, name -> true, false);
        // Test-scoped AARs put their classes in test-classes, so they sit only on the test
        // classpath.
        Path classes = target.resolve(lib.scope().equals("test") ? "test-classes" : "classes");
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs"))) {
            try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
            }
        }
        for (Path jar : jars) {
            // Module descriptors, multi-release subtrees, jar manifests and signature files are
            // left out; only these class jars merge service files, the AAR itself does not.
            unzip(Files.newInputStream(jar), classes, name -> !name.equals("module-info.class")
                    && !name.startsWith("META-INF/versions/") && !name.equals("META-INF/MANIFEST.MF")
                    && !name.matches("META-INF/.*\\.(SF|RSA|DSA)"), true);
        }
        Files.writeString(done, "");
    }

    /**
     * Each entry is resolved under dir and normalized, and one that would land outside it, such as
     * "../x", is skipped. Existing files are overwritten, except service files when merging.
     * Closing the ZipInputStream also closes the given stream.
     */
    static void unzip(InputStream in, Path dir, java.util.function.Predicate<String> take, boolean mergeServices) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(new BufferedInputStream(in))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.isDirectory() || !take.test(e.getName())) continue;
                Path out = dir.resolve(e.getName()).normalize();
                if (!out.startsWith(dir)) continue;
                Files.createDirectories(out.getParent());
                byte[] data = zip.readAllBytes();
                // A second jar's service file is appended after a newline, so both jars' providers
                // stay listed.
                if (mergeServices && e.getName().startsWith("META-INF/services/") && Files.exists(out)) {
                    Files.write(out, ("\n" + new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8), StandardOpenOption.APPEND);
                } else {
                    Files.write(out, data);
                }
            }
        }
    }

    /** Dependents before their dependencies (aapt1 takes the first -S that holds a resource). */
    static List<Lib> orderDependentsFirst(List<Lib> aars) throws IOException {
        // Keyed group:artifact; the LinkedHashMap keeps libraries.txt order, which decides the
        // order of libraries that don't depend on each other.
        Map<String, Lib> byKey = new LinkedHashMap<>();
        for (Lib l : aars) byKey.put(l.group() + ":" + l.artifact(), l);
        Map<String, List<String>> deps = new HashMap<>();
        Pattern dep = Pattern.compile("<dependency>\\s*<groupId>([^<]+)</groupId>\\s*<artifactId>([^<]+)</artifactId>", Pattern.DOTALL);
        for (Map.Entry<String, Lib> e : byKey.entrySet()) {
            Path pom = Paths.get(e.getValue().file().toString().replaceAll("\\.aar$", ".pom"));
            List<String> d = new ArrayList<>();
            if (Files.exists(pom)) {
                // Managed versions are not dependencies, so that block is removed before matching.
                String text = Files.readString(pom).replaceAll("(?s)<dependencyManagement>.*?</dependencyManagement>", "");
                Matcher m = dep.matcher(text);
                while (m.find()) {
                    String k = m.group(1) + ":" + m.group(2);
                    if (byKey.containsKey(k)) d.add(k);
                    // A dependency on g:lib also links to the listed AAR g:lib-android.
                    if (byKey.containsKey(k + "-android")) d.add(k + "-android");
                }
            }
            deps.put(e.getKey(), d);
        }
        // Depth-first post-order puts each dependency before its dependent, and reversing puts
        // dependents first: A depending on B gives post [B, A], reversed [A, B].
        List<String> post = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (String k : byKey.keySet()) visit(k, deps, seen, post);
        Collections.reverse(post);
        return post.stream().map(byKey::get).collect(Collectors.toList());
    }

    static void visit(String k, Map<String, List<String>> deps, Set<String> seen, List<String> post) {
        // Each key is visited once, which also ends cycles.
        if (!seen.add(k)) return;
        for (String d : deps.getOrDefault(k, List.of())) visit(d, deps, seen, post);
        post.add(k);
    }

    // ---------------------------------------------------------------- resources

    static void resources(List<Lib> aars, List<Lib> libs) throws Exception {
        // Must run first: rewriteRes and mergeManifests both call known().
        oldFrameworkAttrs = frameworkAttrs();
        Path work = target.resolve("res-work");
        // Wiped every run, so no copy from a library that is no longer listed stays behind.
        deleteTree(work);
        List<Path> resDirs = new ArrayList<>();
        // The app's res comes first, so its -S precedes every AAR's.
        if (Files.isDirectory(base.resolve("src/main/res"))) resDirs.add(base.resolve("src/main/res"));
        for (Lib l : aars) {
            Path r = aarDir(l).resolve("res");
            if (Files.isDirectory(r)) resDirs.add(r);
        }
        // Every directory's macros are gathered before any file is rewritten, so a macro defined
        // in one library expands in another.
        for (Path r : resDirs) collectMacros(r);
        List<String> aapt = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "--min-sdk-version", "24", "--target-sdk-version", "35"));
        Path manifest = work.resolve("manifest/AndroidManifest.xml");
        mergeManifests(aars, manifest);
        Path gen = target.resolve("generated-sources/r");
        deleteTree(gen);
        Files.createDirectories(gen);
        aapt.addAll(List.of("-M", manifest.toString(), "-I", frameworkRes.toString(), "-J", gen.toString(),
                "-F", target.resolve("resources.ap_").toString()));
        if (Files.isDirectory(base.resolve("src/main/assets"))) aapt.addAll(List.of("-A", base.resolve("src/main/assets").toString()));
        int n = 0;
        for (Path r : resDirs) {
            // Copies are numbered res0, res1, ... in resDirs order, and the -S arguments keep that
            // order.
            Path copy = work.resolve("res" + n++);
            rewriteRes(r, copy);
            aapt.addAll(List.of("-S", copy.toString()));
        }
        Process p = new ProcessBuilder(aapt).inheritIO().start();
        // A non-zero exit throws, so the stamp is not written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        Path rJava = gen.resolve(appPackage.replace('.', '/')).resolve("R.java");
        String r = Files.readString(rJava);
        // Order matters: the inserted navigation class is made non-final by the replace below, and
        // writeLibraryRs finds nested classes by the non-final form.
        r = restoreStyleableAttrs(r);
        r = addNavigationClass(r);
        r = r.replace("public static final class ", "public static class ");
        Files.writeString(rJava, r);
        writeLibraryRs(aars, r, gen);
        // Under test-classes, the file lands on the test classpath.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + manifest + "\nandroid_resource_apk=" + target.resolve("resources.ap_")
                + "\nandroid_custom_package=" + appPackage + "\n");
    }

    /** The navigation graphs that went in as xml resources, under their own R.navigation names. */
    static final Set<String> navigationGraphs = new TreeSet<>();

    /**
     * Inserted before the last '}', the one closing R; navigation/main.xml gives R.navigation.main
     * = R.xml.main.
     */
    static String addNavigationClass(String r) {
        if (navigationGraphs.isEmpty()) return r;
        StringBuilder c = new StringBuilder("    public static final class navigation {\n");
        for (String g : navigationGraphs) c.append("        public static final int ").append(g).append(" = R.xml.").append(g).append(";\n");
        int end = r.lastIndexOf('}');
        return r.substring(0, end) + c + "    }\n" + r.substring(end);
    }

    /**
     * Reads all of aapt's output before waitFor, so a full pipe can't stall the process;
     * redirectErrorStream sends stderr through the same reader.
     */
    static Set<String> frameworkAttrs() throws Exception {
        Process p = new ProcessBuilder("aapt", "dump", "resources", frameworkRes.toString()).redirectErrorStream(true).start();
        Set<String> attrs = new HashSet<>();
        Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/(\\w+)");
        try (BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String line; (line = in.readLine()) != null; ) {
                Matcher m = spec.matcher(line);
                if (m.find()) attrs.add(m.group(1));
            }
        }
        p.waitFor();
        return attrs;
    }

    /**
     * True when any dash-separated qualifier is v followed by 30 or more: values-night-v31 is
     * true, values-v29 and drawable-v24 are false. Such directories are skipped.
     */
    static boolean tooNew(String dirName) {
        for (String q : dirName.split("-")) {
            if (q.matches("v\\d+") && Integer.parseInt(q.substring(1)) >= 30) return true;
        }
        return false;
    }

    /**
     * Looks only at xml files whose parent directory name begins with values, and only at macros
     * with plain text and no child element.
     */
    static void collectMacros(Path res) throws IOException {
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(x -> x.getParent().getFileName().toString().startsWith("values") && x.toString().endsWith(".xml")).collect(Collectors.toList())) {
                Matcher m = macro.matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
    }

    /**
     * Takes the leading whitespace along, so a dropped attribute leaves no gap.
     */
    static final Pattern ANDROID_ATTR = Pattern.compile("\\s+android:(\\w+)=\"[^\"]*\"");

    /**
     * Each directory is copied under the same name, but tooNew ones are skipped; non-xml files are
     * copied unchanged, and xml files get macros expanded and then the values or the other
     * rewrite.
     */
    static void rewriteRes(Path res, Path copy) throws IOException {
        try (Stream<Path> dirs = Files.list(res)) {
            for (Path dir : dirs.filter(Files::isDirectory).collect(Collectors.toList())) {
                String name = dir.getFileName().toString();
                if (tooNew(name)) continue;
                // aapt1 has no navigation type: the graphs go in as xml, and R.navigation names them
                boolean graphs = name.equals("navigation");
                Path out = copy.resolve(graphs ? "xml" : name);
                Files.createDirectories(out);
                try (Stream<Path> files = Files.list(dir)) {
                    for (Path f : files.collect(Collectors.toList())) {
                        Path o = out.resolve(f.getFileName().toString());
                        if (graphs) navigationGraphs.add(f.getFileName().toString().replaceFirst("\\.xml$", ""));
                        if (!f.toString().endsWith(".xml")) {
                            Files.copy(f, o, StandardCopyOption.REPLACE_EXISTING);
                            continue;
                        }
                        String x = Files.readString(f);
                        x = expandMacros(x);
                        x = name.startsWith("values") ? rewriteValues(x) : rewriteXml(x);
                        Files.writeString(o, x);
                    }
                }
            }
        }
    }

    /**
     * Up to five passes, so a macro whose text names another macro resolves up to five levels
     * deep; unknown names stay as written, and quoteReplacement keeps $ and \ literal.
     */
    static String expandMacros(String x) {
        for (int i = 0; i < 5 && x.contains("@macro/"); i++) {
            Matcher m = Pattern.compile("@macro/([\\w.]+)").matcher(x);
            StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
            m.appendTail(sb);
            x = sb.toString();
        }
        return x;
    }

    /**
     * Macro definitions go, being expanded already; <id name="a"/> becomes <item type="id"
     * name="a"/>, and <dimen name="w">50%</dimen> becomes a fraction item holding 50%.
     */
    static String rewriteValues(String x) {
        x = x.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "");
        x = x.replaceAll("<id name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)", "<item type=\"id\" name=\"$1\"/>");
        x = x.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
        // styles: items naming framework attributes that API 29 lacks
        x = replaceAll(x, Pattern.compile("(?s)<item name=\"android:(\\w+)\"[^>]*>.*?</item>|<item name=\"android:(\\w+)\"[^>]*/>"),
                m -> known(m.group(1) != null ? m.group(1) : m.group(2)) ? m.group() : "");
        // styleables: framework attrs without format, once each, newer ones dropped and remembered
        Matcher s = Pattern.compile("(?s)<declare-styleable name=\"([^\"]+)\"[^>]*>(.*?)</declare-styleable>").matcher(x);
        StringBuilder sb = new StringBuilder();
        while (s.find()) {
            String styleable = s.group(1);
            // Per styleable: a second <attr> of the same name is removed; app attributes stay as
            // written, known framework ones lose format and children, unknown ones are recorded
            // under the styleable's name and removed.
            Set<String> seen = new HashSet<>();
            String body = replaceAll(s.group(2), Pattern.compile("(?s)<attr\\b[^>]*?\\bname=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)"), m -> {
                String attr = m.group(1);
                if (!seen.add(attr)) return "";
                if (!attr.startsWith("android:")) return m.group();
                String a = attr.substring("android:".length());
                if (!known(a)) {
                    droppedStyleableAttrs.computeIfAbsent(styleable, k -> new TreeSet<>()).add(a);
                    return "";
                }
                return "<attr name=\"" + attr + "\"/>";
            });
            // Only the body is replaced inside the matched element, so the opening tag and its
            // attributes are kept.
            s.appendReplacement(sb, Matcher.quoteReplacement(s.group().replace(s.group(2), body)));
        }
        s.appendTail(sb);
        x = sb.toString();
        // Then any unknown android: attribute left anywhere in the file is dropped.
        return dropNewAttributes(x);
    }

    static String rewriteXml(String x) {
        // References become declarations, so aapt creates an id that a file only refers to.
        x = x.replace("\"@id/", "\"@+id/");
        return dropNewAttributes(x);
    }

    static String dropNewAttributes(String x) {
        return replaceAll(x, ANDROID_ATTR, m -> known(m.group(1)) ? m.group() : "");
    }

    static boolean known(String attr) { return oldFrameworkAttrs.contains(attr); }

    /**
     * Like Matcher.replaceAll with a function, except the result is quoted, so $ and \ in it are
     * kept literally.
     */
    static String replaceAll(String x, Pattern p, java.util.function.Function<Matcher, String> f) {
        Matcher m = p.matcher(x);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(f.apply(m)));
        m.appendTail(sb);
        return sb.toString();
    }

    // ---------------------------------------------------------------- manifest

    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    static final String TOOLS_NS = "http://schemas.android.com/tools";

    /**
     * The app's manifest is the base. From each AAR manifest only uses-permission elements,
     * inserted before application, and application children are taken; a tag and android:name pair
     * already present is never added again. Components named twice get their meta-data merged.
     */
    static void mergeManifests(List<Lib> aars, Path out) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        Path appManifest = base.resolve("src/main/AndroidManifest.xml");
        Document doc = f.newDocumentBuilder().parse(appManifest.toFile());
        Element root = doc.getDocumentElement();
        root.setAttribute("package", appPackage);
        Element app = (Element) root.getElementsByTagName("application").item(0);
        Set<String> have = new HashSet<>();
        // The app's own elements are in the set, including those it marks for removal, so a
        // library copy never replaces or returns one.
        for (Element e : children(root)) have.add(e.getTagName() + "|" + e.getAttributeNS(ANDROID_NS, "name"));
        for (Element e : children(app)) have.add(e.getTagName() + "|" + e.getAttributeNS(ANDROID_NS, "name"));
        for (Lib l : aars) {
            Path m = aarDir(l).resolve("AndroidManifest.xml");
            if (!Files.exists(m)) continue;
            Document lib = f.newDocumentBuilder().parse(m.toFile());
            for (Element e : children(lib.getDocumentElement())) {
                if (e.getTagName().equals("uses-permission") && have.add("uses-permission|" + e.getAttributeNS(ANDROID_NS, "name"))) {
                    root.insertBefore(doc.importNode(e, true), app);
                }
                if (!e.getTagName().equals("application")) continue;
                for (Element c : children(e)) {
                    if (have.add(c.getTagName() + "|" + c.getAttributeNS(ANDROID_NS, "name"))) {
                        app.appendChild(doc.importNode(c, true));
                    } else {
                        mergeMetaData(doc, app, c);
                    }
                }
            }
        }
        // Must come before cleanAttributes, which strips the tools:node attribute this looks for.
        removeMarked(root);
        cleanAttributes(root);
        Files.createDirectories(out.getParent());
        var t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.INDENT, "yes");
        StringWriter w = new StringWriter();
        t.transform(new DOMSource(doc), new StreamResult(w));
        // Placeholders are replaced in the serialized text, so every attribute and text node is
        // covered.
        Files.writeString(out, w.toString().replace("${applicationId}", appPackage));
    }

    /**
     * Components named twice (androidx.startup's InitializationProvider, Firebase's ComponentDiscoveryService, whose
     * meta-data name each library's component registrar): their meta-data united.
     */
    static void mergeMetaData(Document doc, Element app, Element provider) {
        // Finds the app's element with the same tag and android:name; names already used by any of
        // its children are not added again.
        for (Element mine : children(app)) {
            if (!mine.getTagName().equals(provider.getTagName()) || !mine.getAttributeNS(ANDROID_NS, "name").equals(provider.getAttributeNS(ANDROID_NS, "name"))) continue;
            Set<String> names = new HashSet<>();
            for (Element md : children(mine)) names.add(md.getAttributeNS(ANDROID_NS, "name"));
            for (Element md : children(provider)) {
                if (md.getTagName().equals("meta-data") && names.add(md.getAttributeNS(ANDROID_NS, "name"))) mine.appendChild(doc.importNode(md, true));
            }
        }
    }

    /** Elements that the app's manifest marks tools:node="remove" (and so keeps out of the libraries' merge) leave. */
    static void removeMarked(Element e) {
        // children returns a copy, so removing during the loop skips no sibling; a removed subtree
        // is not visited.
        for (Element c : children(e)) {
            if ("remove".equals(c.getAttributeNS(TOOLS_NS, "node"))) e.removeChild(c);
            else removeMarked(c);
        }
    }

    /**
     * Removes every tools attribute, the xmlns:tools declaration and each android: attribute
     * unknown to the framework APK, throughout the tree.
     */
    static void cleanAttributes(Element e) {
        NamedNodeMap attrs = e.getAttributes();
        // Walks backwards because removing from the live attribute map shifts the later indices.
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) attrs.item(i);
            if (TOOLS_NS.equals(a.getNamespaceURI()) || "xmlns:tools".equals(a.getName())
                    || ANDROID_NS.equals(a.getNamespaceURI()) && !known(a.getLocalName())) {
                e.removeAttributeNode(a);
            }
        }
        for (Element c : children(e)) cleanAttributes(c);
    }

    /**
     * Direct element children only, text and comments skipped, copied into a list that stays valid
     * while the tree changes.
     */
    static List<Element> children(Element e) {
        List<Element> out = new ArrayList<>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) out.add((Element) n);
        }
        return out;
    }

    // ---------------------------------------------------------------- R

    /** Puts the framework attrs that aapt had to drop back into R.styleable, with their real ids. */
    static String restoreStyleableAttrs(String r) throws Exception {
        // Framework ids come from android.R$attr in the android-all jar listed in libraries.txt,
        // loaded with no parent loader so the build's own classes can't answer. For two names with
        // one id, the first field seen keeps the name.
        if (droppedStyleableAttrs.isEmpty()) return r;
        Path androidAll = null;
        for (String line : Files.readAllLines(target.resolve("libraries.txt"))) {
            Matcher m = Pattern.compile("org\\.robolectric:android-all:jar:[^:]+:provided:(\\S+)").matcher(line);
            if (m.find()) androidAll = Paths.get(m.group(1));
        }
        Map<Integer, String> frameworkNames = new HashMap<>();
        Map<String, Integer> frameworkIds = new HashMap<>();
        try (URLClassLoader cl = new URLClassLoader(new URL[]{androidAll.toUri().toURL()}, null)) {
            for (var field : cl.loadClass("android.R$attr").getFields()) {
                int id = field.getInt(null);
                frameworkNames.putIfAbsent(id, field.getName());
                frameworkIds.put(field.getName(), id);
            }
        }
        // Id to name of the app's attributes, read from R.attr, for naming the index constants.
        Map<Integer, String> appAttrNames = new HashMap<>();
        Matcher attrClass = Pattern.compile("(?s)public static final class attr \\{(.*?)\n    }").matcher(r);
        if (attrClass.find()) {
            Matcher m = Pattern.compile("public static final int (\\w+)\\s*=\\s*(0x[0-9a-f]+);").matcher(attrClass.group(1));
            while (m.find()) appAttrNames.put(Integer.decode(m.group(2)), m.group(1));
        }
        for (Map.Entry<String, Set<String>> e : droppedStyleableAttrs.entrySet()) {
            // Looked up in R.java with dots written as underscores.
            String styleable = e.getKey().replace('.', '_');
            Matcher array = Pattern.compile("public static final int\\[\\] " + Pattern.quote(styleable) + "\\s*=\\s*\\{([^}]*)\\};").matcher(r);
            if (!array.find()) continue;
            List<Integer> ids = new ArrayList<>();
            for (String id : array.group(1).split(",")) if (!id.isBlank()) ids.add(Integer.decode(id.trim()));
            for (String a : e.getValue()) {
                Integer id = frameworkIds.get(a);
                if (id != null && !ids.contains(id)) ids.add(id);
            }
            // Ids are sorted as unsigned, so framework ids (0x01...) come before app ids
            // (0x7f...): {0x7f040001, 0x0101000e} becomes {0x0101000e, 0x7f040001}.
            ids.sort(Comparator.comparingLong(i -> i & 0xffffffffL));
            List<String> names = new ArrayList<>();
            // Ids whose top byte is 1 get the android_ prefix, so an index constant reads like
            // MyView_android_x, and the index is its place in the sorted array.
            for (int id : ids) names.add((id >>> 24) == 1 ? "android_" + frameworkNames.get(id) : appAttrNames.get(id));
            String newArray = "public static final int[] " + styleable + " = {\n            "
                    + ids.stream().map(i -> String.format("0x%08x", i)).collect(Collectors.joining(", ")) + "\n        };";
            StringBuilder consts = new StringBuilder();
            for (int i = 0; i < names.size(); i++) {
                String c = styleable + "_" + names.get(i);
                // The old index constants go before the new ones are written; the array is then
                // found again, because the removals moved it.
                r = r.replaceAll("\\s*public static final int " + Pattern.quote(c) + "\\s*=\\s*\\d+;", "");
                consts.append("\n        public static final int ").append(c).append(" = ").append(i).append(";");
            }
            array = Pattern.compile("public static final int\\[\\] " + Pattern.quote(styleable) + "\\s*=\\s*\\{([^}]*)\\};").matcher(r);
            array.find();
            r = r.substring(0, array.start()) + newArray + consts + r.substring(array.end());
        }
        return r;
    }

    /**
     * Nested kinds are read from the non-final classes of the rewritten app R. Each AAR with a
     * manifest and a non-empty R.txt whose package differs from the app's gets an R whose nested
     * classes extend the app's, so pkg.R.string.x reaches the app's constant by inheritance. The
     * TreeSet writes a package shared by several AARs once.
     */
    static void writeLibraryRs(List<Lib> aars, String appR, Path gen) throws IOException {
        List<String> kinds = new ArrayList<>();
        Matcher m = Pattern.compile("public static class (\\w+) \\{").matcher(appR);
        while (m.find()) kinds.add(m.group(1));
        Set<String> packages = new TreeSet<>();
        for (Lib l : aars) {
            Path manifest = aarDir(l).resolve("AndroidManifest.xml");
            if (!Files.exists(manifest) || !Files.exists(aarDir(l).resolve("R.txt")) || Files.size(aarDir(l).resolve("R.txt")) == 0) continue;
            Matcher p = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
            if (p.find() && !p.group(1).equals(appPackage)) packages.add(p.group(1));
        }
        for (String pkg : packages) {
            StringBuilder sb = new StringBuilder("package " + pkg + ";\n\n/** Resources of this library, in the app's R (tools/AndroidBuild.java). */\npublic final class R {\n");
            for (String k : kinds) sb.append("    public static class ").append(k).append(" extends ").append(appPackage).append(".R.").append(k).append(" {}\n");
            sb.append("}\n");
            Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb.toString());
        }
    }

    /**
     * Deepest paths first, so each directory is empty when it is deleted.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }
}
