/*
 * Holds one list entry's display name, url and user agent.
 */
package com.torvavel.dailyodiarasifala.adapter;

public class ChannelItem
{
    public String name;
    public String url;
    public String userAgent;
}
