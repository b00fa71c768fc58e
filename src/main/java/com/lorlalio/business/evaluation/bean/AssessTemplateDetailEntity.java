/*
 * Maps one row of the assess-template detail table to a Java object through MyBatis-Plus
 * annotations, with a plain getter and setter for each field. Two extra fields are declared
 * transient, so they only carry values in memory and are not tied to any column here. No method
 * checks or derives a value; each setter stores exactly what it is given.
 */
package com.lorlalio.business.evaluation.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_suppliercn15_assess_template_detail")
public class AssessTemplateDetailEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * BigDecimal keeps its scale, so 5.0 and 5.00 are not equal under equals(); compare limits
	 * with compareTo, which treats them as the same.
	 */
	@TableField(value = "deduction_upper_limit")
	private BigDecimal deductionUpperLimit;
	
	@TableField(value = "evaluate_standard")
	private String evaluateStandard;
	
	@TableField(value = "content")
	private String content;
	
	/**
	 * parentId and pid are two separate columns with their own setters, and nothing in this class
	 * keeps them in step.
	 */
	@TableField(value = "parent_id")
	private Long parentId;
	
	@TableField(value = "pid")
	private Long pid;
	
	/**
	 * Held as a String, so ordering by this column is by text rather than by number.
	 */
	@TableField(value = "tree_index")
	private String treeIndex;
	
	@TableField(value = "tid")
	private Long tid;
	
	/**
	 * The transient modifier keeps these two fields out of Java serialization, and MyBatis-Plus by
	 * default leaves transient fields out of its column mapping, so they stay empty unless code
	 * fills them after loading.
	 */
	private transient Long assessTemplateDetailParentId;
	
	private transient String assessTemplateDetailParentName;

	
	public Long getAssessTemplateDetailParentId() {
		return assessTemplateDetailParentId;
	}

	public void setAssessTemplateDetailParentId(Long assessTemplateDetailParentId) {
		this.assessTemplateDetailParentId = assessTemplateDetailParentId;
	}

	public String getAssessTemplateDetailParentName() {
		return assessTemplateDetailParentName;
	}

	public void setAssessTemplateDetailParentName(String assessTemplateDetailParentName) {
		this.assessTemplateDetailParentName = assessTemplateDetailParentName;
	}

	public BigDecimal getDeductionUpperLimit() {
		return deductionUpperLimit;
	}

	public void setDeductionUpperLimit(BigDecimal deductionUpperLimit) {
		this.deductionUpperLimit = deductionUpperLimit;
	}

	public String getEvaluateStandard() {
		return evaluateStandard;
	}

	public void setEvaluateStandard(String evaluateStandard) {
		this.evaluateStandard = evaluateStandard;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public Long getParentId() {
		return parentId;
	}

	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}

	public Long getPid() {
		return pid;
	}

	public void setPid(Long pid) {
		this.pid = pid;
	}

	public String getTreeIndex() {
		return treeIndex;
	}

	public void setTreeIndex(String treeIndex) {
		this.treeIndex = treeIndex;
	}

	public Long getTid() {
		return tid;
	}

	public void setTid(Long tid) {
		this.tid = tid;
	}

}
