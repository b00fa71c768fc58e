/*
 * Generic response wrapper whose Result pairs a status with an Id, a Number and a NeedReturnData
 * list typed by T; the status carries a success flag, codes, error details and success entities,
 * each entry keeping its DIndex.
 */
package com.lorlalio.business.taxnew.vo;

import java.util.List;

import lombok.Data;

/**
 * 金蝶返回字段
 * @param <T>
 */
@Data
public class KingdeeResponseVO <T>{

    private Result<T> Result;

    @Data
    public static class Result<T>{

        private RESPONSESTATUS ResponseStatus;

        private Long Id;

        private String Number;

        private List<T> NeedReturnData;
    }

    @Data
    public static class RESPONSESTATUS {
        // 是否成功
        private boolean IsSuccess;
        /**
         * MsgCode is a primitive int and reads 0 when unset, while ErrorCode is an Integer and
         * stays null.
         */
        private int MsgCode;
        private Integer ErrorCode;
        private List<ErrorDetail> Errors;
        private List<SuccessEntity> SuccessEntitys;
        private List<String> SuccessMessages;
    }

    @Data
    public static class ErrorDetail {
        private String FieldName;
        private String Message;
        private int DIndex;
    }

    @Data
    public static class SuccessEntity {
        private Long Id;
        private String Number;
        private int DIndex;
    }
}
