/*
 * Maps one row of WJHN_GRAP_CUT to a MyBatis-Plus entity that holds a cut amount with its fee,
 * date and memo, and has no logic beyond accessors. Each row belongs to an Imgprog header through
 * pkImgprog. Imgprog gathers these rows in its cutDetailList, so every GrapCut's pkImgprog should
 * equal the key of the header that owns it.
 */
package com.lorlalio.business.sync.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.math.BigDecimal;

@TableName("WJHN_GRAP_CUT")
public class GrapCut {
    /**
     * The column comes from the annotation, so the field spelling pkGratCutB can differ from
     * PK_GRAPCUT_B without breaking the mapping, and the getter and setter follow the field
     * spelling.
     */
    @TableId("PK_GRAPCUT_B")
    private String pkGratCutB;  //形象进度付款比例单子表主键
    /**
     * This property name must stay pkImgprog to match the pidName given on Imgprog.cutDetailList,
     * which is how a cut row is tied to its header.
     */
    @TableField("PK_IMGPROG")
    private String pkImgprog;//单据主键
    @TableField("BISSETTLE")
    private String bisSettle;
    @TableField("CSRCID")
    private String csrcId;
    @TableField("CSRCBID")
    private String csrcbId;
    @TableField("PK_FEE")
    private String pkFee;
    @TableField("FEECODE")
    private String feeCode;
    @TableField("FEENAME")
    private String feeName;
    /**
     * The date is kept as a String, so nothing here checks or converts its format, and callers get
     * the value exactly as it was stored or set.
     */
    @TableField("CUTDATE")
    private String cutDate;
    /**
     * BigDecimal keeps the money value in exact decimals, and it is null when the column is null.
     */
    @TableField("CUTMNY")
    private BigDecimal cutMny;
    @TableField("MEMO")
    private String memo;
    private String ts;

    public String getTs() {
        return ts;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public String getPkGratCutB() {
        return pkGratCutB;
    }

    public void setPkGratCutB(String pkGratCutB) {
        this.pkGratCutB = pkGratCutB;
    }

    public String getPkImgprog() {
        return pkImgprog;
    }

    public void setPkImgprog(String pkImgprog) {
        this.pkImgprog = pkImgprog;
    }

    public String getBisSettle() {
        return bisSettle;
    }

    public void setBisSettle(String bisSettle) {
        this.bisSettle = bisSettle;
    }

    public String getCsrcId() {
        return csrcId;
    }

    public void setCsrcId(String csrcId) {
        this.csrcId = csrcId;
    }

    public String getCsrcbId() {
        return csrcbId;
    }

    public void setCsrcbId(String csrcbId) {
        this.csrcbId = csrcbId;
    }

    public String getFeeCode() {
        return feeCode;
    }

    public void setFeeCode(String feeCode) {
        this.feeCode = feeCode;
    }

    public String getFeeName() {
        return feeName;
    }

    public void setFeeName(String feeName) {
        this.feeName = feeName;
    }

    public String getCutDate() {
        return cutDate;
    }

    public void setCutDate(String cutDate) {
        this.cutDate = cutDate;
    }

    public BigDecimal getCutMny() {
        return cutMny;
    }

    public void setCutMny(BigDecimal cutMny) {
        this.cutMny = cutMny;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getPkFee() {
        return pkFee;
    }

    public void setPkFee(String pkFee) {
        this.pkFee = pkFee;
    }
}
