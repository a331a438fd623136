package com.raldeto.cps.bean;

/**
 * 选择器条目类型（CodeInfoPicker / DialogUtil.getCodeInfoPicker 使用，暂无调用方读取其成员）
 */
public class CodeInfo {
}
