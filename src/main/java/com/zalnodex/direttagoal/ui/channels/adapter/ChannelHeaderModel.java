/*
 * Channel-list title row; isHeader returns true so the list can tell it from a ChannelRowModel.
 * title starts null.
 */
package com.zalnodex.direttagoal.ui.channels.adapter;

import com.zalnodex.direttagoal.ui.channels.ChannelsFragment;

/**
 * Title row of the channel list.
 */
public class ChannelHeaderModel implements ChannelsFragment.ListItem {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public boolean isHeader() {
        return true;
    }
}
