/*
 * A set stored as ConcurrentHashMap keys, each mapped to the shared PRESENT marker, so every
 * operation maps onto one thread-safe map call.
 */
package app.util.collections;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 一个可以用于并发的集合
 *
 * @param <E> 元素类型
 */
public final class ConcurrentSet<E> extends AbstractSet<E> {
    public static final Object PRESENT = new Object();
    public final ConcurrentHashMap<E, Object> map = new ConcurrentHashMap<E, Object>();

    /**
     * 添加元素E
     *
     * @param e 传递的元素E
     * @return 元素原先不存在时返回true
     */
    @Override
    public boolean add(E e) {
        // put returns null only for a new key, so adding a duplicate returns false; a null element
        // makes ConcurrentHashMap throw NullPointerException.
        return map.put(e, PRESENT) == null;
    }

    /**
     * 清除集合中所有的元素
     */
    @Override
    public void clear() {
        map.clear();
    }


    @Override
    public boolean contains(Object o) {
        return map.containsKey(o);
    }

    /**
     * 判断集合是否为空
     *
     * @return true or false
     */
    @Override
    public boolean isEmpty() {
        return map.isEmpty();
    }

    /**
     * 集合的迭代器
     *
     * @return 迭代器
     */
    @Override
    public Iterator<E> iterator() {
        // The key-set iterator is weakly consistent, so concurrent changes do not throw
        // ConcurrentModificationException.
        return map.keySet().iterator();
    }

    @Override
    public boolean remove(Object o) {
        // Every stored value is PRESENT, so this returns true only when o was in the set.
        return map.remove(o) == PRESENT;
    }

    @Override
    public int size() {
        return map.size();
    }
}
