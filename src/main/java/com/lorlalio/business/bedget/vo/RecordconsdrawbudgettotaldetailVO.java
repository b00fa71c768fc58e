/*
 * One node in a tree of budget total detail rows; RecordconsdrawbudgettotalVO holds the top-level
 * rows, and each row holds the rows beneath it in children.
 */
package com.lorlalio.business.bedget.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import lombok.Getter;
import lombok.Setter;
import java.util.ArrayList;
import java.util.List;

/**
 * What the Recordconsdrawbudgettotaldetail controller returns and takes: the fields of RecordconsdrawbudgettotaldetailEntity.
 */
@Getter
@Setter
public class RecordconsdrawbudgettotaldetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long recordMid;
    private String sort;
    private String code;
    private String subitemCode;
    private String section;
    private String projectUnitName;
    /**
     * Cost parts, subtotals, fees and tax are all BigDecimal, and none is computed from another
     * here.
     */
    private BigDecimal projectCost;
    private BigDecimal unitLaborCost;
    private BigDecimal unitMaterialCost;
    private BigDecimal unitMachineryCost;
    private BigDecimal unitBusinessManagerCost;
    private BigDecimal unitProfit;
    private BigDecimal itemsSubTotal;
    private BigDecimal fees;
    private BigDecimal tax;
    private BigDecimal unilateralMeasuresCost;
    private BigDecimal garbageConsumption;
    private BigDecimal otherItems;
    private BigDecimal costPercent;
    private BigDecimal projectScale;
    private BigDecimal unitCost;
    /**
     * billCode is repeated on every row, as it is on RecordconsdrawbudgettotalVO.
     */
    private String billCode;
    private Integer billState;
    private String tid;
    private String tpid;
    private String innercode;

    /**
     * Starts as an empty list rather than null, so a leaf row can be walked without a null check,
     * and the tree can nest to any depth.
     */
    private List<RecordconsdrawbudgettotaldetailVO> children = new ArrayList<>();
}
