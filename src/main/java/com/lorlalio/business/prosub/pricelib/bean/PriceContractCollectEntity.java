/*
 * A MyBatis-Plus entity for table ejc_prosub_price_contract_collect. Each row links an archive
 * item (doc) to a contract, with the item's unit, untaxed price, taxed price and tax rate, plus
 * the supplier, the project and the signing date. @TableField maps every field to its snake_case
 * column. PriceContractCollectServiceImpl reads these rows by doc_id and maps each one into
 * PriceContractCollectVO, whose fields have the same names.
 */
package com.lorlalio.business.prosub.pricelib.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_prosub_price_contract_collect")
public class PriceContractCollectEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("doc_id")
    private Long docId;

    @TableField("doc_code")
    private String docCode;

    @TableField("doc_name")
    private String docName;

    @TableField("unit")
    private String unit;

    @TableField("price")
    private BigDecimal price;

    @TableField("tax_price")
    private BigDecimal taxPrice;

    @TableField("tax_rate")
    private BigDecimal taxRate;

    @TableField("contract_id")
    private Long contractId;

    @TableField("contract_code")
    private String contractCode;

    @TableField("contract_name")
    private String contractName;

    @TableField("supplier_id")
    private Long supplierId;

    @TableField("supplier_name")
    private String supplierName;

    @TableField("project_id")
    private Long projectId;

    /**
     * This is the main sort key, newest first, when the service lists prices for docs; rows with
     * equal dates fall back to create_time.
     */
    @TableField("sign_date")
    private Date signDate;
}
