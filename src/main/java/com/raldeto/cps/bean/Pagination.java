/*
 * Page request parameters, turned into a small JSON object by getPageInfo.
 */
package com.raldeto.cps.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分页参数：page 从 1 开始，count 为每页条数；以 {"page":..,"count":..} 放入请求的 pagination
 */
public class Pagination {

    /**
     * Public so callers can step through pages in place, for example page++ before loading more,
     * while count stays fixed.
     */
    public int page;
    private int count;

    public Pagination(int page, int count) {
        this.page = page;
        this.count = count;
    }

    /**
     * Example: new Pagination(2, 20) gives {"page":2,"count":20}; each call builds a new object.
     */
    public JSONObject getPageInfo() {
        JSONObject json = new JSONObject();
        try {
            json.put("page", page);
            json.put("count", count);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
