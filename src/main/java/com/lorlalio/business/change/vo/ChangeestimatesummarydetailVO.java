/*
 * Carries one row of an estimate summary as a plain bean: codes, names and a memo as Strings, and
 * quantity and cost parts as BigDecimal amounts. Each instance field except children starts null,
 * and each accessor only stores or returns its field, so total is never computed from engineering,
 * purchase and installEngineering here. Rows nest through children, a list of the same type.
 * Unlike the other change detail rows it has no billState, innercode or errorMsg.
 */
package com.lorlalio.business.change.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ChangeestimatesummarydetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long changeMid;
    /**
     *对应原合同id
     */
    private Long originalId;

    /**
     * A String, so ordering by it is character-wise: "10" sorts before "2".
     */
    private String sort;

    private String tid;

    private String tpid;

    private String inventoryCode;

    private String engineeringName;

    private BigDecimal engineeringScale;

    private BigDecimal engineering;

    private BigDecimal purchase;

    private BigDecimal installEngineering;

    /**
     * Set independently: setEngineering, setPurchase and setInstallEngineering leave it untouched,
     * and adding those parts with BigDecimal.add throws NullPointerException on any part that is
     * still null.
     */
    private BigDecimal total;

    private String memo;

    /**
     * Starts as an empty ArrayList, so a new row has zero children rather than null.
     */
    private List<ChangeestimatesummarydetailVO> children = new ArrayList<>();

    public List<ChangeestimatesummarydetailVO> getChildren() {
        // Returns the live list; changes through it alter this row directly.
        return children;
    }

    public void setChildren(List<ChangeestimatesummarydetailVO> children) {
        // Stores the given reference without copying; null makes getChildren return null.
        this.children = children;
    }

    public Long getChangeMid() {
        return changeMid;
    }

    public void setChangeMid(Long changeMid) {
        this.changeMid = changeMid;
    }

    public Long getOriginalId() {
        return originalId;
    }

    public void setOriginalId(Long originalId) {
        this.originalId = originalId;
    }

    /**
     * 设置 序号
     */
    public void setSort(String sort) {
        this.sort = sort;
    }

    /**
     * 获取 序号
     */
    public String getSort() {
        return this.sort;
    }

    /**
     * 设置 材机编码
     */
    public void setInventoryCode(String inventoryCode) {
        this.inventoryCode = inventoryCode;
    }

    /**
     * 获取 材机编码
     */
    public String getInventoryCode() {
        return this.inventoryCode;
    }

    /**
     * 设置 工程名称
     */
    public void setEngineeringName(String engineeringName) {
        this.engineeringName = engineeringName;
    }

    /**
     * 获取 工程名称
     */
    public String getEngineeringName() {
        return this.engineeringName;
    }

    /**
     * 设置 工程量
     */
    public void setEngineeringScale(BigDecimal engineeringScale) {
        this.engineeringScale = engineeringScale;
    }

    /**
     * 获取 工程量
     */
    public BigDecimal getEngineeringScale() {
        return this.engineeringScale;
    }

    /**
     * 设置 工程部分
     */
    public void setEngineering(BigDecimal engineering) {
        this.engineering = engineering;
    }

    /**
     * 获取 工程部分
     */
    public BigDecimal getEngineering() {
        return this.engineering;
    }

    /**
     * 设置 采购部分
     */
    public void setPurchase(BigDecimal purchase) {
        this.purchase = purchase;
    }

    /**
     * 获取 采购部分
     */
    public BigDecimal getPurchase() {
        return this.purchase;
    }

    /**
     * 设置 安装费
     */
    public void setInstallEngineering(BigDecimal installEngineering) {
        this.installEngineering = installEngineering;
    }

    /**
     * 获取 安装费
     */
    public BigDecimal getInstallEngineering() {
        return this.installEngineering;
    }

    /**
     * 设置 合计
     */
    public void setTotal(BigDecimal total) {
        this.total = total;
    }

    /**
     * 获取 合计
     */
    public BigDecimal getTotal() {
        return this.total;
    }

    /**
     * 设置 备注
     */
    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * 获取 备注
     */
    public String getMemo() {
        return this.memo;
    }


    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTpid() {
        return tpid;
    }

    public void setTpid(String tpid) {
        // Stores the string as given; like tid it is not checked against any other row.
        this.tpid = tpid;
    }
}
