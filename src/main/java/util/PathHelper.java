package util;

public class PathHelper {

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /** The builder's text followed by name and extension. */
    public static String buildPath(StringBuilder builder, String name, String extension) {
        return builder.append(name).append(extension).toString();
    }
}
