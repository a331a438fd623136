/*
 * Response holder for chart points: a list of time and value pairs, each kept as a string for the
 * caller to convert.
 */
package com.raldeto.cps.bean;

import java.util.List;

/**
 * 折线图数据（getAnalysisDataList）：每天一个点，time 为秒级时间戳，data 为数值文本
 */
public class AnalysisDataInfo {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String time;
        private String data;

        public String getTime() {
            return time;
        }

        public String getData() {
            return data;
        }
    }
}
