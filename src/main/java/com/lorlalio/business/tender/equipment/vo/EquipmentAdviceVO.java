/*
 * Carries one advice record of a picketage for callers: code, content, send time, status and its
 * message, a flag, and the trustee's id, name and phone; Lombok @Data writes the accessors.
 */
package com.lorlalio.business.tender.equipment.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;

import lombok.Data;

/**
 * The view of {@link com.lorlalio.business.tender.equipment.bean.EquipmentAdviceEntity}, with the
 * award's trustee.
 */
@Data
public class EquipmentAdviceVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long picketageId;
    private String billCode;
    private String content;
    private Integer scFlag;
    private Date sendTime;
    private Integer status;
    private String statusMsg;
    private Long trusteesId;
    private String trusteesName;
    private String trusteesPhone;
}
