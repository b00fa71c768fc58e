/*
 * Maps one approval file row of a signature change. SignatureChangeServiceImpl.syncBill builds
 * these rows from the far side's approved bill.
 */
package com.lorlalio.business.zdssupbusiness.sub.subvisa.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_supbusiness_sub_visa_signature_change_approval_file, the zds suppliers' side (ejc-zdssupbusiness-web).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_supbusiness_sub_visa_signature_change_approval_file")
public class SignatureChangeApprovalFileEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("file_id")
    private Long fileId;

    @TableField("file_url")
    private String fileUrl;

    /**
     * mainId holds the local signature change id and sourceMainId holds the far side's. sourceId
     * keeps the far side's file id, and fileUrl is a preview link built from the locally stored
     * fileId.
     */
    @TableField("main_id")
    private Long mainId;

    @TableField("source_id")
    private Long sourceId;

    @TableField("source_main_id")
    private Long sourceMainId;
}
