/*
 * Contract for building a TrackProto for the item at a given position.
 */
package com.lorvodex.widgets.adapter;

import androidx.annotation.Keep;

import proto.TrackProto;

public interface IAdapter<T> {

    @Keep
    TrackProto createItem(int position);

}
