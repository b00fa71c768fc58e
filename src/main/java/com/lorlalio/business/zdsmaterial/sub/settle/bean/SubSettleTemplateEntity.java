/*
 * Entity persisted to ejc_material_sub_settle_template that links a named attachment to a settle
 * record through settleId. It also carries two fields that only travel in memory.
 */
package com.lorlalio.business.zdsmaterial.sub.settle.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_material_sub_settle_template")
public class SubSettleTemplateEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("attachment_name")
    private String attachmentName;
    @TableField("settle_id")
    private Long settleId;
    /**
     * exist = false keeps fileIds out of the table mapping, so MyBatis-Plus neither writes it nor
     * fills it from query results; fileNames below is handled the same way.
     */
    @TableField(exist = false)
    private String fileIds;

    @TableField(exist = false)
    private String fileNames;

    public String getFileIds() {
        return fileIds;
    }

    public void setFileIds(String fileIds) {
        this.fileIds = fileIds;
    }

    public String getFileNames() {
        return fileNames;
    }

    public void setFileNames(String fileNames) {
        this.fileNames = fileNames;
    }

    public Long getSettleId() {
        return settleId;
    }

    public void setSettleId(Long settleId) {
        this.settleId = settleId;
    }

    public String getAttachmentName() {
        return attachmentName;
    }

    public void setAttachmentName(String attachmentName) {
        this.attachmentName = attachmentName;
    }
}
