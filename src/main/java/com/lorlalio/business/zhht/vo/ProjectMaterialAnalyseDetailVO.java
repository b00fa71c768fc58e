/*
 * Holds one row of a project material analysis. It records the material's document id, code, name,
 * spec, unit and category, a quantity with a memo, planned and actual quantities, two difference
 * quantities and a source-detail link. It has only getters and setters, and none of the difference
 * fields is computed here from planNum, actualNum or num. Whoever fills the row decides how these
 * values relate.
 */
package com.lorlalio.business.zhht.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

/**
 * Not a tree node: unlike the duty rows, it has no node id, parent id or children accessors.
 */
public class ProjectMaterialAnalyseDetailVO extends BaseVO {

	/**
	 * Fixed stream version id; changing it breaks Java deserialization of streams written with the
	 * old value.
	 */
	private static final long serialVersionUID = -2190966397367514127L;

	private Long pid;

	private Long materialDocId;

	private String materialDocCode;

	private String materialDocName;

	private String materialDocSpec;

	/**
	 * The unit is held both as a name and as materialUnitId, and the category likewise as id and
	 * name; nothing keeps either pair in step.
	 */
	private String materialUnitName;

	private Long materialUnitId;

	private BigDecimal num;

	private String detailMemo;

	private Long materialCategoryId;

	private String materialCategoryName;

	private BigDecimal planNum;

	private BigDecimal actualNum;

	/**
	 * Stored as given, including sign and null; no BigDecimal arithmetic happens in this class.
	 */
	private BigDecimal planDiffNum;

	private BigDecimal budgetDiffNum;

	public Long getSourceDetailId() {
		return sourceDetailId;
	}

	public void setSourceDetailId(Long sourceDetailId) {
		this.sourceDetailId = sourceDetailId;
	}

	/**
	 * Link back to a source detail row as a Long id; null until set.
	 */
	private Long sourceDetailId;

	public Long getPid() {
		return pid;
	}

	public void setPid(Long pid) {
		this.pid = pid;
	}

	public Long getMaterialDocId() {
		return materialDocId;
	}

	public void setMaterialDocId(Long materialDocId) {
		this.materialDocId = materialDocId;
	}

	public String getMaterialDocCode() {
		return materialDocCode;
	}

	public void setMaterialDocCode(String materialDocCode) {
		this.materialDocCode = materialDocCode;
	}

	public String getMaterialDocName() {
		return materialDocName;
	}

	public void setMaterialDocName(String materialDocName) {
		this.materialDocName = materialDocName;
	}

	public String getMaterialDocSpec() {
		return materialDocSpec;
	}

	public void setMaterialDocSpec(String materialDocSpec) {
		this.materialDocSpec = materialDocSpec;
	}

	public String getMaterialUnitName() {
		return materialUnitName;
	}

	public void setMaterialUnitName(String materialUnitName) {
		this.materialUnitName = materialUnitName;
	}

	public Long getMaterialUnitId() {
		return materialUnitId;
	}

	public void setMaterialUnitId(Long materialUnitId) {
		this.materialUnitId = materialUnitId;
	}

	public BigDecimal getNum() {
		return num;
	}

	public void setNum(BigDecimal num) {
		this.num = num;
	}

	public String getDetailMemo() {
		return detailMemo;
	}

	public void setDetailMemo(String detailMemo) {
		this.detailMemo = detailMemo;
	}

	public Long getMaterialCategoryId() {
		return materialCategoryId;
	}

	public void setMaterialCategoryId(Long materialCategoryId) {
		this.materialCategoryId = materialCategoryId;
	}

	public String getMaterialCategoryName() {
		return materialCategoryName;
	}

	public void setMaterialCategoryName(String materialCategoryName) {
		this.materialCategoryName = materialCategoryName;
	}

	public BigDecimal getPlanNum() {
		return planNum;
	}

	public void setPlanNum(BigDecimal planNum) {
		this.planNum = planNum;
	}

	public BigDecimal getActualNum() {
		return actualNum;
	}

	public void setActualNum(BigDecimal actualNum) {
		this.actualNum = actualNum;
	}

	public BigDecimal getPlanDiffNum() {
		return planDiffNum;
	}

	public void setPlanDiffNum(BigDecimal planDiffNum) {
		this.planDiffNum = planDiffNum;
	}

	public BigDecimal getBudgetDiffNum() {
		return budgetDiffNum;
	}

	public void setBudgetDiffNum(BigDecimal budgetDiffNum) {
		this.budgetDiffNum = budgetDiffNum;
	}
}
