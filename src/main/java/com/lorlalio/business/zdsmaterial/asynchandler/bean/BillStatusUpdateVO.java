/*
 * Carries one bill status update as a serializable bean holding a bill id, a bill type and the raw
 * value to write. The four type constants and the queue base name are read by the listener that
 * parses these messages from JSON, so changing any of these strings changes which messages that
 * listener routes and updates.
 */
package com.lorlalio.business.zdsmaterial.asynchandler.bean;

import java.io.Serializable;

import org.springframework.stereotype.Component;

/**
 * @ClassName BillStatusUpdateVO.java
 * @Description 单据状态更新 公共参数
 */
@Component
public class BillStatusUpdateVO implements Serializable {

    /**
     * Each type constant selects one entity and one flag column in the consumer's switch, and a
     * type matching none of them is ignored.
     */
    public static final String BILL_TYPE_MAT_INVOICE = "matInvoice";
    public static final String BILL_TYPE_SUB_INVOICE = "subInvoice";
    public static final String BILL_TYPE_PUSH_ACCEPT_TO_SUP = "pushAcceptToSup";
    public static final String BILL_TYPE_PUSH_ACCEPT_TO_STORE = "pushAcceptToStore";

    /**
     * Base queue name, to which the consumer appends an underscore and the active profile: a
     * profile of test gives bill_cus_update_queue_test.
     */
    public static final String BILL_UPDATE_QUEUE = "bill_cus_update_queue";

    /**
     * 序列化id
     */
    private static final long serialVersionUID = 4967372067523344455L;


    /**
     * 单据id
     */
    private Long billId;

    /**
     * 单据类型
     */
    private String billType;

    /**
     * 单据更新参数
     */
    private String updateParam;

    /**
     * The no-argument constructor lets fastjson create the object and fill it through the setters.
     */
    public BillStatusUpdateVO() {
    }

    /**
     * Arguments come in the order type, value, id, which differs from the field order, so swapping
     * the two String arguments still compiles.
     */
    public BillStatusUpdateVO(String billType, String updateParam, Long billId) {
        this.billType = billType;
        this.updateParam = updateParam;
        this.billId = billId;
    }

    public Long getBillId() {
        return billId;
    }

    public void setBillId(Long billId) {
        this.billId = billId;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getUpdateParam() {
        return updateParam;
    }

    public void setUpdateParam(String updateParam) {
        this.updateParam = updateParam;
    }
}
