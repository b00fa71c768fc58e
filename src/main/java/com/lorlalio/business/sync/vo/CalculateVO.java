/*
 * Top-level payload of the calculation sync: header fields plus a list of settlement rows and a
 * list of detail rows, with the sync call taking a list of these objects. Header fields such as
 * htflh, pkContract, nflag and ts also appear on the rows, and nothing keeps the copies equal.
 */
package com.lorlalio.business.sync.vo;

import java.util.ArrayList;
import java.util.List;

public class CalculateVO {
    private String pkId;
    /**
     * The date is kept as unparsed text, with no format enforced.
     */
    private String dbegindate;
    private String htflh;//合同编号
    private String pkContract;
    private Integer nflag;
    private String vurl;//临时表的id
    private String ts;//时间戳
    /**
     * Both lists start empty, so a freshly built object never returns null from these getters.
     * They become null only if null is passed to a setter.
     */
    private List<CalculateSettleVO> settleList = new ArrayList<>();
    private List<CalculateDetailVO> detailList = new ArrayList<>();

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

    public List<CalculateSettleVO> getSettleList() {
        return settleList;
    }

    public void setSettleList(List<CalculateSettleVO> settleList) {
        this.settleList = settleList;
    }

    public List<CalculateDetailVO> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<CalculateDetailVO> detailList) {
        this.detailList = detailList;
    }
}
