/*
 * Maps one signature change bill with three child lists, each tied by @SubEntity to its own
 * service and parent field: approval files by mainId, detail rows by pid, and set details by
 * signatureId. pushBill sends the bill whole as JSON to the company side. syncBill reloads it by
 * id to apply the receive status that side sends back.
 */
package com.lorlalio.business.zdssupbusiness.sub.subvisa.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * A row of ejc_supbusiness_sub_visa_signature_change, the zds suppliers' side (ejc-zdssupbusiness-web).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_supbusiness_sub_visa_signature_change")
public class SignatureChangeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(exist = false)
    @SubEntity(serviceName = "signatureChangeApprovalFileService", pidName = "mainId")
    private List<SignatureChangeApprovalFileEntity> approvalFileList;

    @TableField("bill_state")
    private Integer billState;

    @TableField(exist = false)
    @SubEntity(serviceName = "signatureChangeDetailService", pidName = "pid")
    private List<SignatureChangeDetailEntity> detailList;

    /**
     * pushBill copies supOrgId into orgId before sending. On a rejection, syncBill sets supOrgId
     * from the incoming orgId and sets orgId from the current invocation context.
     */
    @TableField("org_id")
    private Long orgId;

    @TableField("receive_status")
    private Integer receiveStatus;

    @TableField(exist = false)
    @SubEntity(serviceName = "signatureChangeSetDetailService", pidName = "signatureId")
    private List<SignatureChangeSetDetailEntity> setDetailList;

    @TableField("set_id")
    private Long setId;

    @TableField("source_id")
    private Long sourceId;

    @TableField("sup_org_id")
    private Long supOrgId;
}
