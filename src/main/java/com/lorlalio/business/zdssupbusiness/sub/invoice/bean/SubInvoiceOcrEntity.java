/*
 * Maps one OCR result row of ejc_supbusiness_sub_invoice_ocr: the recognised invoice code, number,
 * date and amounts of one uploaded file, plus who uploaded it and when. pid is the field that
 * SubInvoiceEntity's ocrList names in @SubEntity, and it links each result to its invoice.
 */
package com.lorlalio.business.zdssupbusiness.sub.invoice.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;
import java.util.Date;

/**
 * A row of ejc_supbusiness_sub_invoice_ocr, the zds suppliers' side (ejc-zdssupbusiness-web).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_supbusiness_sub_invoice_ocr")
public class SubInvoiceOcrEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * fileId and fileName point at the uploaded file this row describes. identifyResult and ocrMsg
     * are free text, not codes.
     */
    @TableField("file_id")
    private Long fileId;

    @TableField("file_name")
    private String fileName;

    @TableField("file_type")
    private String fileType;

    @TableField("identify_result")
    private String identifyResult;

    @TableField("invoice_code")
    private String invoiceCode;

    @TableField("invoice_date")
    private Date invoiceDate;

    @TableField("invoice_mny")
    private BigDecimal invoiceMny;

    @TableField("invoice_number")
    private String invoiceNumber;

    @TableField("invoice_tax")
    private BigDecimal invoiceTax;

    @TableField("invoice_tax_mny")
    private BigDecimal invoiceTaxMny;

    @TableField("ocr_msg")
    private String ocrMsg;

    @TableField("pid")
    private Long pid;

    @TableField("upload_person")
    private String uploadPerson;

    @TableField("upload_time")
    private Date uploadTime;
}
