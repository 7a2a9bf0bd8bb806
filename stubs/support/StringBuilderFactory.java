// Stand-in for the scan library's string builder helper (not served by any registry).
package support;

public final class StringBuilderFactory {
    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }
}
