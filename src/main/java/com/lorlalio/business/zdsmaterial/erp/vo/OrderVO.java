package com.lorlalio.business.zdsmaterial.erp.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * An order as it is pushed to the suppliers' side (its SupOrderVO reads these; sourceSystemId: this system's code there).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OrderVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Long contractId;
    private String contractName;
    private String projectName;
    private Long supplierId;
    private String supplierName;
    private String supplierLinkPhone;
    /** The supplier's linker who handles the order (the suppliers' side lists its orders by it). */
    private Long supplierLinkerId;
    private Long acceptorId;
    private String acceptorCode;
    private String acceptorName;
    private Integer enableStatus;
    private Integer freezeStatus;
    private Integer deliveryStatus;
    private Integer signatureStatus;
    private BigDecimal orderTaxMny;
    private BigDecimal deliveredMny;
    private BigDecimal deliveredTaxMny;
    private BigDecimal handAcceptMny;
    private BigDecimal handAcceptTaxMny;
    private BigDecimal totalAcceptMny;
    private BigDecimal totalAcceptTaxMny;
    private String sourceSystemId;
    /** As the suppliers' side writes an order back: this order's id, and the supplier's signature. */
    private String sourceId;
    private Date signTime;
    private Long signUserId;
    private String signUserName;
    private String signUserPhone;
    private List<OrderDetailVO> detailList = new ArrayList<>();
}
