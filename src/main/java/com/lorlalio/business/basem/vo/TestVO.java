/*
 * Pairs a source record and a target record, each identified by a Long business id and a string
 * bill type. The four properties are independent, and the accessors neither check nor default any
 * value.
 */
package com.lorlalio.business.basem.vo;

public class TestVO  {
    private static final long serialVersionUID = 1L;

    /**
     * Both ids are boxed Longs, so an unset id reads back as null rather than zero, and unboxing
     * it to long would throw.
     */
    private Long sourceBizId;

    private String sourceBillType;

    private Long targetBizId;

    private String targetBillType;

    public Long getSourceBizId() {
        return sourceBizId;
    }
    public void setSourceBizId( Long sourceBizId ) {
        this.sourceBizId = sourceBizId;
    }
    public String getSourceBillType() {
        return sourceBillType;
    }
    public void setSourceBillType( String sourceBillType ) {
        this.sourceBillType = sourceBillType;
    }
    public Long getTargetBizId() {
        return targetBizId;
    }
    public void setTargetBizId( Long targetBizId ) {
        this.targetBizId = targetBizId;
    }
    public String getTargetBillType() {
        return targetBillType;
    }
    public void setTargetBillType( String targetBillType ) {
        this.targetBillType = targetBillType;
    }


}
