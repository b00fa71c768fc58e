/*
 * MyBatis-Plus entity that @TableName maps to the
 * ejc_zypms_bidprice_material_picketage_quote_purchase_detail table; @TableField binds each field
 * to its column, and each field is read and written through a plain getter and setter pair. A row
 * ties a quote, a picketage quote and a picketage together with source and inquiry keys, the
 * material and its category, quantities, and tax-inclusive and tax-free prices and amounts. No
 * method derives one value from another or checks any value, so callers must keep the bid amounts,
 * tax-free figures and rate consistent themselves.
 */
package com.lorlalio.business.bidprice.material.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * @Description 归档子表
 *
 */
@TableName("ejc_zypms_bidprice_material_picketage_quote_purchase_detail")
public class PicketageQuotePurchaseDetailEntity extends BaseEntity {

    /**
     * Keeps the serialized form's version fixed when fields change, if instances are serialized.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Column quote_id; a Long key with no check here, so null is accepted and stored as is.
     */
    @TableField("quote_id")
    private Long quoteId;

    /**
     * Column picketage_quote_id, held apart from quote_id; each of the two is set on its own.
     */
    @TableField("picketage_quote_id")
    private Long picketageQuoteId;

    /**
     * Column picketage_id, the third linking key on each row.
     */
    @TableField("picketage_id")
    private Long picketageId;

    //来源主键
    @TableField("source_id")
    private Long sourceId;

    //来源子表主键
    @TableField("inquiry_id")
    private Long inquiryId;

    //物资分类id
    @TableField("material_category_id")
    private Long materialCategoryId;

    //物资分类
    @TableField("material_category_name")
    private String materialCategoryName;

    //物资id
    @TableField("material_id")
    private Long materialId;

    //物资名称
    @TableField("material_name")
    private String materialName;

    //规格型号
    @TableField("spec")
    private String spec;

    //单位
    @TableField("unit")
    private String unit;

    //剩余量
    @TableField("residue_num")
    private BigDecimal residueNum;

    //参考价
    @TableField("refer_price")
    private BigDecimal referPrice;

    //询价数量
    @TableField("bid_num")
    private BigDecimal bidNum;

    //报价
    @TableField("bid_price")
    private BigDecimal bidPrice;

    // 成交金额
    @TableField("bid_mny")
    private BigDecimal bidMny;

    //询价数量（用于展示）
    @TableField("num")
    private BigDecimal num;

    //报价（去税）
    @TableField("bid_price_no_tax")
    private BigDecimal bidPriceNoTax;

    // 成交金额（去税）
    @TableField("bid_mny_no_tax")
    private BigDecimal bidMnyNoTax;

    //税率
    @TableField("bid_rate")
    private BigDecimal bidRate;

    /**
     * The rate accessors return the stored BigDecimal unchanged; no scale or rounding is applied
     * on set or get.
     */
    public BigDecimal getBidRate() {
        return bidRate;
    }

    public void setBidRate(BigDecimal bidRate) {
        this.bidRate = bidRate;
    }

    /**
     * The tax-free price and amount are separate columns, and setting bidPrice or bidRate does not
     * update them: after setBidPrice(113), getBidPriceNoTax() still returns whatever value was
     * last set.
     */
    public BigDecimal getBidPriceNoTax() {
        return bidPriceNoTax;
    }

    public void setBidPriceNoTax(BigDecimal bidPriceNoTax) {
        this.bidPriceNoTax = bidPriceNoTax;
    }

    public BigDecimal getBidMnyNoTax() {
        return bidMnyNoTax;
    }

    public void setBidMnyNoTax(BigDecimal bidMnyNoTax) {
        this.bidMnyNoTax = bidMnyNoTax;
    }

    public Long getPicketageId() {
        return picketageId;
    }

    public void setPicketageId(Long picketageId) {
        this.picketageId = picketageId;
    }

    /**
     * num is stored apart from bidNum, so changing one leaves the other as it was.
     */
    public BigDecimal getNum() {
        return num;
    }

    public void setNum(BigDecimal num) {
        this.num = num;
    }

    public Long getQuoteId() {
        return quoteId;
    }

    public void setQuoteId(Long quoteId) {
        this.quoteId = quoteId;
    }

    public Long getPicketageQuoteId() {
        return picketageQuoteId;
    }

    public void setPicketageQuoteId(Long picketageQuoteId) {
        this.picketageQuoteId = picketageQuoteId;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public Long getInquiryId() {
        return inquiryId;
    }

    public void setInquiryId(Long inquiryId) {
        this.inquiryId = inquiryId;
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

    public Long getMaterialId() {
        return materialId;
    }

    public void setMaterialId(Long materialId) {
        this.materialId = materialId;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public BigDecimal getResidueNum() {
        return residueNum;
    }

    public void setResidueNum(BigDecimal residueNum) {
        this.residueNum = residueNum;
    }

    public BigDecimal getReferPrice() {
        return referPrice;
    }

    public void setReferPrice(BigDecimal referPrice) {
        this.referPrice = referPrice;
    }

    public BigDecimal getBidNum() {
        return bidNum;
    }

    public void setBidNum(BigDecimal bidNum) {
        this.bidNum = bidNum;
    }

    public BigDecimal getBidPrice() {
        return bidPrice;
    }

    public void setBidPrice(BigDecimal bidPrice) {
        this.bidPrice = bidPrice;
    }

    /**
     * bidMny is not computed from bidPrice and bidNum: with bidNum 10 and bidPrice 5 set,
     * getBidMny() returns null until setBidMny is called.
     */
    public BigDecimal getBidMny() {
        return bidMny;
    }

    public void setBidMny(BigDecimal bidMny) {
        this.bidMny = bidMny;
    }
}
