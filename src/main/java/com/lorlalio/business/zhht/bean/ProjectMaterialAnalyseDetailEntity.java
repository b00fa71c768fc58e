/*
 * Maps each row of table ejc_targetcost_project_material_analyse_detail to a MyBatis-Plus entity
 * for one material line. A line carries a pid link, the material's document id, code, name and
 * spec, its unit and category, a quantity, and planned and actual quantities. It also holds two
 * difference values, a memo and a source detail id. Every field names its column explicitly, and
 * the accessors only read or write fields, so the difference values are whatever callers store.
 */
package com.lorlalio.business.zhht.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName(value = "ejc_targetcost_project_material_analyse_detail")
public class ProjectMaterialAnalyseDetailEntity extends BaseEntity {

    /**
     * Fixed serialization version; changing it makes earlier serialized forms of this class fail
     * to deserialize.
     */
    private static final long serialVersionUID = 3777417210846816314L;

    /**
     * A Long wrapper, null when unset; compare with equals, since == between two Long values above
     * 127 checks identity.
     */
    @TableField("pid")
    private Long pid;

    @TableField("material_doc_id")
    private Long materialDocId;

    @TableField("material_doc_code")
    private String materialDocCode;

    @TableField("material_doc_name")
    private String materialDocName;

    @TableField("material_doc_spec")
    private String materialDocSpec;

    @TableField("material_unit_name")
    private String materialUnitName;

    @TableField("material_unit_id")
    private Long materialUnitId;

    /**
     * Quantities are BigDecimal, so equality depends on scale: 2.0 and 2.00 differ by equals but
     * match by compareTo.
     */
    @TableField("num")
    private BigDecimal num;

    @TableField("detail_memo")
    private String detailMemo;

    /**
     * The category id is a Long here, so it cannot be copied straight from a String-typed category
     * id without conversion.
     */
    @TableField("material_category_id")
    private Long materialCategoryId;

    @TableField("material_category_name")
    private String materialCategoryName;

    @TableField(value = "plan_num")
    private BigDecimal planNum;

    @TableField(value = "actual_num")
    private BigDecimal actualNum;

    /**
     * Both difference values are stored, not derived: nothing here recomputes them from planNum,
     * actualNum or num, so setting actualNum from 8 to 10 leaves planDiffNum unchanged until a
     * caller sets it.
     */
    @TableField(value = "plan_diff_num")
    private BigDecimal planDiffNum;

    @TableField(value = "budget_diff_num")
    private BigDecimal budgetDiffNum;

    @TableField("source_detail_id")
    private Long sourceDetailId;

    /**
     * The source detail accessors sit first but behave like the rest, returning or storing the
     * Long as given, null included.
     */
    public Long getSourceDetailId() {
        return sourceDetailId;
    }

    public void setSourceDetailId(Long sourceDetailId) {
        this.sourceDetailId = sourceDetailId;
    }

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

    /**
     * Returns the stored value as last set or loaded; it is not refreshed when num, planNum or
     * actualNum change.
     */
    public BigDecimal getBudgetDiffNum() {
        return budgetDiffNum;
    }

    public void setBudgetDiffNum(BigDecimal budgetDiffNum) {
        this.budgetDiffNum = budgetDiffNum;
    }
}
