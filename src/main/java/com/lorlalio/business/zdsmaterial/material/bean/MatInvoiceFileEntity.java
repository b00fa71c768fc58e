package com.lorlalio.business.zdsmaterial.material.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 采购发票登记 file: an invoice file of the bill (mainId), stored as attachment fileId.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_zdsmaterial_mat_invoice_file")
public class MatInvoiceFileEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long mainId;
    private Long sourceId;
    private Long sourceMainId;
    private Long fileId;
    private String fileName;
    private String fileUrl;
    private String fileType;
}
