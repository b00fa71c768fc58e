/*
 * Maps ejc_material_order through MyBatis-Plus as a purchase order header. It repeats much of its
 * contract, such as the parties, org chain, category, main brand, tax and delivery terms, and adds
 * order totals, delivery, accept, freeze, signature and push states. Its lines sit in detailList
 * as OrderDetailEntity rows joined by orderId, and Lombok's equals/hashCode also compares the
 * BaseEntity fields.
 */
package com.lorlalio.business.zdsmaterial.erp.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 采购订单: a purchase order made from an approved purchase contract of price type 2 (its lines from the contract's
 * lines), pushed to the supplier's side; cancelStatus 1 once an order cancel bill of it is approved.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_material_order")
public class OrderEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    private Long projectId;
    private String projectName;
    private Long orgId;
    private String orgName;
    private Long supplierId;
    private String supplierName;
    /**
     * contractId links to ContractEntity. The contract's name, code and party fields beside it are
     * stored on this row as separate columns.
     */
    private Long contractId;
    private String contractName;
    private String acceptorCode;
    private Long acceptorId;
    private String acceptorName;
    private BigDecimal approvedTaxMny;
    private BigDecimal balanceTaxMny;
    private String belongOrgCode;
    private Long belongOrgId;
    private String belongOrgName;
    /**
     * billPushFlag is text, while signStatus, signatureStatus, deliveryStatus and freezeStatus are
     * Integer codes. This class does not define their values.
     */
    private String billPushFlag;
    private String businessEngineer;
    private Long businessEngineerId;
    private Integer cancelStatus;
    private String contractCode;
    private String contractPartyACode;
    private Long contractPartyAId;
    private String contractPartyAName;
    private Integer contractPriceType;
    private String contractTextType;
    private String contractType;
    private BigDecimal costLimitPrice;
    private BigDecimal deliveredMny;
    private BigDecimal deliveredTaxMny;
    private String deliveryAddress;
    private String deliveryDateDesc;
    private String deliveryDateType;
    private Integer deliveryStatus;
    private Boolean electronicSignatureFlag;
    private Long employeeId;
    private String employeeName;
    private Integer enableStatus;
    private Integer freezeStatus;
    private BigDecimal handAcceptMny;
    private BigDecimal handAcceptTaxMny;
    private Long invoiceTypeId;
    private String invoiceTypeName;
    private String isOfficialSeal;
    private String mainBrandCode;
    private Long mainBrandId;
    private String mainBrandName;
    private String materialCategoryCode;
    private Long materialCategoryId;
    private String materialCategoryName;
    /**
     * Money comes in pairs without and with tax, namely orderMny/orderTaxMny,
     * deliveredMny/deliveredTaxMny, handAcceptMny/handAcceptTaxMny and
     * totalAcceptMny/totalAcceptTaxMny, all as nullable BigDecimal. The class only holds them and
     * derives none of them from the lines.
     */
    private BigDecimal orderMny;
    private BigDecimal orderTax;
    private BigDecimal orderTaxMny;
    private String orgCode;
    private String originPlace;
    private String packageCode;
    private String packageName;
    private String parentOrgCode;
    private Long parentOrgId;
    private String parentOrgName;
    private String projectCode;
    private Long purchaseTypeId;
    private String purchaseTypeName;
    /**
     * Each person here (purchase user, signer, supplier link) is held as an id plus text copies of
     * code, name or phone.
     */
    private String purchaseUserCode;
    private Long purchaseUserId;
    private String purchaseUserName;
    /**
     * Some fields match ContractEntity by meaning but not by name or type. qualityGuaranteePeriod
     * is Integer here and BigDecimal there, and the contract's priceType is called
     * contractPriceType here, so a copy by field name does not carry them across unchanged.
     */
    private Integer qualityGuaranteePeriod;
    private BigDecimal rate;
    private String remark;
    private Date sealDate;
    private Integer signStatus;
    private Integer signatureStatus;
    /** The supplier's signature of the order, as the suppliers' side writes it back (order/supOrderSync). */
    private Date signTime;
    private Long signUserId;
    private String signUserName;
    private String signUserPhone;
    private String sourceOrderCode;
    private String supplierCode;
    private String supplierLinkName;
    private String supplierLinkPhone;
    private Long supplierLinkerId;
    private String taxCategoryCode;
    private Long taxCategoryId;
    private String taxCategoryName;
    private BigDecimal totalAcceptMny;
    private BigDecimal totalAcceptTaxMny;
    private String transportMethod;

    /**
     * This is not a table column. It starts as an empty list, and the SubEntity annotation ties it
     * to orderDetailService, with orderId as the link.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "orderDetailService", pidName = "orderId")
    private List<OrderDetailEntity> detailList = new ArrayList<>();
}
