// Stand-in replacement for the unserved cn.buding.common library class Supplier.
package cn.buding.common.util;

public interface Supplier<T> {
    T supply();
}
