/*
 * Maps one row of table ejc_prjexecute_secure_inspection_item through MyBatis-Plus, with each
 * @TableField naming a field's column. A row references its parent through inspection_id and a
 * subitem through item_id. It keeps its own name, code and score value for that subitem, plus a
 * standard text, deducted points and a problem description. All values pass through plain
 * accessors with no conversion or checks.
 */
package com.lorlalio.business.prjdocs.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * 安全检查明细
 */
@TableName("ejc_prjexecute_secure_inspection_item")
public class PrjexecuteSecureInspectionItemEntity extends BaseEntity {
    /**
     * Serialization version id; changing it makes earlier serialized copies unreadable.
     */
    private static final long serialVersionUID = 1L;

	//父id
	@TableField(value = "inspection_id")
	private Long inspectionId;
	//分项ID
	@TableField(value = "item_id")
	private Long itemId;
	//分项名称
	@TableField(value = "item_name")
	private String itemName;
	//分项编码
	@TableField(value = "item_code")
	private String itemCode;
	//分值
	@TableField(value = "item_score_value")
	private BigDecimal itemScoreValue;
	//检查标准
	@TableField(value = "assessment_standard")
	private String assessmentStandard;
	//扣分
	@TableField(value = "deduct_point")
	private BigDecimal deductPoint;
	//问题描述
	@TableField(value = "problem_description")
	private String problemDescription;

	public Long getInspectionId() {
		return inspectionId;
	}

	public void setInspectionId(Long inspectionId) {
		this.inspectionId = inspectionId;
	}
	public Long getItemId() {
		return itemId;
	}

	public void setItemId(Long itemId) {
		this.itemId = itemId;
	}
	public String getItemCode() {
		return itemCode;
	}

	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}
	public BigDecimal getItemScoreValue() {
		return itemScoreValue;
	}

	/**
	 * Stores the BigDecimal as given, so 5.0 and 5.00 keep different scales: equals calls them
	 * unequal while compareTo returns 0.
	 */
	public void setItemScoreValue(BigDecimal itemScoreValue) {
		this.itemScoreValue = itemScoreValue;
	}
	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}
	public String getAssessmentStandard() {
		return assessmentStandard;
	}

	public void setAssessmentStandard(String assessmentStandard) {
		this.assessmentStandard = assessmentStandard;
	}
	public BigDecimal getDeductPoint() {
		return deductPoint;
	}

	/**
	 * A null deduction is accepted, and nothing here keeps it within itemScoreValue.
	 */
	public void setDeductPoint(BigDecimal deductPoint) {
		this.deductPoint = deductPoint;
	}
	public String getProblemDescription() {
		return problemDescription;
	}

	public void setProblemDescription(String problemDescription) {
		this.problemDescription = problemDescription;
	}
}
