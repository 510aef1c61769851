/*
 * Raw Comparator used by ConversationListFragment.sortRooms. compare casts both arguments to Room,
 * so any other element type throws ClassCastException.
 */
package cn.lantatix.ui.fragment;

import cn.lantatix.entity.Room;

import java.util.Comparator;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;

/**
 * Orders rooms by last modify time, newest first.
 */
@AllArgsConstructor(access = AccessLevel.PACKAGE)
class RoomTimeComparator implements Comparator {

    final ConversationListFragment fragment;

    public int compareRooms(Room r1, Room r2) {
        // The sign of the difference decides the order. Times 9 and 5 give a diff of 4, which
        // returns -1, so the time-9 room sorts ahead; equal times return 0.
        long diff = r1.getLastModifyTime() - r2.getLastModifyTime();
        if (diff > 0) {
            return -1;
        }
        if (diff < 0) {
            return 1;
        }
        return 0;
    }

    /*
        comparator of Object
     */
    @Override
    public int compare(Object o1, Object o2) {
        return compareRooms((Room) o1, (Room) o2);
    }
}
