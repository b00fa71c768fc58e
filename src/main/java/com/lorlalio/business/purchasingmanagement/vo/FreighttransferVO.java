/*
 * Data carrier for a Freighttransfer bill: header fields with ids beside display names, money as
 * BigDecimal, and its detail lines as entities in freighttransferdetailList.
 */
package com.lorlalio.business.purchasingmanagement.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import java.util.List;
import java.util.ArrayList;
import com.lorlalio.business.purchasingmanagement.bean.FreighttransferdetailEntity;
import java.util.Date;
import lombok.Data;

@Data
public class FreighttransferVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * Starts as an empty ArrayList, so a fresh VO never yields null here unless a setter stores
     * null.
     */
    private List<FreighttransferdetailEntity> freighttransferdetailList = new ArrayList<>();

    private Integer billState;

    /**
     * Amounts are BigDecimal; compare them with compareTo, because equals also weighs scale, so
     * 5.0 and 5.00 differ under equals.
     */
    private BigDecimal totalAmount;

    private BigDecimal uncollectedAmount;

    private Long materialId;

    private Long contractId;

    /**
     * transporterId and transporterName, like the org, contract and material pairs, are set
     * independently, and nothing here keeps them in step.
     */
    private Long transporterId;

    private String transporterName;

    private BigDecimal adjustmentAmount;

    private Date date;

    private Long orgId;

    private String orgName;

    private BigDecimal adjustmentBalance;

    private String billCode;

    private String contractName;

    private String materialName;

    private Long projectDepartmentId;
}
