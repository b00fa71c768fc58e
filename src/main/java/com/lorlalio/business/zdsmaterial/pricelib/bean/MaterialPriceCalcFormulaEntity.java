/*
 * MyBatis-Plus entity for table ejc_material_price_calc_formula, adding five columns to the fields
 * inherited from BaseEntity: an enabled flag, display text, a formula string, its parameters and a
 * bill code. The fields are plain strings and one Integer with getter and setter pairs and no
 * validation. Parsing the formula and reading the enabled value are left to the code that uses the
 * entity.
 */
package com.lorlalio.business.zdsmaterial.pricelib.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 物资信息价 计算公式实体
 */
@TableName("ejc_material_price_calc_formula")
public class MaterialPriceCalcFormulaEntity extends BaseEntity {

    /**
     * Fixed serialization id; changing it makes previously serialized instances of this class
     * unreadable.
     */
    private static final long serialVersionUID = -1265125054123625305L;

    /**
     * 是否启用
     */
    @TableField(value = "enabled")
    private Integer enabled;

    /**
     * 计算结果内容展示
     */
    @TableField(value = "calc_display_content")
    private String calcDisplayContent;

    /**
     * 计算公式
     */
    @TableField(value = "calc_formula")
    private String calcFormula;

    /**
     * 公式参数
     */
    @TableField(value = "formula_params")
    private String formulaParams;

    /**
     * 单据编号
     */
    @TableField(value = "bill_code")
    private String billCode;

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public Integer getEnabled() {
        return enabled;
    }

    public void setEnabled(Integer enabled) {
        this.enabled = enabled;
    }

    public String getCalcDisplayContent() {
        return calcDisplayContent;
    }

    public void setCalcDisplayContent(String calcDisplayContent) {
        this.calcDisplayContent = calcDisplayContent;
    }

    public String getCalcFormula() {
        return calcFormula;
    }

    public void setCalcFormula(String calcFormula) {
        this.calcFormula = calcFormula;
    }

    public String getFormulaParams() {
        return formulaParams;
    }

    public void setFormulaParams(String formulaParams) {
        this.formulaParams = formulaParams;
    }
}
