package com.gznb.common.basebean;

/**
 * 所有接口返回的外层结构：{"code": 1, "msg": "...", "data": ...}。
 * code 为 1 表示成功，-1 表示登录失效，其它值为失败，msg 为提示文字。
 */
public class BaseResponse<T> {
    public int code;
    public String msg;
    public T data;
}
