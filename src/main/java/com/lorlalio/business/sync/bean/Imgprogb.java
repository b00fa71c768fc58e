/*
 * Detail-line entity for WJHN_IMGPROG_B, with one row per line under an Imgprog header, carrying a
 * finished quantity, a price, an amount and a construction text. It only holds values, and nothing
 * here computes the amount from quantity and price or checks one against the other. The header
 * reaches these rows through its detailList, matched on pkImgprog.
 */
package com.lorlalio.business.sync.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.math.BigDecimal;

@TableName("WJHN_IMGPROG_B")
public class Imgprogb {

    /**
     * The annotation binds this row's own id to PK_IMGPROG_B, which is separate from the parent
     * key pkImgprog below.
     */
    @TableId("PK_IMGPROG_B")
    private String pkImgprogb;  //形象进度单子表主键
    /**
     * This property name must stay pkImgprog to match the pidName declared on Imgprog.detailList.
     */
    @TableField("PK_IMGPROG")
    private String pkImgprog;//单据主键
    @TableField("PK_SUBLIST")
    private String pkSublist;
    @TableField("BISSETTLE")
    private String bisSettle;
    @TableField("CSRCID")
    private String csrcId;
    @TableField("CSRCBID")
    private String csrcbId;
    /**
     * The three numeric fields are BigDecimal and each may be null on its own, so callers doing
     * arithmetic on them must handle null first.
     */
    @TableField("NTHISFINISHNUM")
    private BigDecimal nthisfinishnum;
    @TableField("NTHISFINISHORIGINMNY")
    private BigDecimal nthisfinishoriginmny;
    @TableField("NPRICE")
    private BigDecimal nprice;
    /**
     * The construction text is passed through as given and is not checked here.
     */
    @TableField("CONSTRUCTION")
    private String construction;
    private String ts;


    public String getConstruction() {
        return construction;
    }

    public void setConstruction(String construction) {
        this.construction = construction;
    }

    public BigDecimal getNthisfinishoriginmny() {
        return nthisfinishoriginmny;
    }

    public void setNthisfinishoriginmny(BigDecimal nthisfinishoriginmny) {
        this.nthisfinishoriginmny = nthisfinishoriginmny;
    }

    public BigDecimal getNprice() {
        return nprice;
    }

    public void setNprice(BigDecimal nprice) {
        this.nprice = nprice;
    }

    public BigDecimal getNthisfinishnum() {
        return nthisfinishnum;
    }

    public void setNthisfinishnum(BigDecimal nthisfinishnum) {
        this.nthisfinishnum = nthisfinishnum;
    }

    public String getTs() {
        return ts;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public String getPkImgprogb() {
        return pkImgprogb;
    }

    public void setPkImgprogb(String pkImgprogb) {
        this.pkImgprogb = pkImgprogb;
    }

    public String getPkImgprog() {
        return pkImgprog;
    }

    public void setPkImgprog(String pkImgprog) {
        this.pkImgprog = pkImgprog;
    }

    public String getPkSublist() {
        return pkSublist;
    }

    public void setPkSublist(String pkSublist) {
        this.pkSublist = pkSublist;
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
}
