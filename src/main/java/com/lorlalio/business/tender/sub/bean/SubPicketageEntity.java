/*
 * Maps one row of ejc_tender_sub_picketage, tied to an invitation and its document, and carries
 * its supplier rows in a list that is not a column. With callSuper = true, the generated equals
 * and hashCode also compare BaseEntity's fields.
 */
package com.lorlalio.business.tender.sub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 分包定标: the picketage of an invitation's document, its winners in picketageSupplierList.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_tender_sub_picketage")
public class SubPicketageEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "invite_id")
    private Long inviteId;

    @TableField(value = "document_id")
    private Long documentId;

    @TableField(value = "winnotice_status")
    private Integer winnoticeStatus;

    @TableField(value = "winnotice_id")
    private Long winnoticeId;

    @TableField(value = "trustees_id")
    private Long trusteesId;

    @TableField(value = "trustees_name")
    private String trusteesName;

    @TableField(value = "trustees_phone")
    private String trusteesPhone;

    @TableField(exist = false)
    @SubEntity(serviceName = "subPicketageSupplierService", pidName = "picketageId")
    private List<SubPicketageSupplierEntity> picketageSupplierList = new ArrayList<>();
}
