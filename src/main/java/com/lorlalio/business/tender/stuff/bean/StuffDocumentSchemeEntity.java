/*
 * Supplier scheme of a tender document in ejc_tender_stuff_document_scheme, holding its name,
 * money with and without tax, score, talk_num, pass_flag and the supplier's ids and name.
 * StuffRecordApi matches its id against sell rows' document_scheme_id.
 */
package com.lorlalio.business.tender.stuff.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_tender_stuff_document_scheme")
public class StuffDocumentSchemeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "supplier_id")
    private Long supplierId;

    @TableField(value = "supplier_name")
    private String supplierName;

    @TableField(value = "supplier_tenant_id")
    private Long supplierTenantId;

    @TableField(value = "document_id")
    private Long documentId;

    @TableField(value = "scheme_name")
    private String schemeName;

    @TableField(value = "money")
    private BigDecimal money;

    @TableField(value = "money_tax")
    private BigDecimal moneyTax;

    @TableField(value = "score")
    private BigDecimal score;

    /**
     * StuffRecordApi groups schemes by this value against the document supplier's own id; a row
     * with null here is dropped from the quotation comparison.
     */
    @TableField(value = "document_supplier_id")
    private Long documentSupplierId;

    @TableField(value = "talk_num")
    private Integer talkNum;

    @TableField(value = "pass_flag")
    private Integer passFlag;
}
