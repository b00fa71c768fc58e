package com.lorlalio.business.zdsmaterial.erp.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A to-do of a zds material bill as it is pushed to the ERP (param the pushed body), with the push's outcome
 * (successFlag, state, message).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MessageInfoVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long billId;
    private String billTypeCode;
    private String title;
    private String userId;
    private String userCode;
    private String userName;
    private String startUserId;
    private String formUrl;
    private String maUrl;
    private String processState;
    private String processStateCode;
    private String taskName;
    private String idea;
    private String ideaCode;
    private String param;
    private String state;
    private String successFlag;
    private String message;
}
