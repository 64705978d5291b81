package com.dradabex.pager;

import java.util.AbstractList;

/**
 * The list type of paged database results. A caller's data control subclasses it
 * and gives get and size from its own query; PagedListDataModel counts its rows by size().
 */
public abstract class DBPagerList<T> extends AbstractList<T> {
}
