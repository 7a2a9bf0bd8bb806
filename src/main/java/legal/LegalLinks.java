/*
 * Exposes the base webview activity's default privacy and terms URLs as constants.
 */
package legal;

import stark.common.basic.base.BaseWebviewActivity;

public class LegalLinks {
    public static final String privacyUrl = BaseWebviewActivity.DEF_PRIVACY;
    public static final String termsUrl = BaseWebviewActivity.DEF_TERMS;
}
