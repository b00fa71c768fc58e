package com.lorlalio.business.steelstructure.income.vo;

import java.io.Serializable;
import java.util.List;

import com.lorlalio.business.pro.income.vo.ImportErrorVo;

import lombok.Data;

/**
 * What a budget import read: the rows taken and the rows refused.
 */
@Data
public class ImportVo implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<ImportErrorVo> errorList;
    private List<BudgetSubVO> subList;
    private List<BudgetMeasureVO> measureList;
    private List<BudgetOtherVO> otherList;
    private List<BudgetFeeVO> feeList;
    private List<BudgetDetailVO> detailList;
}
