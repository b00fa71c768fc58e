/*
 * Maps one attachment row of ejc_supbusiness_sub_invoice_file. pid is the field that
 * SubInvoiceEntity's fileList names in @SubEntity, and it ties each row to its invoice.
 */
package com.lorlalio.business.zdssupbusiness.sub.invoice.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_supbusiness_sub_invoice_file, the zds suppliers' side (ejc-zdssupbusiness-web).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_supbusiness_sub_invoice_file")
public class SubInvoiceFileEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("file_id")
    private Long fileId;

    @TableField("file_name")
    private String fileName;

    /**
     * fileRequired is a String, not a Boolean, so any check on it compares text.
     */
    @TableField("file_required")
    private String fileRequired;

    @TableField("pid")
    private Long pid;
}
