// Stand-in for the stark basic library's MVP view marker (not served by any registry).
package stark.common.basic.base;

public interface IView {
}
