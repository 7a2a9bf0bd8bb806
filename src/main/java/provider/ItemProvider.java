package provider;

import com.chad.library.adapter.base.provider.BaseItemProvider;

/**
 * Base of the adapters' row providers: each gives its view type, layout and convert(helper, item).
 */
public abstract class ItemProvider extends BaseItemProvider<Object> {
}
