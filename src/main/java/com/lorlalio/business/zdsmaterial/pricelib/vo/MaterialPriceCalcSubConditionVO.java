/*
 * Carries one price-calculation sub-condition between caller and service: its order, on/off flag,
 * the calculation it runs with that calculation's code, parameters and display text, and its
 * detail rows. Lombok's equals and hashCode also compare the BaseVO fields.
 */
package com.lorlalio.business.zdsmaterial.pricelib.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The view of MaterialPriceCalcSubConditionEntity; categoryId names the setting (pid) a new condition
 * belongs to.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MaterialPriceCalcSubConditionVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long categoryId;
    private Long pid;
    private Integer sequence;
    private Integer enabled;
    private Long calcId;
    private String calcParams;
    private String calcCode;
    private String calcDisplayContent;
    private String createUserName;
    private String modifyUserName;
    /**
     * Each row's own pid points back to this sub-condition.
     */
    private List<MaterialPriceSubConditionDetailVO> detailList;
}
