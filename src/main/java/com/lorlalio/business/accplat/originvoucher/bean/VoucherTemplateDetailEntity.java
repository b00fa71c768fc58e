/*
 * Maps one row of ejc_accplat_voucher_template_detail as a MyBatis-Plus entity; each row is one
 * line of the voucher template named by voucherTemplateId. Each line carries three expression
 * pairs, for the condition, the description and the amount, and each expression has a separate
 * view column. A line also holds a direction flag, a description flag, and a subject rule flag
 * with the rule's ID, code and name. The class only stores these strings: it neither evaluates the
 * expressions nor ties an expression to its view.
 */
package com.lorlalio.business.accplat.originvoucher.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 
 * 凭证模板明细信息
 * 
 */
@TableName("ejc_accplat_voucher_template_detail")
public class VoucherTemplateDetailEntity extends BaseEntity {
    /**
     * Serialization version; altering it breaks reading instances that were serialized with the
     * old value.
     */
    private static final long serialVersionUID = 1L;
    //凭证模板ID
    @TableField(value = "voucher_template_id")
    private Long voucherTemplateId;


    //条件表达式
    @TableField(value = "condition_expression")
    private String conditionExpression;

    //条件表达式视图
    @TableField(value = "condition_expression_view")
    private String conditionExpressionView;

    //摘要标志位
	@TableField(value = "description_flag")
	private String descriptionFlag;

    //摘要表达式
    @TableField(value = "description_expression")
    private String descriptionExpression;

    //摘要表达式视图
    @TableField(value = "description_expression_view")
    private String descriptionExpressionView;

    //科目取数规则标志位
    @TableField(value = "subject_rule_flag")
    private String subjectRuleFlag;

    //科目取数规则ID
    @TableField(value = "subject_rule_id")
    private Long subjectRuleId;

    //科目取数规则编码
    @TableField(value = "subject_rule_code")
    private String subjectRuleCode;

    //科目取数规则名称
    @TableField(value = "subject_rule_name")
    private String subjectRuleName;

    //方向
    @TableField(value = "direction_flag")
    private String directionFlag;

    //金额表达式
    @TableField(value = "mny_expression")
    private String mnyExpression;

    //金额表达式视图
    @TableField(value = "mny_expression_view")
    private String mnyExpressionView;



	/**
	 * descriptionFlag and the other flags are plain Strings, so any text, including null, is
	 * stored as given, and no allowed set of values is enforced here.
	 */
	public String getDescriptionFlag() {
		return descriptionFlag;
	}

	public void setDescriptionFlag(String descriptionFlag) {
		this.descriptionFlag = descriptionFlag;
	}

	/**
	 * The template link is a boxed Long, so a detail row built in memory has no template until
	 * this is set.
	 */
	public Long getVoucherTemplateId() {
		return voucherTemplateId;
	}

	public void setVoucherTemplateId(Long voucherTemplateId) {
		this.voucherTemplateId = voucherTemplateId;
	}

	public String getConditionExpression() {
		return conditionExpression;
	}

	/**
	 * Setting an expression leaves its view column untouched, so a caller that changes one must
	 * also set the other to keep them in step.
	 */
	public void setConditionExpression(String conditionExpression) {
		this.conditionExpression = conditionExpression;
	}

	public String getConditionExpressionView() {
		return conditionExpressionView;
	}

	public void setConditionExpressionView(String conditionExpressionView) {
		this.conditionExpressionView = conditionExpressionView;
	}

	public String getDescriptionExpression() {
		return descriptionExpression;
	}

	/**
	 * The description expression is stored whatever descriptionFlag holds; no setter here makes
	 * one depend on the other.
	 */
	public void setDescriptionExpression(String descriptionExpression) {
		this.descriptionExpression = descriptionExpression;
	}

	public String getDescriptionExpressionView() {
		return descriptionExpressionView;
	}

	public void setDescriptionExpressionView(String descriptionExpressionView) {
		this.descriptionExpressionView = descriptionExpressionView;
	}

	public String getSubjectRuleFlag() {
		return subjectRuleFlag;
	}

	public void setSubjectRuleFlag(String subjectRuleFlag) {
		this.subjectRuleFlag = subjectRuleFlag;
	}

	/**
	 * The ID, code and name of the subject rule are three independent columns, so changing the ID
	 * does not refresh the code or the name.
	 */
	public Long getSubjectRuleId() {
		return subjectRuleId;
	}

	public void setSubjectRuleId(Long subjectRuleId) {
		this.subjectRuleId = subjectRuleId;
	}

	public String getSubjectRuleCode() {
		return subjectRuleCode;
	}

	public void setSubjectRuleCode(String subjectRuleCode) {
		this.subjectRuleCode = subjectRuleCode;
	}

	public String getSubjectRuleName() {
		return subjectRuleName;
	}

	public void setSubjectRuleName(String subjectRuleName) {
		this.subjectRuleName = subjectRuleName;
	}

	/**
	 * directionFlag is free text, like the field of the same name on the entry entity; this class
	 * does no mapping between the two.
	 */
	public String getDirectionFlag() {
		return directionFlag;
	}

	public void setDirectionFlag(String directionFlag) {
		this.directionFlag = directionFlag;
	}

	public String getMnyExpression() {
		return mnyExpression;
	}

	/**
	 * The amount expression is kept as text only, and this entity does no arithmetic on it.
	 */
	public void setMnyExpression(String mnyExpression) {
		this.mnyExpression = mnyExpression;
	}

	public String getMnyExpressionView() {
		return mnyExpressionView;
	}

	public void setMnyExpressionView(String mnyExpressionView) {
		this.mnyExpressionView = mnyExpressionView;
	}

}
