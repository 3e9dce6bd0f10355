/*
 * The build's Android resource step, run by Maven (maven-antrun-plugin) through the JDK's
 * single-file launcher. Plain Maven has no Android plugin, so this tool does what the Android
 * Gradle plugin would do for this project:
 *  - unzips each AAR's classes.jar and libs/*.jar into the class output folder;
 *  - gathers the AARs' res/ and assets/ and the app's own, and rewrites what Debian's aapt (v1)
 *    cannot read in resources written for aapt2;
 *  - runs aapt against the framework given, into a resource APK and the app's R.java;
 *  - writes each library package's R.java from the R.txt in its AAR, with the ids aapt gave.
 * Arguments are key=value: aars, classes, and for the resource part manifest, appRes, assets,
 * framework, work, gen, apk, package, extraPackages (comma separated, optional).
 * It does nothing when its inputs are unchanged since the last run (a stamp file).
 */

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Runs as one static pass: main fills ARGS, every later step reads its paths from there, and work
 * is done only when the digest of the inputs differs from the stamp. Within a run the class jars
 * are unzipped first, then the resource step copies and rewrites resources, calls aapt and turns
 * aapt's symbol table into the R classes; the stamp is written last.
 */
public class AndroidRes {

    /**
     * Each "key=value" argument is split at its first '=', so a value may itself hold '=' ("a=b=c"
     * gives key a, value "b=c"); a repeated key keeps the last value.
     */
    private static final Map<String, String> ARGS = new HashMap<>();

    public static void main(String[] args) throws Exception {
        for (String arg : args) {
            // An argument without '=' gives -1 here, and substring(0, -1) then throws
            // StringIndexOutOfBoundsException before any work is done.
            int eq = arg.indexOf('=');
            ARGS.put(arg.substring(0, eq), arg.substring(eq + 1));
        }
        Path aars = Paths.get(ARGS.get("aars"));
        Path classes = Paths.get(ARGS.get("classes"));
        // The presence of "work" alone selects resource mode; without it, manifest, appRes, assets
        // and the other resource keys are never read.
        boolean resources = ARGS.containsKey("work");
        Path stampDir = resources ? Paths.get(ARGS.get("work")) : classes;
        // The two modes keep differently named stamps, in work for resource mode and in the class
        // folder otherwise, so emptying the class folder in class-only mode also removes its stamp
        // and forces a fresh unzip.
        Path stamp = stampDir.resolve(resources ? "stamp" : "aar-classes.stamp");
        String digest = digest(aars, resources);
        // Skips only when the stamp holds exactly this digest and, in resource mode, the APK still
        // exists; a deleted APK forces a full rerun even with unchanged inputs.
        if (Files.exists(stamp) && Files.readString(stamp).equals(digest)
                && (!resources || Files.exists(Paths.get(ARGS.get("apk"))))) {
            System.out.println("AndroidRes: inputs unchanged");
            return;
        }
        Files.createDirectories(classes);
        List<Path> aarFiles = list(aars, ".aar");
        // AARs come in sorted file-name order, so when two jars hold the same class path the one
        // unzipped last overwrites the other.
        for (Path aar : aarFiles) {
            unzipClasses(aar, classes);
        }
        if (resources) {
            buildResources(aarFiles);
        }
        // The stamp is written only after every step returned; any exception, such as aapt
        // failing, leaves the old stamp so the next run tries again.
        Files.createDirectories(stampDir);
        Files.writeString(stamp, digest);
    }

