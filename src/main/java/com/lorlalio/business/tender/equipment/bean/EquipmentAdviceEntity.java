package com.lorlalio.business.tender.equipment.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A consultation on the clearing of an award (picketage), sent to its trustee: scFlag 1 once
 * sent; status and statusMsg are what the consultation last reported.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_tender_equipment_advice")
public class EquipmentAdviceEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long picketageId;
    private String billCode;
    private String content;
    private Integer scFlag;
    private Date sendTime;
    private Integer status;
    private String statusMsg;
}
