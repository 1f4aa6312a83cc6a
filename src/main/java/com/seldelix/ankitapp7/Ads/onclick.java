/*
 * A callback with no arguments; ChatRoomAdapter calls it on each room tap, before it opens the
 * chat list.
 */
package com.seldelix.ankitapp7.Ads;

public interface onclick {
    void btnclick();
}
