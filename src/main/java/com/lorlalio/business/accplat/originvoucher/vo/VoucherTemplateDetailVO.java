/*
 * Holds one line of a voucher template. A condition expression decides when the line applies, and
 * further fields set how the entry description is built, which subject is used, the debit or
 * credit side and how the amount is taken. Each expression field has a View twin that holds its
 * display text, and the two are set independently. The flag fields are plain strings whose
 * documented values match the constants in AccplatConsts, while the setters accept any string,
 * including null, without checking.
 */
package com.lorlalio.business.accplat.originvoucher.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("凭证模板明细")
public class VoucherTemplateDetailVO extends BaseVO {

    /**
     * A fixed serialVersionUID lets serialized instances still load after compatible field
     * additions, because Java compares it with the value stored in the stream.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 模板ID
     */
    @ApiModelProperty(value = "模版ID")
    private Long voucherTemplateId;
    /**
     * 条件公式
     */
    @ApiModelProperty(value = "条件公式")
    private String conditionExpression;
    /**
     * 条件公式显示名称
     */
    @ApiModelProperty(value = "条件公式显示名称")
    private String conditionExpressionView;
    /**
     * 摘要标识 input录入,referUse常用,billColumn单据字段
     */
    @ApiModelProperty(value = "摘要标识input录入referUse常用billColumn单据字段")
    private String descriptionFlag;
    /**
     * 摘要表达式
     */
    @ApiModelProperty(value = "摘要表达式")
    private String descriptionExpression;
    /**
     * 摘要表达式显示名称
     */
    @ApiModelProperty(value = "摘要表达式显示名称")
    private String descriptionExpressionView;
    /**
     * 科目规则 subject 固定科目 subjectContrast 科目分类转化
     */
    @ApiModelProperty(value = "科目规则subject固定科目subjectContrast科目分类转化")
    private String subjectRuleFlag;
    /**
     * 科目规则 - ID 科目id或科目分类id
     */
    @ApiModelProperty(value = "科目规则-ID科目id或科目分类id")
    private Long subjectRuleId;
    /**
     * 科目规则编码 - 科目编码或科目分类编码
     */
    @ApiModelProperty(value = "科目规则编码-科目编码或科目分类编码")
    private String subjectRuleCode;
    /**
     * 科目规则名称 - 科目名称或科目分类名称
     */
    @ApiModelProperty(value = "科目规则名称-科目名称或科目分类名称")
    private String subjectRuleName;
    /**
     * 借贷方向 debit借 credit贷
     */
    @ApiModelProperty(value = "借贷方向debit借credit贷")
    private String directionFlag;
    /**
     * 金额取值规则
     */
    @ApiModelProperty(value = "金额取值规则")
    private String mnyExpression;
    /**
     * 金额取值规则显示名称
     */
    @ApiModelProperty(value = "金额取值规则显示名称")
    private String mnyExpressionView;

    /**
     * Expected values are AccplatConsts.DescriptionFlag INPUT, REFER_USE or BILL_COLUMN, and
     * whether descriptionExpression is needed depends on which one is set; the getter returns the
     * raw string as stored.
     */
    public String getDescriptionFlag() {
        return descriptionFlag;
    }

    public void setDescriptionFlag(String descriptionFlag) {
        this.descriptionFlag = descriptionFlag;
    }

    /**
     * Links this detail line to its parent voucher template by id; several detail lines can carry
     * the same template id.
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
     * The condition and its display text live in separate fields, so setting one leaves the other
     * unchanged, and callers must update both to keep them consistent.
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

    public void setDescriptionExpression(String descriptionExpression) {
        this.descriptionExpression = descriptionExpression;
    }

    public String getDescriptionExpressionView() {
        return descriptionExpressionView;
    }

    public void setDescriptionExpressionView(String descriptionExpressionView) {
        this.descriptionExpressionView = descriptionExpressionView;
    }

    /**
     * Whether subjectRuleId, subjectRuleCode and subjectRuleName refer to a subject or to a
     * subject classification depends on this flag, so the flag and those three fields should
     * change together.
     */
    public String getSubjectRuleFlag() {
        return subjectRuleFlag;
    }

    public void setSubjectRuleFlag(String subjectRuleFlag) {
        this.subjectRuleFlag = subjectRuleFlag;
    }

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
     * Holds AccplatConsts.DirectionFlag DEBIT or CREDIT as a raw lowercase string, so comparisons
     * must use equals with the exact text, for example "debit", not "DEBIT".
     */
    public String getDirectionFlag() {
        return directionFlag;
    }

    public void setDirectionFlag(String directionFlag) {
        this.directionFlag = directionFlag;
    }

    /**
     * Returns the stored amount rule text; mnyExpressionView is kept separately and is not derived
     * from it.
     */
    public String getMnyExpression() {
        return mnyExpression;
    }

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
