import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven in generate-sources (JDK only, no Android tools but Debian's aapt):
 * unpacks each AAR that dependency:copy-dependencies put in target/aars (classes.jar and libs/*.jar
 * into target/classes, res/ into target/aar/NAME/res with the three rewrites aapt v1 needs), then runs
 * aapt over src/main/res and every library's res, writing R for the app and for each library package
 * with resources, and target/resources.ap_ for Robolectric.
 *
 * Usage: java build/AndroidResources.java BASEDIR FRAMEWORK_RES_APK
 */
public class AndroidResources {
    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]);
        Path target = base.resolve("target");
        Path classes = target.resolve("classes");
        Path unpacked = target.resolve("aar");
        Files.createDirectories(classes);
        List<String> resDirs = new ArrayList<>();
        Set<String> packages = new TreeSet<>();
        List<Path> aars;
        try (Stream<Path> s = Files.list(target.resolve("aars"))) {
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = unpacked.resolve(name);
            unzip(aar, dir, null);
            Path jar = dir.resolve("classes.jar");
            if (Files.exists(jar)) unzip(jar, classes, ".class");
            Path libs = dir.resolve("libs");
            if (Files.isDirectory(libs)) {
                try (Stream<Path> s = Files.list(libs)) {
                    for (Path lib : s.collect(Collectors.toList())) unzip(lib, classes, ".class");
                }
            }
            Path res = dir.resolve("res");
            if (Files.isDirectory(res) && hasFiles(res)) {
                fixResources(res);
                resDirs.add(res.toString());
                String manifest = Files.readString(dir.resolve("AndroidManifest.xml"));
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
                if (m.find()) packages.add(m.group(1));
            }
        }
        Path gen = target.resolve("generated-sources/r");
        if (Files.isDirectory(gen)) {
            try (Stream<Path> s = Files.walk(gen)) {
                s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            }
        }
        Files.createDirectories(gen);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", args[1], "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(),
                "-S", base.resolve("src/main/res").toString()));
        for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
        if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    }

    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            return s.anyMatch(Files::isRegularFile);
        }
    }

    static void unzip(Path zip, Path to, String onlySuffix) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || (onlySuffix != null && !e.getName().endsWith(onlySuffix))) continue;
                if (e.getName().startsWith("META-INF/versions/")) continue;
                Path out = to.resolve(e.getName()).normalize();
                if (!out.startsWith(to)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** The rewrites aapt v1 needs on library resources compiled for aapt2. */
    static void fixResources(Path res) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        for (Path f : files) {
            String text = Files.readString(f);
            String fixed = text;
            String folder = f.getParent().getFileName().toString();
            if (folder.startsWith("values")) {
                fixed = fixed.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                // a format on a framework attr redeclares it (constraintlayout's android:translationX)
                fixed = fixed.replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:");
            } else if (folder.startsWith("layout")) {
                fixed = fixed.replace("\"@id/", "\"@+id/");
            }
            if (!fixed.equals(text)) Files.writeString(f, fixed);
        }
    }

}
