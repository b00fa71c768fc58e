/*
 * Maps an accept header: bill code and state, contract and pick contract, car, store, supplier and
 * subcontractor data. It also carries three sets of signature fields, for material signature,
 * signature and sub signature. detailList holds its lines and is not a column.
 */
package com.lorlalio.business.zdssupbusiness.material.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * A row of ejc_supbusiness_accept, the zds suppliers' side (ejc-zdssupbusiness-web).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_supbusiness_accept")
public class SupAcceptEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("accept_tax_mny")
    private BigDecimal acceptTaxMny;

    /**
     * acceptType, billState, sourceType, storeType and the signature statuses are boxed Integers,
     * so an unset column reads as null rather than 0.
     */
    @TableField("accept_type")
    private Integer acceptType;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_state")
    private Integer billState;

    @TableField("car_code")
    private String carCode;

    /**
     * closeDelivery is kept as a String while the other flags here are Integer, so code reading it
     * must compare strings.
     */
    @TableField("close_delivery")
    private String closeDelivery;

    @TableField("contract_id")
    private Long contractId;

    @TableField("contract_name")
    private String contractName;

    @TableField("delivery_bill_id")
    private Long deliveryBillId;

    /**
     * exist = false keeps the list out of SQL. SubEntity pairs it with acceptDetailService and the
     * child field acceptId, which SupAcceptDetailEntity declares. With callSuper = true, equality
     * covers this list and BaseEntity's fields as well.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "acceptDetailService", pidName = "acceptId")
    private List<SupAcceptDetailEntity> detailList;

    @TableField("exact_time")
    private Date exactTime;

    /**
     * Each signature group has its own date, status and user fields. Nothing in this class ties
     * material signature, signature and sub signature to one another, so each is set on its own.
     */
    @TableField("material_signature_date")
    private Date materialSignatureDate;

    @TableField("material_signature_status")
    private Integer materialSignatureStatus;

    @TableField("material_signature_user_id")
    private Long materialSignatureUserId;

    @TableField("material_signature_user_name")
    private String materialSignatureUserName;

    @TableField("material_signature_user_phone")
    private String materialSignatureUserPhone;

    @TableField("pick_contract_code")
    private String pickContractCode;

    @TableField("pick_contract_id")
    private Long pickContractId;

    @TableField("pick_contract_name")
    private String pickContractName;

    /**
     * pickupDate, exactTime and the signature dates are mutable java.util.Date objects that the
     * getters return as stored.
     */
    @TableField("pickup_date")
    private Date pickupDate;

    @TableField("project_name")
    private String projectName;

    @TableField("signature_date")
    private Date signatureDate;

    @TableField("signature_status")
    private Integer signatureStatus;

    @TableField("source_id")
    private Long sourceId;

    @TableField("source_system_id")
    private String sourceSystemId;

    @TableField("source_type")
    private Integer sourceType;

    @TableField("store_id")
    private Long storeId;

    @TableField("store_name")
    private String storeName;

    @TableField("store_type")
    private Integer storeType;

    @TableField("subcontractor_id")
    private Long subcontractorId;

    @TableField("subcontractor_name")
    private String subcontractorName;

    @TableField("subcontractor_user_id")
    private Long subcontractorUserId;

    @TableField("subcontractor_user_name")
    private String subcontractorUserName;

    @TableField("subsignature_date")
    private Date subsignatureDate;

    @TableField("subsignature_id")
    private Long subsignatureId;

    @TableField("subsignature_status")
    private Integer subsignatureStatus;

    @TableField("subsignature_user_id")
    private Long subsignatureUserId;

    @TableField("subsignature_user_name")
    private String subsignatureUserName;

    @TableField("subsignature_user_phone")
    private String subsignatureUserPhone;

    @TableField("supplier_id")
    private Long supplierId;

    @TableField("supplier_manager_sup_id")
    private Long supplierManagerSupId;

    @TableField("supplier_name")
    private String supplierName;
}
