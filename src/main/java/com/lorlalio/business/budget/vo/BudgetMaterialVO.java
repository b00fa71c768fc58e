/*
 * Lombok VO for one material row, tied to a budget by budgetId and to a work item by workId;
 * quantity, materialTaxUnitPrice, materialTaxTotalPrice and materialTotalPrice are separate
 * BigDecimal values, and none is computed here.
 */
package com.lorlalio.business.budget.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 预算材料明细VO
 */
@Data
public class BudgetMaterialVO extends BaseVO {

	private static final long serialVersionUID = 1L;

	private Long budgetId;
	private String code;
	private Long workId;
	private String workNum;
	private String workName;
	private Long materialType;
	private String materialTypeName;
	private String componentName;
	private String configDetail;
	private String referModel;
	private BigDecimal quantity;
	private String brand;
	private BigDecimal materialTaxUnitPrice;
	private BigDecimal materialTaxTotalPrice;
	private BigDecimal materialTotalPrice;
	private String remarks;
}
