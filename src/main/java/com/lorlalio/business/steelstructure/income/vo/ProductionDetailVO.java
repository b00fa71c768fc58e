package com.lorlalio.business.steelstructure.income.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.business.steelstructure.income.bean.ProductionDetailCostEntity;
import com.lorlalio.business.steelstructure.income.bean.ProductionDetailFeeEntity;
import com.lorlalio.business.steelstructure.income.bean.ProductionDetailMeasureEntity;
import com.lorlalio.business.steelstructure.income.bean.ProductionDetailOtherEntity;
import com.lorlalio.business.steelstructure.income.bean.ProductionDetailSubEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 产值清单: one budget's production figures, with its five lists as the entity holds them.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ProductionDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long productionId;
    private Long budgetId;
    private String budgetCode;
    private String budgetName;
    private Integer budgetModel;
    private String budgetSource;
    private BigDecimal taxRate;
    private BigDecimal budgetMny;
    private BigDecimal budgetTaxMny;
    private BigDecimal productionMny;
    private BigDecimal productionTaxMny;
    private BigDecimal lastProductionMny;
    private BigDecimal lastProductionTaxMny;
    private BigDecimal sumProductionMny;
    private BigDecimal sumProductionTaxMny;
    private String memo;
    private List<ProductionDetailCostEntity> costList = new ArrayList<>();
    private List<ProductionDetailSubEntity> subList = new ArrayList<>();
    private List<ProductionDetailMeasureEntity> measureList = new ArrayList<>();
    private List<ProductionDetailOtherEntity> otherList = new ArrayList<>();
    private List<ProductionDetailFeeEntity> feeList = new ArrayList<>();
}
