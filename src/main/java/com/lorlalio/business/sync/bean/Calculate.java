/*
 * Represents one header row of HN_JIEKOU.RICHIE_MT_SETTLE together with two in-memory child lists,
 * settleList of CalculateSettle and detailList of CalculateDetail. Each list is tagged with
 * @SubEntity, naming a service and the parent-id property pkId, which both child classes also
 * declare as a field mapped to PK_ID.
 */
package com.lorlalio.business.sync.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.ArrayList;
import java.util.List;

@TableName("HN_JIEKOU.RICHIE_MT_SETTLE")
public class Calculate {

    /**
     * pkId is the header key and is also the property named by pidName on both child lists.
     */
    @TableId("PK_ID")
    private String pkId;

    @TableField("DBEGINDATE")
    private String dbegindate;

    @TableField("HTFLH")
    private String htflh;

    @TableField("PK_CONTRACT")
    private String pkContract;

    //单据流程状态
    @TableField("NFLAG")
    private Integer nflag;
    //单据流程地址
    @TableField("vurl")
    private String vurl;

    @TableField("ts")
    private String ts;

    /**
     * Both lists start as empty ArrayLists, so the getters return a non-null list until a setter
     * replaces it; the setters store the given list itself, null included.
     */
    @TableField(exist = false) //不是数据库字段
    @SubEntity(serviceName = "calcSettleService", pidName = "pkId")
    private List<CalculateSettle> settleList = new ArrayList<>();

    @TableField(exist = false) //不是数据库字段
    @SubEntity(serviceName = "calcDetailService", pidName = "pkId")
    private List<CalculateDetail> detailList = new ArrayList<>();


    public String getPkId() {
        return pkId;
    }

    public void setPkId(String pkId) {
        this.pkId = pkId;
    }

    public String getDbegindate() {
        return dbegindate;
    }

    public void setDbegindate(String dbegindate) {
        this.dbegindate = dbegindate;
    }

    public String getHtflh() {
        return htflh;
    }

    public void setHtflh(String htflh) {
        this.htflh = htflh;
    }

    public String getPkContract() {
        return pkContract;
    }

    public void setPkContract(String pkContract) {
        this.pkContract = pkContract;
    }

    /**
     * nflag is an Integer, so an unset status stays null rather than 0.
     */
    public Integer getNflag() {
        return nflag;
    }

    public void setNflag(Integer nflag) {
        this.nflag = nflag;
    }

    public String getVurl() {
        return vurl;
    }

    public void setVurl(String vurl) {
        this.vurl = vurl;
    }

    public String getTs() {
        return ts;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public List<CalculateSettle> getSettleList() {
        return settleList;
    }

    public void setSettleList(List<CalculateSettle> settleList) {
        this.settleList = settleList;
    }

    public List<CalculateDetail> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<CalculateDetail> detailList) {
        this.detailList = detailList;
    }
}
