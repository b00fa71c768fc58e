/*
 * Maps one invoice detail line to ejc_zdsmaterial_erp_invoice_detail via MyBatis-Plus, extending
 * BaseEntity. A line is tied to its invoice header by the string invoiceSid and also carries a
 * numeric pid; its own string key is detailSid. Quantity, price, total, invoiced amount and tax
 * rate are BigDecimal fields stored as given. Every accessor is a plain read or write with no
 * arithmetic, so no relation among these amounts is enforced here.
 */
package com.lorlalio.business.zdsmaterial.erp.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * 供应商开票明细
 */
@TableName("ejc_zdsmaterial_erp_invoice_detail")
public class ErpInvoiceDetailEntity extends BaseEntity {
    /**
     * Default serial id of 1L; keep it unchanged if serialized instances must stay readable.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 开票主表唯一标识
     */
    @TableField("invoice_sid")
    private String invoiceSid;
    /**
     * 唯一标识
     */
    @TableField("detail_sid")
    private String detailSid;
    /**
     * 父级id
     */
    @TableField("pid")
    private Long pid;
    /**
     * 物资名称
     */
    @TableField("detail_name")
    private String detailName;
    /**
     * 物资规格
     */
    @TableField("detail_spec")
    private String detailSpec;
    /**
     * 计量单位
     */
    @TableField("detail_unit_name")
    private String detailUnitName;
    /**
     * 供货数量
     */
    @TableField("detail_num")
    private BigDecimal detailNum;
    /**
     * 含税价格
     */
    @TableField("detail_mny")
    private BigDecimal detailMny;
    /**
     * 含税总价
     */
    @TableField("detail_tax")
    private BigDecimal detailTax;
    /**
     * 开票金额
     */
    @TableField("invoice_mny")
    private BigDecimal invoiceMny;
    /**
     * 备注
     */
    @TableField("detail_memo")
    private String detailMemo;
    /**
     * 税率
     */
    @TableField("detail_rate")
    private BigDecimal detailRate;

    /**
     * The rate is stored as given; whether 13 or 0.13 means thirteen percent is not decided in
     * this class.
     */
    public BigDecimal getDetailRate() {
        return detailRate;
    }

    public void setDetailRate(BigDecimal detailRate) {
        this.detailRate = detailRate;
    }

    public String getInvoiceSid() {
        return invoiceSid;
    }

    public void setInvoiceSid(String invoiceSid) {
        this.invoiceSid = invoiceSid;
    }

    public String getDetailSid() {
        return detailSid;
    }

    public void setDetailSid(String detailSid) {
        this.detailSid = detailSid;
    }

    /**
     * pid is a Long while invoiceSid is a String; both refer to a parent, and neither is checked
     * for consistency with the other.
     */
    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public String getDetailName() {
        return detailName;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    public String getDetailSpec() {
        return detailSpec;
    }

    public void setDetailSpec(String detailSpec) {
        this.detailSpec = detailSpec;
    }

    public String getDetailUnitName() {
        return detailUnitName;
    }

    public void setDetailUnitName(String detailUnitName) {
        this.detailUnitName = detailUnitName;
    }

    public BigDecimal getDetailNum() {
        return detailNum;
    }

    public void setDetailNum(BigDecimal detailNum) {
        this.detailNum = detailNum;
    }

    public BigDecimal getDetailMny() {
        return detailMny;
    }

    public void setDetailMny(BigDecimal detailMny) {
        this.detailMny = detailMny;
    }

    /**
     * Despite the tax-suggesting name, the field's own Javadoc labels it the tax-inclusive total;
     * nothing in this class derives it from detailNum and detailMny.
     */
    public BigDecimal getDetailTax() {
        return detailTax;
    }

    public void setDetailTax(BigDecimal detailTax) {
        this.detailTax = detailTax;
    }

    /**
     * invoiceMny is kept separately from the line totals, so a line can record an invoiced amount
     * different from detailTax.
     */
    public BigDecimal getInvoiceMny() {
        return invoiceMny;
    }

    public void setInvoiceMny(BigDecimal invoiceMny) {
        this.invoiceMny = invoiceMny;
    }

    public String getDetailMemo() {
        return detailMemo;
    }

    public void setDetailMemo(String detailMemo) {
        this.detailMemo = detailMemo;
    }
}
