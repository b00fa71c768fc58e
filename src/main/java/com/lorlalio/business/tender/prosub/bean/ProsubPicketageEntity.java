/*
 * Maps one picketage row, which links an invitation and its tender document to a trustee and to
 * the win notice made from it.
 */
package com.lorlalio.business.tender.prosub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 专业分包定标：所属标段与招标文件、受托人，以及中标通知的状态（1 已生成，2 已发布）和它的中标公告
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_tender_prosub_picketage")
public class ProsubPicketageEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "invite_id")
    private Long inviteId;

    @TableField(value = "document_id")
    private Long documentId;

    @TableField(value = "trustees_id")
    private Long trusteesId;

    @TableField(value = "trustees_name")
    private String trusteesName;

    @TableField(value = "trustees_phone")
    private String trusteesPhone;

    @TableField(value = "winnotice_status")
    private Integer winnoticeStatus;

    /**
     * Id of the ProsubWinnoticeEntity row, whose own picketageId points back here.
     */
    @TableField(value = "winnotice_id")
    private Long winnoticeId;

    /**
     * Not a column (exist = false). The SubEntity annotation names the child service bean and the
     * child's parent-key field, picketageId. Starting as an empty list keeps the field non-null
     * until it is replaced.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "prosubPicketageSupplierService", pidName = "picketageId")
    private List<ProsubPicketageSupplierEntity> picketageSupplierList = new ArrayList<>();
}
