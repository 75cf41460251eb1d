/*
 * Keeps one MutableLiveData per group id in a SparseArray, made on first use by live(). addGroup
 * and updateGroup publish a group. The item-count methods change an item inside the current group
 * object and republish that same object.
 */
package com.solvotix.lovebirds.support;

import android.util.SparseArray;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * Red-dot counters, grouped by screen: each group is a LiveData that observers see when a count changes.
 */
public final class RedPointManager {
    private static final RedPointManager INSTANCE = new RedPointManager();
    private final SparseArray<MutableLiveData<RedPointGroup>> groups = new SparseArray<>();

    public static RedPointManager getInstance() {
        return INSTANCE;
    }

    /**
     * setValue has to run on the main thread, and it replaces any earlier group stored under the
     * same id.
     */
    public void addGroup(RedPointGroup group) {
        live(group.id).setValue(group);
    }

    /**
     * Drops the LiveData itself. Observers attached earlier stay on the dropped one, and the next
     * call for this id makes a new one.
     */
    public void clearGroup(int groupId) {
        groups.remove(groupId);
    }

    /**
     * Observing before addGroup works, because live() makes the LiveData on first use.
     */
    public void observeGroup(int groupId, LifecycleOwner owner, Observer<RedPointGroup> observer) {
        live(groupId).observe(owner, observer);
    }

    public void removeGroupObserver(int groupId, Observer<RedPointGroup> observer) {
        live(groupId).removeObserver(observer);
    }

    /** Sets an item's count and returns its group (null when the group or item is unknown). */
    public RedPointGroup setItemCount(int groupId, int itemId, int count) {
        RedPointGroup group = live(groupId).getValue();
        if (group == null || group.getItem(itemId) == null) return null;
        // The item is changed in place and the same group object is posted. postValue may be
        // called from any thread and delivers later on the main thread, while this method returns
        // at once.
        group.getItem(itemId).count = count;
        live(groupId).postValue(group);
        return group;
    }

    public RedPointGroup increaseItemCount(int groupId, int itemId) {
        RedPointGroup group = live(groupId).getValue();
        if (group == null || group.getItem(itemId) == null) return null;
        // Example: an item at count 3 is set to 4 through setItemCount.
        return setItemCount(groupId, itemId, group.getItem(itemId).count + 1);
    }

    public void updateGroup(RedPointGroup group) {
        if (group != null) live(group.id).postValue(group);
    }

    /**
     * Makes and stores the LiveData for an id on first use, so every public method sees the same
     * instance for that id.
     */
    private MutableLiveData<RedPointGroup> live(int groupId) {
        MutableLiveData<RedPointGroup> data = groups.get(groupId);
        if (data == null) {
            data = new MutableLiveData<>();
            groups.put(groupId, data);
        }
        return data;
    }

    public static class RedPointGroup {
        final int id;
        final SparseArray<RedPointItem> items = new SparseArray<>();

        public RedPointGroup(int id) {
            this.id = id;
        }

        public void addItem(RedPointItem item) {
            items.put(item.id, item);
        }

        public RedPointItem getItem(int itemId) {
            return items.get(itemId);
        }

        public static class RedPointItem {
            final int id;
            int count;

            public RedPointItem(int id) {
                this.id = id;
            }

            public int getCount() {
                return count;
            }
        }
    }
}
