/*
 * Maps one row of ejc_probid_bid_file_review_sub_fund through MyBatis-Plus: a capital source line
 * attached to a bid file review, keeping the ids of the registration-form fund line and form it
 * came from alongside the source capital's id, code and name and a ratio. All fields are plain
 * values set and read through accessors with no checks, so matching the code and name to the
 * capital id is left to the caller.
 */
package com.lorlalio.business.review.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * 评审投标登记单资金明细实体类
 **/
@TableName("ejc_probid_bid_file_review_sub_fund")
public class ReviewFundEntity extends BaseEntity {

    /**
     * Fixed serialization version; changing it stops instances serialized under the old value from
     * deserializing.
     */
    private static final long serialVersionUID = 7496506325710274479L;

    @TableField(value = "source_bid_record_sub_fund_id")
    private Long sourceBidRecordSubFundId; //投标登记单资金明细id

    @TableField(value = "source_bid_record_pid")
    private Long sourceBidRecordPid;  //投标登记单id

    @TableField(value = "source_capital_id")
    private Long sourceCapitalId; //来源资金id

    @TableField(value = "source_capital_code")
    private String sourceCapitalCode; //来源资金编码

    @TableField(value = "source_capital_name")
    private String sourceCapitalName; //来源资金名称

    /**
     * BigDecimal keeps decimal ratios exact; compare with compareTo, since equals also checks
     * scale and treats 0.5 and 0.50 as different.
     */
    @TableField(value = "scale")
    private BigDecimal scale; //比例

    @TableField(value = "bid_file_review_id")
    private Long bidFileReviewId;

    public Long getSourceBidRecordSubFundId() {
        return sourceBidRecordSubFundId;
    }

    public void setSourceBidRecordSubFundId(Long sourceBidRecordSubFundId) {
        this.sourceBidRecordSubFundId = sourceBidRecordSubFundId;
    }

    public Long getSourceBidRecordPid() {
        return sourceBidRecordPid;
    }

    public void setSourceBidRecordPid(Long sourceBidRecordPid) {
        this.sourceBidRecordPid = sourceBidRecordPid;
    }

    public Long getSourceCapitalId() {
        return sourceCapitalId;
    }

    public void setSourceCapitalId(Long sourceCapitalId) {
        this.sourceCapitalId = sourceCapitalId;
    }

    public String getSourceCapitalCode() {
        return sourceCapitalCode;
    }

    public void setSourceCapitalCode(String sourceCapitalCode) {
        this.sourceCapitalCode = sourceCapitalCode;
    }

    public String getSourceCapitalName() {
        return sourceCapitalName;
    }

    public void setSourceCapitalName(String sourceCapitalName) {
        this.sourceCapitalName = sourceCapitalName;
    }

    /**
     * Returns the stored ratio; despite the name it is unrelated to BigDecimal.scale(), so
     * getScale().scale() is the count of decimal digits of that ratio, for example 2 for 0.25.
     */
    public BigDecimal getScale() {
        return scale;
    }

    public void setScale(BigDecimal scale) {
        this.scale = scale;
    }

    public Long getBidFileReviewId() {
        return bidFileReviewId;
    }

    public void setBidFileReviewId(Long bidFileReviewId) {
        this.bidFileReviewId = bidFileReviewId;
    }
}
