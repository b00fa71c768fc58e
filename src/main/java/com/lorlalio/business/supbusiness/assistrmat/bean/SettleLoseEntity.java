/*
 * Maps one row of the ejc_assistrmat_settle_lose table through MyBatis-Plus, with each field bound
 * by @TableField to the column named in its annotation. The getters and setters store and return
 * values without checks or conversion, so nulls and any BigDecimal scale pass unchanged to and
 * from the database. The @Alias registers the table name as the MyBatis type alias, so mapper XML
 * can refer to this class by that name.
 */
package com.lorlalio.business.supbusiness.assistrmat.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

import org.apache.ibatis.type.Alias;

@TableName("ejc_assistrmat_settle_lose")
@Alias("ejc_assistrmat_settle_lose")
public class SettleLoseEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
    @TableField(value = "settle_id")
    private Long settleId;
    @TableField(value = "source_id")
    private Long sourceId;
    @TableField(value = "lose_bill_code")
    private String loseBillCode;
    /**
     * The three compensation amounts are set separately and no setter derives one from the others,
     * so any relation among them is kept only by the code that fills them.
     */
    @TableField(value = "compensate_tax_mny")
    private BigDecimal compensateTaxMny;
    @TableField(value = "compensate_mny")
    private BigDecimal compensateMny;
    @TableField(value = "compensate_tax")
    private BigDecimal compensateTax;
    /**
     * java.util.Date is mutable and stored by reference, so changing a Date after passing it to
     * setLoseDate also changes this entity's value.
     */
    @TableField(value = "lose_date")
    private Date loseDate;
    @TableField(value = "memo")
    private String memo;

    public Long getSettleId() {
        return settleId;
    }

    public void setSettleId(Long settleId) {
        this.settleId = settleId;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public String getLoseBillCode() {
        return loseBillCode;
    }

    public void setLoseBillCode(String loseBillCode) {
        this.loseBillCode = loseBillCode;
    }

    public BigDecimal getCompensateTaxMny() {
        return compensateTaxMny;
    }

    public void setCompensateTaxMny(BigDecimal compensateTaxMny) {
        this.compensateTaxMny = compensateTaxMny;
    }

    public BigDecimal getCompensateMny() {
        return compensateMny;
    }

    public void setCompensateMny(BigDecimal compensateMny) {
        this.compensateMny = compensateMny;
    }

    public BigDecimal getCompensateTax() {
        return compensateTax;
    }

    public void setCompensateTax(BigDecimal compensateTax) {
        this.compensateTax = compensateTax;
    }

    public Date getLoseDate() {
        return loseDate;
    }

    public void setLoseDate(Date loseDate) {
        this.loseDate = loseDate;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
