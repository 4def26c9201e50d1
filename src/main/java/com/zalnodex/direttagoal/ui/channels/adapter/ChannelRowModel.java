/*
 * Channel row whose isHeader is false, which sets it apart from ChannelHeaderModel. It holds the
 * Channel it shows, which is null until setCompetitor's counterpart setChannel is called.
 */
package com.zalnodex.direttagoal.ui.channels.adapter;

import com.zalnodex.direttagoal.dtos.dailyV4.Channel;
import com.zalnodex.direttagoal.ui.channels.ChannelsFragment;

/**
 * One channel that broadcasts the match.
 */
public class ChannelRowModel implements ChannelsFragment.ListItem {

    private Channel channel;

    public Channel getChannel() {
        return channel;
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    @Override
    public boolean isHeader() {
        return false;
    }
}
