/*
 * Maps one row of ejc_profinance_bill_handle_result, holding as plain strings the type and id of a
 * pushed bill and the result, message and time reported back for it.
 */
package com.lorlalio.business.profinance.common.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 单据处理结果：外部系统处理一张推送单据后回传的结果
 */
@Data
@TableName("ejc_profinance_bill_handle_result")
public class BillHandleResultEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String handleBillType;
    private String handleBillId;
    private String handleResult;
    private String handleMessage;
    private String handleTime;
}
