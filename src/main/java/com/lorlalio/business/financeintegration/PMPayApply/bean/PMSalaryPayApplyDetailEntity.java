/*
 * Maps one detail row of table PMGZFKSQSJMX to a MyBatis-Plus bean; per the field comments, each
 * row is one worker's line under a salary payment application. salaryPayApplyId ties the row to
 * its application number, and the worker's name, bank account, bank, id card number, phone, amount
 * and pay state are carried as plain fields. The only key is id, nothing here validates or formats
 * the values, and equals and hashCode are not overridden, so rows are compared by reference.
 */
package com.lorlalio.business.financeintegration.PMPayApply.bean;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.math.BigDecimal;

@TableName("PMGZFKSQSJMX")
public class PMSalaryPayApplyDetailEntity {

    /**
     * Static, so MyBatis-Plus does not map it to a column.
     */
    private static final long serialVersionUID = 1L;

    /**
     * IdType.NONE defers the key strategy to the global MyBatis-Plus id setting, so whether id
     * must be set before an insert depends on that configuration.
     */
    @TableId(type = IdType.NONE)
    private String id;

    /** 薪资付款申请单号 */
    @TableField("PMDJBH")
    private String salaryPayApplyId;

    /** 工人姓名 */
    @TableField("NAME")
    private String workerName;

    /** 性别  */
    @TableField("SEX")
    private String workerSex;

    /** 账号 */
    @TableField("YHZH")
    private String workerAccountNum;

    /**工资金额  */
    @TableField("YFJE")
    private BigDecimal workerApplyTaxMny;

    /** 所在银行  */
    @TableField("KHH")
    private String workerBankName;

    /** 联行号 */
    @TableField("LHH")
    private String interBankNum;

    /** 身份证编码 */
    @TableField("SFZBH")
    private String workerIdCard;

    /** 手机号 */
    @TableField("SJH")
    private String workerPhone;

    /** 付款状态  */
    @TableField("FFZT")
    private String payState;

    /** 修改时间 */
    @TableField(value = "XGSJ",fill = FieldFill.UPDATE)
    private String updateTime;

    /** 开户行省份 */
    @TableField("KHHSF")
    private String workerBankProvince;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSalaryPayApplyId() {
        return salaryPayApplyId;
    }

    public void setSalaryPayApplyId(String salaryPayApplyId) {
        this.salaryPayApplyId = salaryPayApplyId;
    }

    public String getWorkerName() {
        return workerName;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }

    public String getWorkerSex() {
        return workerSex;
    }

    public void setWorkerSex(String workerSex) {
        this.workerSex = workerSex;
    }

    public String getWorkerAccountNum() {
        return workerAccountNum;
    }

    public void setWorkerAccountNum(String workerAccountNum) {
        this.workerAccountNum = workerAccountNum;
    }

    /**
     * Returns the YFJE amount as stored, exact as a BigDecimal; it is null when the column is
     * NULL, so callers summing amounts must guard against that.
     */
    public BigDecimal getWorkerApplyTaxMny() {
        return workerApplyTaxMny;
    }

    public void setWorkerApplyTaxMny(BigDecimal workerApplyTaxMny) {
        this.workerApplyTaxMny = workerApplyTaxMny;
    }

    public String getWorkerBankName() {
        return workerBankName;
    }

    public void setWorkerBankName(String workerBankName) {
        this.workerBankName = workerBankName;
    }

    public String getInterBankNum() {
        return interBankNum;
    }

    public void setInterBankNum(String interBankNum) {
        this.interBankNum = interBankNum;
    }

    public String getWorkerIdCard() {
        return workerIdCard;
    }

    public void setWorkerIdCard(String workerIdCard) {
        this.workerIdCard = workerIdCard;
    }

    public String getWorkerPhone() {
        return workerPhone;
    }

    public void setWorkerPhone(String workerPhone) {
        this.workerPhone = workerPhone;
    }

    /**
     * payState is a free String; this class defines no allowed values for it.
     */
    public String getPayState() {
        return payState;
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }

    /**
     * updateTime is declared with FieldFill.UPDATE, so a registered MetaObjectHandler may fill
     * XGSJ on update, but nothing fills it on insert.
     */
    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getWorkerBankProvince() {
        return workerBankProvince;
    }

    public void setWorkerBankProvince(String workerBankProvince) {
        this.workerBankProvince = workerBankProvince;
    }

}
