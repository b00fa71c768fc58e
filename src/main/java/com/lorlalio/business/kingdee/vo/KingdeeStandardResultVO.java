/*
 * Result of a standard ERP save: the saved bill's id and number, its response status, and any
 * returned data as an untyped Object.
 */
package com.lorlalio.business.kingdee.vo;

import lombok.Data;

import java.io.Serializable;

/**
 * 金蝶标准接口（保存单据）的调用结果
 */
@Data
public class KingdeeStandardResultVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private String number;

    private ResponseStatus responseStatus;

    private Object needReturnData;

    @Data
    public static class ResponseStatus implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * A Boolean, so it is null when the status carries no flag; check for null before unboxing
         * it.
         */
        private Boolean successFlag;
    }
}
