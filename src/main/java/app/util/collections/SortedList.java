/*
 * An ArrayList kept in ascending compareTo order. add places each element at an index found by
 * binary search. Positional inserts, bulk adds and set throw UnsupportedOperationException, so
 * callers cannot break the order. Most methods synchronize on the list, so in add the size read,
 * the search and the insert happen under one lock.
 */
package app.util.collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.function.Predicate;

public final class SortedList<T extends Comparable<? super T>> extends ArrayList<T> {

    //不对null值做特殊处理
    @Override
    public synchronized boolean add(T obj) {
        T t = (T) (Comparable) obj;
        try {
            // An empty list needs no comparison, so even null is appended here.
            if (isEmpty()) {
                return super.add(t);
            } else {
                // The search covers the whole list; inside the lock the list cannot change between
                // the search and the insert.
                int index = findInsertIndex(t, 0, size() - 1);
                // The search always yields 0..size(); the guard returns false instead of letting
                // ArrayList throw.
                if (index >= 0 && index <= size()) {
                    super.add(index, t);
                    return true;
                } else {
                    return false;
                }
            }
        } catch (Throwable e) {
            // For example, a null added to a non-empty list throws NullPointerException in
            // compareTo, which ends up here and yields false.
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 使用二分法查找t的相应插入索引
     *
     * @return 应该插入的索引
     */
    public int findInsertIndex(T t, int begin, int end) {
        if (size() == 0) {
            return 0;
        } else if (t.compareTo(get(begin)) == 0) {
            return begin + 1;
        } else if (t.compareTo(get(begin)) < 0) {
            return begin;
        } else if (t.compareTo(get(end)) >= 0) {
            return end + 1;
        } else {
            if (begin < end) {
                // Trace for 4 into [1, 3, 5]: the range is 0..2, the middle 3 is smaller, so the
                // search recurses on 2..2, where 4 < 5 returns 2, giving [1, 3, 4, 5].
                int index = (begin + end) / 2;
                if (t.compareTo(get(index)) > 0) {
                    return findInsertIndex(t, index + 1, end);
                } else if (t.compareTo(get(index)) < 0) {
                    return findInsertIndex(t, begin, index - 1);
                } else {
                    return index + 1;
                }
            } else if (t.compareTo(get(begin)) < 0) {
                return begin;
            } else {
                return begin + 1;
            }
        }
    }

    // 不支持此方法
    @Override
    public void add(int index, T object) {

        throw new UnsupportedOperationException("add(int index, T element)方法");
    }

    @Override
    public synchronized T remove(int index) {
        // An out-of-range index returns null instead of ArrayList's IndexOutOfBoundsException.
        if (index < 0 || index >= size()) {
            return null;
        }
        return (T) super.remove(index);
    }

    @Override
    public boolean addAll(int index, Collection object) {

        throw new UnsupportedOperationException("不支持addAll()方法");
    }

    @Override
    public boolean addAll(Collection object) {

        throw new UnsupportedOperationException("不支持addAll()方法");
    }

    @Override
    public synchronized void clear() {
        super.clear();
    }

    @Override
    public synchronized boolean remove(Object object) {

        return super.remove(object);
    }

    @Override
    public synchronized boolean removeAll(Collection object) {
        return super.removeAll(object);
    }

    @Override
    public synchronized boolean removeIf(Predicate filter) {
        return super.removeIf(filter);
    }

    @Override
    public synchronized void removeRange(int fromIndex, int toIndex) {
        super.removeRange(fromIndex, toIndex);
    }

    @Override
    public synchronized String toString() {
        StringBuilder builder = new StringBuilder("XhsSortedList: [ ");
        int size = size();
        Iterator<T> iterator = iterator();
        int index = 0;
        while (iterator.hasNext()) {
            builder.append(iterator.next().toString());
            // The separator goes only between elements, so two elements print as "[ 1, 2 ]" after
            // the prefix, followed by a newline.
            if (index < size - 1) {
                builder.append(", ");
            }
            index++;
        }
        return builder.append(" ]\n")
                .toString();
    }

    @Override
    public Object clone() {
        synchronized (this) {
            return super.clone();
        }
    }

    @Override
    public synchronized T get(int index) {
        return (T) super.get(index);
    }

    @Override
    public synchronized int size() {
        return super.size();
    }

    @Override
    public T set(int index, T element) {
        synchronized (this) {
            throw new UnsupportedOperationException("不支持set(int index, T element)方法");
        }
    }
}
