/*
 * Rewrites class files in place so that names from the old support library become their AndroidX
 * names. main walks each folder given on the command line and passes every .class file's bytes to
 * rewrite, writing back only the results it returns. rewrite parses the constant pool entry by
 * entry, passes each Utf8 string through map, and copies the rest of the file unchanged. The order
 * of MAP's entries affects the result, because map applies them one after another.
 */
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

/**
 * Does Gradle's jetifier step for libraries whose classes still name the old support library
 * (SmartRefreshLayout on Maven Central): rewrites android/support/... class names in the constant
 * pools of the class files under the given folders to their AndroidX names.
 * Run by the build: java tools/Jetify.java DIR...
 */
public class Jetify {
    /**
     * The map keeps insertion order, so a specific class runs before a package prefix that also
     * matches it. For example, android/support/v4/view/ViewPager becomes
     * androidx/viewpager/widget/ViewPager, which no longer contains android/support/v4/view/, so
     * the androidx/core/view/ entry leaves it alone.
     */
    private static final Map<String, String> MAP = new LinkedHashMap<>();

    static {
        MAP.put("android/support/annotation/", "androidx/annotation/");
        MAP.put("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout");
        MAP.put("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout");
        MAP.put("android/support/v4/app/", "androidx/fragment/app/");
        MAP.put("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat");
        MAP.put("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager");
        MAP.put("android/support/v4/view/", "androidx/core/view/");
        MAP.put("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView");
        MAP.put("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView");
    }

    public static void main(String[] args) throws IOException {
        for (String dir : args) {
            // Arguments that are not folders are skipped, and Files.walk also descends into
            // subfolders.
            if (!Files.isDirectory(Path.of(dir))) continue;
            try (Stream<Path> s = Files.walk(Path.of(dir))) {
                for (Path p : (Iterable<Path>) s.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    byte[] in = Files.readAllBytes(p);
                    byte[] out = rewrite(in);
                    if (out != null) Files.write(p, out);
                }
            }
        }
    }

    /** The class file with its Utf8 constants remapped, or null when nothing names the support library. */
    static byte[] rewrite(byte[] classFile) throws IOException {
        DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(classFile));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(classFile.length + 256);
        DataOutputStream out = new DataOutputStream(bytes);
        // The magic number and the minor and major versions are copied as they are. The pool count
        // that follows is one more than the number of entries, because pool indices start at 1.
        out.writeInt(in.readInt());
        out.writeShort(in.readUnsignedShort());
        out.writeShort(in.readUnsignedShort());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        boolean changed = false;
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1: {
                    // readUTF and writeUTF use the same modified UTF-8 with a two-byte length that
                    // the class file uses. Names inside descriptors such as
                    // Landroid/support/v4/view/ViewCompat; are replaced as substrings. A remapped
                    // string longer than 65535 encoded bytes makes writeUTF throw.
                    String s = in.readUTF();
                    String mapped = map(s);
                    changed |= !mapped.equals(s);
                    out.writeUTF(mapped);
                    break;
                }
                case 7: case 8: case 16: case 19: case 20:
                    out.writeShort(in.readUnsignedShort());
                    break;
                case 15:
                    out.writeByte(in.readUnsignedByte());
                    out.writeShort(in.readUnsignedShort());
                    break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18:
                    out.writeInt(in.readInt());
                    break;
                // An eight-byte constant occupies two pool indices, so the loop skips the next
                // one.
                case 5: case 6:
                    out.writeLong(in.readLong());
                    i++;
                    break;
                default:
                    throw new IOException("unknown constant tag " + tag);
            }
        }
        if (!changed) return null;
        // The fields, methods and attributes that follow refer to the pool by index, not by byte
        // offset, so the remaining bytes stay valid to copy unchanged after strings grow.
        in.transferTo(out);
        out.flush();
        return bytes.toByteArray();
    }

    private static String map(String s) {
        if (!s.contains("android/support/")) return s;
        for (Map.Entry<String, String> e : MAP.entrySet()) s = s.replace(e.getKey(), e.getValue());
        return s;
    }
}
