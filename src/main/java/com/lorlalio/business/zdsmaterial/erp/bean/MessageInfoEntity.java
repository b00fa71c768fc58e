package com.lorlalio.business.zdsmaterial.erp.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A to-do (or done) message pushed to the ERP's to-do list for a user and a bill, with its result
 * (successFlag "1" once the ERP took it, message its answer), kept to send again.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_material_message_info")
public class MessageInfoEntity extends BaseEntity {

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
