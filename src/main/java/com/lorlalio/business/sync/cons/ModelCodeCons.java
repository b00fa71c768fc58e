package com.lorlalio.business.sync.cons;

/**
 * 同步 动态获取 单据 模块编码
 */
public interface ModelCodeCons {

    /**
     * The value already ends with a hyphen, so callers should not add another.
     */
    String NC_JD = "ST-";


}
