// Stand-in replacement for the unserved cn.buding.common library class PersistList.
package cn.buding.common.collection;

import java.util.ArrayList;
import java.util.Collection;

public class PersistList<E> extends ArrayList<E> {
    public PersistList() {
    }

    public PersistList(Collection<? extends E> c) {
        super(c);
    }
}
