/*
 * Holds one line of a transfer document for IPMZZCRKDApi.saveDbd, which posts a list of these
 * lines in one request. Each line names the sending and receiving units, the material with its
 * type, spec and unit, and the quantity, price, rate and amounts. The class is a plain bean: it
 * stores values as given and derives nothing.
 */
package com.lorlalio.business.financeintegration.PMPayApply.vo;

import java.io.Serializable;
import java.math.BigDecimal;

public class PMZZCDBDVO implements Serializable {

    /**
     * The serialVersionUID matches the other VOs here. Java only needs it to stay stable per
     * class, so sharing the value does no harm.
     */
    private static final long serialVersionUID = -6550871832456894273L;

    private String outOrgName;//指定调出单位名称
    private String inUnitName;//指定调入单位名称
    /**
     * Source ID of the line. The shown delete calls take lists of such IDs only for other document
     * types.
     */
    private String sourceId;//来源ID
    private String materialTypeName;//材料类型名称
    private String materialName;//材料名称
    private String materialId;//材料ID
    private String spec;//规格
    private String unitName;//计量单位
    /**
     * The amounts are independent fields. Setting allocatNum to 10 and allocatTaxPrice to 5.00
     * leaves allocatTaxMny null until it is set, because no setter computes one value from
     * another.
     */
    private BigDecimal allocatNum;//调拨数量
    private BigDecimal allocatTaxPrice;//调拨单价(含税)
    /**
     * No range or scale is imposed on the rate, so it is stored exactly as passed.
     */
    private BigDecimal allocatTaxRate;//调拨税率
    private BigDecimal allocatTaxMny;//调拨含税金额
    private BigDecimal originalValueTaxMny;//调拨单位账面原值(含税)
    private BigDecimal netWorthTaxMny;//调拨单位账面净值(含税)
    /**
     * The sending unit has both an ID and a name, while the receiving unit has only inUnitName.
     */
    private String outOrgId;
    private String projectId;

    /**
     * No equals, hashCode or toString is overridden, so instances compare by identity and print in
     * the default Object format.
     */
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
