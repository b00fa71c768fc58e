/*
 * Maps one row of ejc_income_quote_reply_sub through MyBatis-Plus. The row holds a code and name,
 * a state, a claim link, a line number, a deduction type, a deduction amount and a memo. Each
 * field is tied to the column in its @TableField and exposed through plain getters and setters,
 * with no validation or derived values.
 */
package com.lorlalio.business.pro.income.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * The table name here is the only link between the class and its rows; the class name does not
 * take part in the mapping.
 */
@TableName("ejc_income_quote_reply_sub")
public class ClaimSubEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("code")
    private String code;

    @TableField("name")
    private String name;

    /**
     * 签证回复状态
     */
    @TableField("bill_state")
    private Integer billState;

    /**
     * Id of the claim record this row belongs to, held as a plain Long column, so the rows of one
     * claim are found by querying on claim_id.
     */
    @TableField("claim_id")
    private Long claimId;

    /**
     * Boxed Integer stored as given. Nothing here checks it for gaps or duplicates among rows of
     * the same claim, and it reads back as null when unset.
     */
    @TableField("line")
    private Integer line;

    /**
     * 费用扣除类型
     */
    @TableField("deduction_type")
    private Long deductionType;

    /**
     * 扣除金额
     */
    @TableField("deduction_money")
    private BigDecimal deductionMoney;

    /**
     * 备注
     */
    @TableField("memo")
    private String memo;


    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    public Long getClaimId() {
        return claimId;
    }

    public void setClaimId(Long claimId) {
        this.claimId = claimId;
    }

    public Integer getLine() {
        return line;
    }

    public void setLine(Integer line) {
        this.line = line;
    }

    public Long getDeductionType() {
        return deductionType;
    }

    public void setDeductionType(Long deductionType) {
        this.deductionType = deductionType;
    }

    public BigDecimal getDeductionMoney() {
        return deductionMoney;
    }

    public void setDeductionMoney(BigDecimal deductionMoney) {
        this.deductionMoney = deductionMoney;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
