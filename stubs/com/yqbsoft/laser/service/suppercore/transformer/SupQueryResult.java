package com.yqbsoft.laser.service.suppercore.transformer;

import java.util.List;

/**
 * Stand-in for the platform library's page answer (outside code): the rows of one query page.
 * Written from the controllers' calls only; getList and getRows give the same rows.
 */
public class SupQueryResult<T> {

    private List<T> list;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public List<T> getRows() {
        return list;
    }
}
