/*
 * Carries a supplier-side acceptance bill. It holds the delivery bill, contract and pick contract
 * it belongs to, the store, project, supplier and subcontractor, three separate signature tracks
 * (signature, subsignature, materialSignature), each with its own status, date and signer, and
 * detailList of SupAcceptDetailVO lines. Lombok @Data supplies accessors and equality that
 * includes BaseVO's fields.
 */
package com.lorlalio.business.zdssupbusiness.material.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * The page's and the far side's view of SupAcceptEntity.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SupAcceptVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private BigDecimal acceptTaxMny;

    /**
     * Several Integer codes have a String partner: acceptType/acceptTypeStr,
     * billState/billStateName, signatureStatus/signatureStatusStr, sourceType/sourceTypeStr and
     * storeType/storeTypeStr. Each partner is an independent field, and a setter changes only its
     * own.
     */
    private Integer acceptType;

    private String acceptTypeStr;

    private String billCode;

    private Integer billState;

    private String billStateName;

    private String carCode;

    /**
     * closeDelivery is a String, unlike the Integer closeStatus of SupDeliveryVO and the Integer
     * codes of DeliveryCloseStatusEnums.
     */
    private String closeDelivery;

    private Long contractId;

    private String contractName;

    private Long deliveryBillId;

    private List<SupAcceptDetailVO> detailList;

    private Date exactTime;

    private Date materialSignatureDate;

    private Integer materialSignatureStatus;

    private Long materialSignatureUserId;

    private String materialSignatureUserName;

    private String materialSignatureUserPhone;

    private String pickContractCode;

    private Long pickContractId;

    private String pickContractName;

    private Date pickupDate;

    private String projectName;

    private Date signatureDate;

    private Integer signatureStatus;

    private String signatureStatusStr;

    private Long sourceId;

    /**
     * sourceSystemId is a String, while sourceId is a Long.
     */
    private String sourceSystemId;

    private Integer sourceType;

    private String sourceTypeStr;

    private Long storeId;

    private String storeName;

    private Integer storeType;

    private String storeTypeStr;

    private Long subcontractorId;

    private String subcontractorName;

    private Long subcontractorUserId;

    private String subcontractorUserName;

    private Date subsignatureDate;

    /**
     * subsignatureId is a separate Long beside subsignatureUserId, and neither is derived from the
     * other.
     */
    private Long subsignatureId;

    private Integer subsignatureStatus;

    private Long subsignatureUserId;

    private String subsignatureUserName;

    private String subsignatureUserPhone;

    private Long supplierId;

    private Long supplierManagerSupId;

    private String supplierName;
}
