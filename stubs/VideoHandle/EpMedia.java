// Stand-in for the EpMedia library's media item (not served by any registry): a file to edit.
package VideoHandle;

public class EpMedia {
    final String path;

    public EpMedia(String path) {
        this.path = path;
    }
}
