/*
 * Message body that BillHandleResultServiceImpl queues: the five result strings plus a flag that
 * stays false unless set.
 */
package com.lorlalio.business.profinance.common.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

/**
 * 单据处理结果消息；handleWithSubService 为真时交给单据类型配置的服务处理
 */
@Data
public class BillHandleResultVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String handleBillType;
    private String handleBillId;
    private String handleResult;
    private String handleMessage;
    private String handleTime;
    private Boolean handleWithSubService = false;
}
