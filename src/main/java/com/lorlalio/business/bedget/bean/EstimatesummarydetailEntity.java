/*
 * Maps a row of ejc_budgetmanage_budgetestimatesummarydetail through MyBatis-Plus annotations.
 * Each column is stored in a field with a plain getter and setter and no logic of its own. Rows
 * are tied to a master record by the Long mid and carry the tid and tpid strings that the field
 * comments link to design estimate detail rows; the class itself resolves neither link.
 */
package com.lorlalio.business.bedget.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * 设计概算汇总表子表
 **/
@TableName("ejc_budgetmanage_budgetestimatesummarydetail")
public class EstimatesummarydetailEntity extends BaseEntity {

    /**
     * A fixed serialization version id; being static, it stays out of the per-row data this class
     * maps.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主表id
     */
    @TableField(value = "mid")
    private Long mid;

    /**
     * 序号
     */
    @TableField(value = "sort")
    private String sort;

    /**
     * 存货编码
     */
    @TableField(value = "inventory_code")
    private String inventoryCode;

    /**
     * 工程名称
     */
    @TableField(value = "engineering_name")
    private String engineeringName;

    /**
     * 设计规模
     */
    @TableField(value = "engineering_scale")
    private BigDecimal engineeringScale;

    /**
     * 工程费用
     */
    @TableField(value = "engineering")
    private BigDecimal engineering;

    /**
     * 设备购置费
     */
    @TableField(value = "purchase")
    private BigDecimal purchase;

    /**
     * 设备安装工程费
     */
    @TableField(value = "install_engineering")
    private BigDecimal installEngineering;

    /**
     * 其他
     */
    @TableField("other")
    private BigDecimal other;

    /**
     * 金额合计
     */
    @TableField(value = "total")
    private BigDecimal total;

    /**
     * 备注
     */
    @TableField(value = "memo")
    private String memo;

    /**
     * 单据状态
     */
    @TableField(value = "bill_state")
    private Integer billState;

    /**
     * 设计概算分录子表id
     */
    @TableField(value = "tid")
    private String tid;

    /**
     * 设计概算分录父级id
     */
    @TableField(value = "tpid")
    private String tpid;

    /**
     * other is one BigDecimal amount among several and may be null, so passing it to
     * BigDecimal.add on another amount without a null check throws NullPointerException.
     */
    public BigDecimal getOther() {
        return other;
    }

    public void setOther(BigDecimal other) {
        this.other = other;
    }

    public Long getMid() {
        return mid;
    }

    public void setMid(Long mid) {
        this.mid = mid;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getInventoryCode() {
        return inventoryCode;
    }

    public void setInventoryCode(String inventoryCode) {
        this.inventoryCode = inventoryCode;
    }

    public String getEngineeringName() {
        return engineeringName;
    }

    public void setEngineeringName(String engineeringName) {
        this.engineeringName = engineeringName;
    }

    public BigDecimal getEngineeringScale() {
        return engineeringScale;
    }

    public void setEngineeringScale(BigDecimal engineeringScale) {
        this.engineeringScale = engineeringScale;
    }

    public BigDecimal getEngineering() {
        return engineering;
    }

    public void setEngineering(BigDecimal engineering) {
        this.engineering = engineering;
    }

    public BigDecimal getPurchase() {
        return purchase;
    }

    public void setPurchase(BigDecimal purchase) {
        this.purchase = purchase;
    }

    public BigDecimal getInstallEngineering() {
        return installEngineering;
    }

    public void setInstallEngineering(BigDecimal installEngineering) {
        this.installEngineering = installEngineering;
    }

    /**
     * total is stored, not derived: this class never sums engineering, purchase,
     * installEngineering and other into it. After changing one of those, the stored total stays as
     * it was until setTotal is called.
     */
    public BigDecimal getTotal() {
        return total;
    }

    public void setTotal(BigDecimal total) {
        this.total = total;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    /**
     * tid and tpid here are Strings while mid is a Long, so matching a summary row to a detail row
     * by tid compares text. Use equals for that match; a difference in leading zeros or spaces
     * makes two ids unequal.
     */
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
        this.tpid = tpid;
    }
}
