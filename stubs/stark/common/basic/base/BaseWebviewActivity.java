// Stand-in for the stark basic library's web page screen (not served by any registry): only the
// default policy addresses, which the app reads.
package stark.common.basic.base;

public class BaseWebviewActivity {
    public static final String DEF_PRIVACY = "https://www.example.com/privacy.html";
    public static final String DEF_TERMS = "https://www.example.com/terms.html";
}