    /**
     * Lists only direct children whose path ends in the suffix, sorted so the digest and the AAR
     * order stay the same from run to run; a missing folder gives an empty list rather than an
     * error.
     */
    private static List<Path> list(Path dir, String suffix) throws IOException {
        if (!Files.isDirectory(dir)) {
            return new ArrayList<>();
        }
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(suffix)).sorted().collect(Collectors.toList());
        }
    }

    /**
     * Hashes the path and full bytes of each input in a fixed order, so renaming, adding, removing
     * or editing any AAR (and, in resource mode, any file under the manifest, appRes or assets
     * paths) changes the result.
     */
    private static String digest(Path aars, boolean resources) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        List<Path> inputs = new ArrayList<>(list(aars, ".aar"));
        if (resources) {
            for (String key : new String[] {"manifest", "appRes", "assets"}) {
                Path p = Paths.get(ARGS.get(key));
                if (Files.exists(p)) {
                    // Walking a plain file yields just that file, so the manifest path is handled
                    // the same way as the two folders; a path that does not exist is left out.
                    try (Stream<Path> s = Files.walk(p)) {
                        s.filter(Files::isRegularFile).sorted().forEach(inputs::add);
                    }
                }
            }
            // Every argument is hashed too, via the sorted map's toString such as "{aars=...,
            // apk=...}", so changing the package, the framework or any output path also forces a
            // rerun; String.join of a single string returns it unchanged.
            md.update(String.join(" ", new TreeMap<>(ARGS).toString()).getBytes(StandardCharsets.UTF_8));
        }
        for (Path p : inputs) {
            md.update(p.toString().getBytes(StandardCharsets.UTF_8));
            md.update(Files.readAllBytes(p));
        }
        // SHA-256 gives 32 bytes, so the stamp holds 64 lowercase hex characters.
        return HexFormat.of().formatHex(md.digest());
    }

    /** Unzips classes.jar and libs/*.jar of one AAR into the class folder. */
    private static void unzipClasses(Path aar, Path classes) throws IOException {
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                // Takes the root classes.jar and every jar whose entry name starts with "libs/",
                // including ones in subfolders below it.
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (ZipInputStream in = new ZipInputStream(zip.getInputStream(e))) {
                        ZipEntry inner;
                        while ((inner = in.getNextEntry()) != null) {
                            String name = inner.getName();
                            // Directory entries are skipped because parent folders are created on
                            // demand; manifests, signature files and module-info are left out so
                            // jars merged into one folder leave no per-jar metadata in it.
                            if (inner.isDirectory() || name.equals("META-INF/MANIFEST.MF")
                                    || name.endsWith(".SF") || name.endsWith(".RSA") || name.endsWith(".DSA")
                                    || name.equals("module-info.class")) {
                                continue;
                            }
                            // An inner name such as "../x.class" normalizes to a path outside the
                            // class folder and is skipped instead of written.
                            Path out = classes.resolve(name).normalize();
                            if (!out.startsWith(classes)) {
                                continue;
                            }
                            Files.createDirectories(out.getParent());
                            // Files.copy reads only the current inner entry from the
                            // ZipInputStream, and REPLACE_EXISTING lets a later jar overwrite a
                            // class of the same name.
                            Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the whole resource tree under work each run: copies app and AAR resources, rewrites
     * them, adds a compat values folder when needed, runs aapt, then patches and writes the R
     * classes. The order matters: macros must be collected from every folder before any rewrite
     * removes their definitions, and the R classes can only be written from the R.txt that aapt
     * emits.
     */
    private static void buildResources(List<Path> aarFiles) throws Exception {
        Path work = Paths.get(ARGS.get("work"));
        Path gen = Paths.get(ARGS.get("gen"));
        Path resRoot = work.resolve("res");
        Path assets = work.resolve("assets");
        Path rtxt = work.resolve("rtxt");
        // Earlier outputs are removed first so resources, assets or R classes dropped from the
        // inputs do not linger; anything else kept in gen is lost too.
        deleteTree(resRoot);
        deleteTree(assets);
        deleteTree(rtxt);
        deleteTree(gen);
        Files.createDirectories(assets);
        Files.createDirectories(rtxt);
        Files.createDirectories(gen);

        List<Path> resDirs = new ArrayList<>();
        Path appRes = Paths.get(ARGS.get("appRes"));
        Path app0 = resRoot.resolve("app0");
        if (Files.isDirectory(appRes)) {
            // Only the app's own values are checked for duplicate names; AAR resources are copied
            // without that check.
            checkNamesStandOnce(appRes);
            // The app resources are copied into work/res/app0, so the later rewrite edits copies
            // and never the sources.
            copyTree(appRes, app0);
            resDirs.add(app0);
        }
        Path appAssets = Paths.get(ARGS.get("assets"));
        if (Files.isDirectory(appAssets)) {
            // App assets are copied before any AAR's, and an AAR asset is taken only when no file
            // of that path exists yet, so the app wins over libraries and an AAR earlier in
            // file-name order wins over a later one.
            copyTree(appAssets, assets);
        }
        // package name -> R.txt files of the AARs in that package
        Map<String, List<Path>> libR = new TreeMap<>();
        for (Path aar : aarFiles) {
            // Stripping ".aar" from the file name gives each AAR its own lib folder and R.txt
            // copy; two files in one folder cannot share that name.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path libRes = resRoot.resolve("lib").resolve(name);
            String pkg = null;
            boolean hasRes = false;
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) {
                        continue;
                    }
                    Path out = null;
                    // Entries under res/ go to lib/<name>/ with the "res/" prefix cut; hasRes is
                    // set only when at least one of them lands inside that folder, so an AAR
                    // without resources adds no -S folder.
                    if (n.startsWith("res/")) {
                        out = libRes.resolve(n.substring(4)).normalize();
                        if (!out.startsWith(libRes.normalize())) {
                            continue;
                        }
                        hasRes = true;
                    } else if (n.startsWith("assets/") && !Files.exists(assets.resolve(n.substring(7)))) {
                        out = assets.resolve(n.substring(7)).normalize();
                        if (!out.startsWith(assets.normalize())) {
                            continue;
                        }
                    } else if (n.equals("R.txt")) {
                        out = rtxt.resolve(name + ".txt");
                    } else if (n.equals("AndroidManifest.xml")) {
                        // The package is read with a regex from the manifest text, taking the
                        // first package="..." it finds; with no match pkg stays null and this
                        // AAR's R.txt is ignored.
                        String text = new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                        Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(text);
                        if (m.find()) {
                            pkg = m.group(1);
                        }
                    }
                    if (out != null) {
                        Files.createDirectories(out.getParent());
                        try (InputStream in = zip.getInputStream(e)) {
                            Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
            if (hasRes) {
                resDirs.add(libRes);
            }
            Path r = rtxt.resolve(name + ".txt");
            // An empty R.txt is skipped; AARs that share a package go into one list and so end up
            // in a single R.java.
            if (pkg != null && Files.exists(r) && Files.size(r) > 0) {
                libR.computeIfAbsent(pkg, k -> new ArrayList<>()).add(r);
            }
        }
        // Macros are gathered from all folders before any rewrite, because the rewrite deletes the
        // definitions and a reference in one folder may name a macro defined in another; with the
        // same name twice, the folder later in resDirs wins.
        Map<String, String> macros = new HashMap<>();
        for (Path dir : resDirs) {
            collectMacros(dir, macros);
        }
        // newerAttrs fills across all folders, so an attribute unknown to the framework gets one
        // compat declaration even if several libraries declare it.
        Set<String> frameworkAttrs = frameworkAttrs(ARGS.get("framework"));
        Set<String> newerAttrs = new TreeSet<>();
        for (Path dir : resDirs) {
            rewrite(dir, macros, frameworkAttrs, newerAttrs);
        }
        if (!newerAttrs.isEmpty()) {
            // Attributes of newer platforms than the framework linked against: each styleable that
            // lists one keeps a local attribute in its place, under the same R field name.
            Path compat = resRoot.resolve("compat").resolve("values");
            // Each collected name becomes a local attr declared with every common format; for
            // example a styleable entry android:someAttr unknown to the framework becomes the
            // local attr android_someAttr. The compat folder itself, not its values subfolder, is
            // passed to aapt as a resource root.
            Files.createDirectories(compat);
            StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
            for (String attr : newerAttrs) {
                sb.append("    <attr name=\"android_").append(attr)
                        .append("\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n");
            }
            Files.writeString(compat.resolve("attrs.xml"), sb.append("</resources>\n").toString());
            resDirs.add(compat.getParent());
        }

        String pkg = ARGS.get("package");
        Path manifest = Paths.get(ARGS.get("manifest"));
        // -m with -J writes R.java under the package's folder tree in gen, and
        // --output-text-symbols writes work/R.txt, from which the R classes are built.
        // --auto-add-overlay lets later -S folders add resources the first lacks; aapt takes the
        // first match from left to right, so the app's own app0 outranks the libraries and the
        // compat folder comes last.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", ARGS.get("framework"), "-J", gen.toString(),
                "-F", ARGS.get("apk"), "--output-text-symbols", work.toString(), "-A", assets.toString()));
        for (Path dir : resDirs) {
            cmd.add("-S");
            cmd.add(dir.toString());
        }
        String extra = ARGS.getOrDefault("extraPackages", "");
        if (!extra.isEmpty()) {
            cmd.add("--extra-packages");
            // aapt expects the extra packages separated by ':', while this argument uses ','.
            cmd.add(extra.replace(',', ':'));
        }
        // The command is saved before running so the failure message can point at it.
        Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        // inheritIO sends aapt's output to the build log; a non-zero exit throws, which also keeps
        // the stamp from being written.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IllegalStateException("aapt failed, command in " + work.resolve("aapt-command.txt"));
        }

        // ids maps each "type name" from aapt's R.txt to "javaType value", the lookup used both
        // for the navigation class and for the library R classes.
        Map<String, String> ids = readSymbols(work.resolve("R.txt"));
        List<String> appPackages = new ArrayList<>();
        appPackages.add(pkg);
        if (!extra.isEmpty()) {
            appPackages.addAll(Arrays.asList(extra.split(",")));
        }
        // aapt wrote an R.java for the main package and for each extra package, and each gets the
        // navigation class appended.
        for (String app : appPackages) {
            addNavigationClass(gen.resolve(app.replace('.', '/')).resolve("R.java"), ids);
        }
        List<String> missing = new ArrayList<>();
        for (Map.Entry<String, List<Path>> e : libR.entrySet()) {
            // Packages aapt already wrote an R.java for are skipped so a library R does not
            // overwrite it.
            if (appPackages.contains(e.getKey())) {
                continue;
            }
            writeLibraryR(e.getKey(), e.getValue(), ids, gen, missing);
        }
        // Each symbol a library's R.txt names but aapt did not produce is listed as "package type
        // name"; the file is written even when empty.
        Files.write(work.resolve("missing-symbols.txt"), missing);
    }

    private static void collectMacros(Path dir, Map<String, String> macros) throws IOException {
        Pattern macro = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>");
        for (Path f : xmlFiles(dir)) {
            if (!f.getParent().getFileName().toString().startsWith("values")) {
                continue;
            }
            Matcher m = macro.matcher(Files.readString(f));
            while (m.find()) {
                macros.put(m.group(1), m.group(2).trim());
            }
        }
    }

    /** Rewrites aapt2-only resource forms into ones that aapt v1 accepts. */
    /** The attribute names that the framework resource APK defines. */
    private static Set<String> frameworkAttrs(String framework) throws Exception {
        // Each dump line of the form "spec resource 0x... android:attr/theme:" adds "theme";
        // stderr is merged into the same stream.
        Process p = new ProcessBuilder("aapt", "dump", "resources", framework).redirectErrorStream(true).start();
        // The output is read to the end before waitFor, so a large dump cannot fill the pipe and
        // stall aapt.
        String dump = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        p.waitFor();
        Set<String> attrs = new HashSet<>();
        Matcher m = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/([A-Za-z0-9_]+):").matcher(dump);
        while (m.find()) {
            attrs.add(m.group(1));
        }
        return attrs;
    }

    /**
     * For each match, keeps the matched text when group 1 is a known attribute; otherwise records
     * group 1 in newer and puts in the replacement with "$1" swapped for that name.
     * quoteReplacement makes '$' and '\' in the result literal so the regex engine does not read
     * them as group references. Callers that only want removal pass an empty replacement and a
     * throwaway set, so only attr declarations feed the compat folder.
     */
    private static String replaceNewer(String text, Pattern pattern, Set<String> known, Set<String> newer,
            String replacement) {
        Matcher m = pattern.matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            if (known.contains(m.group(1))) {
                m.appendReplacement(sb, Matcher.quoteReplacement(m.group()));
            } else {
                newer.add(m.group(1));
                m.appendReplacement(sb, Matcher.quoteReplacement(replacement.replace("$1", m.group(1))));
            }
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * Edits one copied resource folder in place: navigation folders become xml folders, then every
     * XML file is rewritten, with values files and all other files getting different rules, and
     * macro references are resolved in both. A missing folder is left alone.
     */
    private static void rewrite(Path dir, Map<String, String> macros, Set<String> frameworkAttrs,
            Set<String> newerAttrs) throws IOException {
        if (!Files.isDirectory(dir)) {
            return;
        }
        List<Path> navDirs;
        try (Stream<Path> s = Files.list(dir)) {
            navDirs = s.filter(p -> p.getFileName().toString().startsWith("navigation")).collect(Collectors.toList());
        }
        // navDirs is collected in full before the loop, so moving folders does not disturb the
        // listing; "navigation-v21" becomes "xml-v21", and files already in an xml folder of that
        // name are merged, same names overwritten.
        for (Path nav : navDirs) {
            Path xml = dir.resolve(nav.getFileName().toString().replaceFirst("^navigation", "xml"));
            copyTree(nav, xml);
            deleteTree(nav);
        }
        Pattern macroRef = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
        for (Path f : xmlFiles(dir)) {
            String text = Files.readString(f);
            String orig = text;
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            // References follow the folder move, so navigation graphs compile as xml resources and
            // their ids show up under "xml" in R.txt, which the navigation class and the library R
            // lookups rely on.
            text = text.replace("@navigation/", "@xml/");
            if (values) {
                // Both the self-closing and the empty-bodied <id> form become <item type="id"
                // .../>.
                text = text.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                text = text.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                text = text.replaceAll("<macro\\s+name=\"[^\"]+\"\\s*>[^<]*</macro>", "");
                // With format removed in either attribute order, every android: attr reference has
                // name right after "<attr", the shape the next pattern needs.
                text = text.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
                text = text.replaceAll("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"", "<attr name=\"$1\"");
                // Only self-closing android: attr declarations match, as found in styleables; an
                // unknown one is renamed to the local android_ form and recorded.
                text = replaceNewer(text, Pattern.compile("<attr\\s+name=\"android:([A-Za-z0-9_]+)\"[^>]*/>"),
                        frameworkAttrs, newerAttrs, "<attr name=\"android_$1\"/>");
                // Style items that set an android: attribute unknown to the framework are removed
                // entirely; items whose value holds a tag do not match and are kept.
                text = replaceNewer(text, Pattern.compile("<item\\s+name=\"android:([A-Za-z0-9_]+)\"[^>]*>[^<]*</item>"),
                        frameworkAttrs, new HashSet<>(), "");
                // A percentage dimen becomes a fraction item, for example <dimen
                // name="w">50%</dimen> turns into <item name="w" type="dimen"
                // format="fraction">50%</item>.
                text = text.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([0-9.]+%)</dimen>",
                        "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
            } else {
                // Turns references that start a quoted value into declarations, so an id first
                // used before it is declared is still created; "@id/x" further inside a value is
                // left as is.
                text = text.replace("\"@id/", "\"@+id/");
                // An android:name="..." attribute whose name the framework lacks is removed
                // together with the whitespace before it.
                text = replaceNewer(text, Pattern.compile("\\sandroid:([A-Za-z0-9_]+)=\"[^\"]*\""),
                        frameworkAttrs, new HashSet<>(), "");
            }
            Matcher m = macroRef.matcher(text);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                // A macro with no collected definition keeps its @macro/ reference text unchanged.
                String value = macros.getOrDefault(m.group(1), m.group());
                m.appendReplacement(sb, Matcher.quoteReplacement(value));
            }
            m.appendTail(sb);
            text = sb.toString();
            // Files are written only when some rule changed them.
            if (!text.equals(orig)) {
                Files.writeString(f, text);
            }
        }
    }

    /**
     * Walks the whole tree, including subfolders, returning regular files ending in ".xml"; a
     * missing folder gives an empty list.
     */
    private static List<Path> xmlFiles(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) {
            return new ArrayList<>();
        }
        try (Stream<Path> s = Files.walk(dir)) {
            return s.filter(p -> p.toString().endsWith(".xml") && Files.isRegularFile(p)).collect(Collectors.toList());
        }
    }

    /**
     * aapt (v1) takes the last of two values of one name in one folder without a word, so the
     * app's own values files are checked here: each name of a type stands once in its folder.
     */
    private static void checkNamesStandOnce(Path appRes) throws Exception {
        // Keys are "folder/type/name", so values and values-night may define the same name, but
        // two files in one folder may not.
        Map<String, Path> seen = new HashMap<>();
        List<String> twice = new ArrayList<>();
        for (Path file : xmlFiles(appRes)) {
            String folder = file.getParent().getFileName().toString();
            if (!folder.startsWith("values")) {
                continue;
            }
            // A values file that is not well-formed XML makes parse throw, which stops the build
            // as well.
            org.w3c.dom.NodeList nodes = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(file.toFile()).getDocumentElement().getChildNodes();
            for (int i = 0; i < nodes.getLength(); i++) {
                // Only direct children of the root are checked; public declarations are skipped.
                if (!(nodes.item(i) instanceof org.w3c.dom.Element e) || e.getTagName().equals("public")) {
                    continue;
                }
                // An item takes its type from its type attribute, other elements from their tag;
                // string-array and integer-array both map to array, so a string-array and an
                // integer-array named days in one folder clash as "values/array/days".
                String type = e.getTagName().equals("item") ? e.getAttribute("type") : e.getTagName().replace("string-array", "array").replace("integer-array", "array");
                Path before = seen.put(folder + "/" + type + "/" + e.getAttribute("name"), file);
                if (before != null) {
                    // Every clash is collected with both file names before one exception reports
                    // them all.
                    twice.add(folder + "/" + type + "/" + e.getAttribute("name") + " in " + before.getFileName() + " and " + file.getFileName());
                }
            }
        }
        if (!twice.isEmpty()) {
            throw new IllegalStateException("resource names defined twice: " + twice);
        }
    }

    /** Reads aapt's R.txt: "type name" (and "styleable Name") -> the value text. */
    private static Map<String, String> readSymbols(Path file) throws IOException {
        Map<String, String> ids = new HashMap<>();
        for (String line : Files.readAllLines(file)) {
            // A line "int drawable icon 0x7f020001" becomes key "drawable icon" with value "int
            // 0x7f020001"; the limit of 4 keeps a styleable's "{ 0x..., 0x... }" list whole, and
            // lines with fewer than four fields are dropped.
            String[] parts = line.split(" ", 4);
            if (parts.length == 4) {
                ids.put(parts[1] + " " + parts[2], parts[0] + " " + parts[3]);
            }
        }
        return ids;
    }

    /**
     * Appends a nested navigation class with every xml resource id, sorted, just before the last
     * closing brace of an R.java; a missing file is left alone. substring(4) cuts "xml " from the
     * key and "int " from the value, so "xml nav_graph" with "int 0x7f110000" gives
     * "nav_graph=0x7f110000;". Every xml resource appears, not just former navigation graphs.
     */
    private static void addNavigationClass(Path rJava, Map<String, String> ids) throws IOException {
        if (!Files.exists(rJava)) {
            return;
        }
        StringBuilder nav = new StringBuilder("    public static final class navigation {\n");
        ids.entrySet().stream().filter(e -> e.getKey().startsWith("xml ")).sorted(Map.Entry.comparingByKey())
                .forEach(e -> nav.append("        public static final int ").append(e.getKey().substring(4))
                        .append("=").append(e.getValue().substring(4)).append(";\n"));
        nav.append("    }\n");
        String text = Files.readString(rJava);
        int end = text.lastIndexOf('}');
        Files.writeString(rJava, text.substring(0, end) + nav + "}\n");
    }

    /**
     * Rebuilds one library package's R class from the names in its R.txt files but with the ids
     * aapt assigned in this build, looked up by type and name in ids; names aapt lacks go to
     * missing and get no field.
     */
    private static void writeLibraryR(String pkg, List<Path> rFiles, Map<String, String> ids, Path gen,
            List<String> missing) throws IOException {
        Map<String, Map<String, String>> byType = new TreeMap<>();
        for (Path r : rFiles) {
            for (String line : Files.readAllLines(r)) {
                String[] parts = line.split(" ", 4);
                if (parts.length < 3) {
                    continue;
                }
                // A navigation entry is looked up under xml, where the moved graphs now live, but
                // stays in a class named navigation.
                String type = parts[1].equals("navigation") ? "xml" : parts[1];
                String key = type + " " + parts[2];
                String value = ids.get(key);
                if (value == null) {
                    missing.add(pkg + " " + parts[1] + " " + parts[2]);
                    continue;
                }
                // TreeMaps sort classes and fields, and a name listed in several R.txt files
                // yields one field.
                byType.computeIfAbsent(parts[1], k -> new TreeMap<>()).put(parts[2], value);
            }
        }
        StringBuilder sb = new StringBuilder("/* Written by build-tools/AndroidRes.java from the AAR's R.txt. */\n");
        sb.append("package ").append(pkg).append(";\n\npublic final class R {\n");
        for (Map.Entry<String, Map<String, String>> t : byType.entrySet()) {
            sb.append("    public static final class ").append(t.getKey()).append(" {\n");
            for (Map.Entry<String, String> f : t.getValue().entrySet()) {
                String[] v = f.getValue().split(" ", 2);
                // The type comes from the first word of the value: "int[]" for styleable arrays,
                // int for everything else; the fields are written without final, so they are not
                // compile-time constants.
                String javaType = v[0].equals("int[]") ? "int[]" : "int";
                String value = v[1].trim();
                sb.append("        public static ").append(javaType).append(" ").append(f.getKey()).append(" = ")
                        .append(value).append(";\n");
            }
            sb.append("    }\n");
        }
        sb.append("}\n");
        Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, sb.toString());
    }

    /**
     * The walk includes from itself, whose empty relative path resolves to to; the listing is
     * collected before copying, and existing files are overwritten.
     */
    private static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : s.collect(Collectors.toList())) {
                Path out = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(out);
                } else {
                    Files.createDirectories(out.getParent());
                    Files.copy(p, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    private static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) {
            return;
        }
        try (Stream<Path> s = Files.walk(dir)) {
            // A child path sorts after its parent ("a/b/c" after "a/b"), so reversed order deletes
            // each folder's contents before the folder; a missing folder is a no-op.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) {
                Files.delete(p);
            }
        }
    }
}
