/*
 * Maps one row of ejc_prosub_contract_detail through MyBatis-Plus, with Lombok-generated
 * accessors, equals, hashCode and toString. Each detail_* column here also appears on
 * ChangeDetailEntity with the same type, and contractId is the property ContractEntity's
 * detailList names as pidName.
 */
package com.lorlalio.business.prosub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_prosub_contract_detail")
public class ContractDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("detail_base_target_result_num")
    private BigDecimal detailBaseTargetResultNum;

    @TableField("detail_code")
    private String detailCode;

    @TableField("detail_measurement_rules")
    private String detailMeasurementRules;

    @TableField("detail_memo")
    private String detailMemo;

    @TableField("detail_mny")
    private BigDecimal detailMny;

    @TableField("detail_name")
    private String detailName;

    @TableField("detail_num")
    private BigDecimal detailNum;

    @TableField("detail_price")
    private BigDecimal detailPrice;

    @TableField("detail_target_result_num")
    private BigDecimal detailTargetResultNum;

    @TableField("detail_target_result_price")
    private BigDecimal detailTargetResultPrice;

    @TableField("detail_target_result_sell_id")
    private Long detailTargetResultSellId;

    @TableField("detail_tax_mny")
    private BigDecimal detailTaxMny;

    @TableField("detail_tax_price")
    private BigDecimal detailTaxPrice;

    @TableField("detail_tax_rate")
    private BigDecimal detailTaxRate;

    @TableField("detail_unit")
    private String detailUnit;

    @TableField("doc_category_id")
    private Long docCategoryId;

    @TableField("doc_id")
    private Long docId;

    /**
     * parentId and treeIndex are plain columns; nothing in this class builds, orders or checks any
     * nesting from them.
     */
    @TableField("parent_id")
    private Long parentId;

    /**
     * changeBid is a Long with no link to a ChangeEntity declared in this class.
     */
    @TableField("change_bid")
    private Long changeBid;

    /**
     * changeType is an Integer here, unlike the String change_type of ChangeDetailEntity, so text
     * copied from that entity must be parsed before it can be stored.
     */
    @TableField("change_type")
    private Integer changeType;

    @TableField("contract_id")
    private Long contractId;

    @TableField("tree_index")
    private Integer treeIndex;
}
