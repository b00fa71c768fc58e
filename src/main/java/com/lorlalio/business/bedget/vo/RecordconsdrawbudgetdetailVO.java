/*
 * A flat bean for one detail row; Lombok generates a getter and a setter for each field, and every
 * amount is a BigDecimal, so prices and costs keep exact decimal values.
 */
package com.lorlalio.business.bedget.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import lombok.Getter;
import lombok.Setter;

/**
 * What the Recordconsdrawbudgetdetail controller returns and takes: the fields of RecordconsdrawbudgetdetailEntity.
 */
@Getter
@Setter
public class RecordconsdrawbudgetdetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long recordMid;
    private String sort;
    private String section;
    private String subitemCode;
    private String subitemName;
    private String characterDescrip;
    private String estimateUnit;
    private BigDecimal engineeQuatity;
    /**
     * Each of the five unit* fields has a total* counterpart below it: labor, material, machinery,
     * business manager cost and profit.
     */
    private BigDecimal unitLaborCost;
    private BigDecimal unitMaterialCost;
    private BigDecimal unitMachineryCost;
    private BigDecimal unitBusinessManagerCost;
    private BigDecimal unitProfit;
    /**
     * Nothing in this class derives comprehensiveUnitPrice or comprehensiveTotalPrice from their
     * parts; each is set like any other field.
     */
    private BigDecimal comprehensiveUnitPrice;
    private BigDecimal totalLaborCost;
    private BigDecimal totalMaterialCost;
    private BigDecimal totalMachineryCost;
    private BigDecimal totalBusinessManagerCost;
    private BigDecimal totalProfit;
    private BigDecimal comprehensiveTotalPrice;
    private BigDecimal sumTotalPrice;
    private BigDecimal socialSecurity;
    private BigDecimal housing;
    /**
     * The three reserved amounts carry no meaning in this class.
     */
    private BigDecimal reserved1;
    private BigDecimal reserved2;
    private BigDecimal reserved3;
    private BigDecimal tax;
    private BigDecimal provisionalEstimate;
    /**
     * billState is an Integer, like the billState fields on the other VOs in this package.
     */
    private Integer billState;
    private String tid;
    private String tpid;
    private String innercode;
    private Long originalId;
}
