/*
 * Holds one row of the settle share-detail table: a share amount given to one share subject inside
 * one settle bill, linked by settleId, with an optional memo. MyBatis-Plus maps each annotated
 * field to the named column. ShareDetailMapper and IShareDetailService persist it through their
 * inherited CRUD operations.
 */
package com.lorlalio.business.settle.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * MyBatis-Plus binds the class to its table through this name, and the column names below must
 * match that table.
 */
@TableName("ejc_prosub_process_settle_share_detail")
public class ShareDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("settle_id")
    private Long settleId;
    @TableField("share_subject_id")
    private Long shareSubjectId;
    @TableField("share_subject_name")
    private String shareSubjectName;
    /**
     * Kept as BigDecimal so that summed money amounts avoid binary floating-point rounding.
     */
    @TableField("share_mny")
    private BigDecimal shareMny;
    @TableField("memo")
    private String memo;

    public Long getSettleId() {
        return settleId;
    }

    public void setSettleId(Long settleId) {
        this.settleId = settleId;
    }

    public Long getShareSubjectId() {
        return shareSubjectId;
    }

    public void setShareSubjectId(Long shareSubjectId) {
        this.shareSubjectId = shareSubjectId;
    }

    public String getShareSubjectName() {
        return shareSubjectName;
    }

    public void setShareSubjectName(String shareSubjectName) {
        this.shareSubjectName = shareSubjectName;
    }

    public BigDecimal getShareMny() {
        return shareMny;
    }

    public void setShareMny(BigDecimal shareMny) {
        this.shareMny = shareMny;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
