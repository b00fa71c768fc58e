/*
 * Maps rows of table PMZZC_DBD to a MyBatis-Plus bean; per the field comments, each row is a
 * material allocation record. Each row names the sending unit by name and id, the receiving unit
 * by name and by an id held in projectId, a source document id, and the material with its type,
 * spec and unit. It also holds the allocated quantity, price, tax rate, amount, original value and
 * net value. The class only stores these values: it computes none of them from the others and
 * checks no relation among them.
 */
package com.lorlalio.business.financeintegration.PMPayApply.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import java.math.BigDecimal;

@TableName("PMZZC_DBD")
public class PMZZCDBDEntity {

    /**
     * Static, so MyBatis-Plus does not treat it as a column.
     */
    private static final long serialVersionUID = 1L;

    /** 调出单位 */
    @TableField("DCDW")
    private String outOrgName;

    /** 调入单位 */
    @TableField("DRDW")
    private String inUnitName;

    /**
     * sourceId is bound to DJBHID; nothing here checks that it points at an existing record.
     */
    @TableField("DJBHID")
    private String sourceId;

    /** 材料分类 */
    @TableField("CLFL")
    private String materialTypeName;

    /** 材料名称 */
    @TableField("CLMC")
    private String materialName;

    /** 材料ID */
    @TableField("CLID")
    private String materialId;

    /** 规格型号*/
    @TableField("GGXH")
    private String spec;

    /** 单位 */
    @TableField("DW")
    private String unitName;

    /** 调拨数量 */
    @TableField("DBS")
    private BigDecimal allocatNum;

    /** 调拨单价 */
    @TableField("DBDJ")
    private BigDecimal allocatTaxPrice;

    /** 调拨税率 */
    @TableField("DBSL")
    private BigDecimal allocatTaxRate;

    /** 调拨金额 */
    @TableField("DBJE")
    private BigDecimal allocatTaxMny;

    /**材料原值*/
    @TableField("CLYZ")
    private BigDecimal originalValueTaxMny;

    /** 材料净值 */
    @TableField("CLJZ")
    private BigDecimal netWorthTaxMny;

    /**
     * Paired with outOrgName: DCDWID holds the id and DCDW the name of the sending unit, and the
     * two are set independently, so callers must keep them consistent.
     */
    @TableField("DCDWID")
    private String outOrgId;

    /**
     * Although named projectId, this field is bound to DRDWID, the id column paired with DRDW (the
     * receiving unit), so code that looks up the receiving unit by id reads projectId.
     */
    @TableField("DRDWID")
    private String projectId;

    public String getOutOrgId() {
        return outOrgId;
    }

    public void setOutOrgId(String outOrgId) {
        this.outOrgId = outOrgId;
    }
    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getOutOrgName() {
        return outOrgName;
    }

    public void setOutOrgName(String outOrgName) {
        this.outOrgName = outOrgName;
    }

    public String getInUnitName() {
        return inUnitName;
    }

    public void setInUnitName(String inUnitName) {
        this.inUnitName = inUnitName;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getMaterialTypeName() {
        return materialTypeName;
    }

    public void setMaterialTypeName(String materialTypeName) {
        this.materialTypeName = materialTypeName;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public BigDecimal getAllocatNum() {
        return allocatNum;
    }

    public void setAllocatNum(BigDecimal allocatNum) {
        this.allocatNum = allocatNum;
    }

    public BigDecimal getAllocatTaxPrice() {
        return allocatTaxPrice;
    }

    public void setAllocatTaxPrice(BigDecimal allocatTaxPrice) {
        this.allocatTaxPrice = allocatTaxPrice;
    }

    /**
     * The rate and amount fields are BigDecimal and are null when their column is NULL; a value
     * read back may carry the column's scale, so compare with compareTo rather than equals.
     */
    public BigDecimal getAllocatTaxRate() {
        return allocatTaxRate;
    }

    public void setAllocatTaxRate(BigDecimal allocatTaxRate) {
        this.allocatTaxRate = allocatTaxRate;
    }

    public BigDecimal getAllocatTaxMny() {
        return allocatTaxMny;
    }

    public void setAllocatTaxMny(BigDecimal allocatTaxMny) {
        this.allocatTaxMny = allocatTaxMny;
    }

    public BigDecimal getOriginalValueTaxMny() {
        return originalValueTaxMny;
    }

    public void setOriginalValueTaxMny(BigDecimal originalValueTaxMny) {
        this.originalValueTaxMny = originalValueTaxMny;
    }

    public BigDecimal getNetWorthTaxMny() {
        return netWorthTaxMny;
    }

    public void setNetWorthTaxMny(BigDecimal netWorthTaxMny) {
        this.netWorthTaxMny = netWorthTaxMny;
    }
}
