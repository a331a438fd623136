package com.gznb.common.base;

/**
 * MVP 中 View 的标记接口，各 Contract.View 继承它。
 */
public interface BaseView {
}
