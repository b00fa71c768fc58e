/*
 * Header entity for WJHN_IMGPROG that ties a company, project, contract and period to a reporter
 * and a confirmed amount. It also holds two child collections, Imgprogb detail lines and GrapCut
 * cut lines. Both child types carry pkImgprog, the same key this header uses as its id, and the
 * @SubEntity annotations name that property. The header's own fields map one-to-one to columns,
 * while the child lists are not columns and are read and replaced only through their list
 * accessors.
 */
package com.lorlalio.business.sync.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@TableName("WJHN_IMGPROG")
public class Imgprog {

    /**
     * A child row belongs to this header only when its own pkImgprog holds this same value.
     */
    @TableId("PK_IMGPROG")
    private String pkImgprog;  //形象进度单主子表主键
    @TableField("PK_CORP")
    private String pkCorp;//公司主键
    @TableField("PK_PROJECT")
    private String pkProject;//项目主键
    @TableField("PK_CONTRACT")
    private String pkContract;//合同主键
    @TableField("BISSETTLE")
    private String bisSettle;
    @TableField("CSRCID")
    private String csrcId;
    @TableField("CSRCBID")
    private String csrcbId;
    @TableField("VBILLCODE")
    private String vBillCode;//编码
    @TableField("PERIOD")
    private String period;//周期间
    @TableField("REPORTPERSON")
    private String reportPerson;//上报人
    /**
     * BigDecimal keeps the confirmed amount in exact decimals, and it is null when unset.
     */
    @TableField("NCONFIRMMNY")
    private BigDecimal nConfirmMny;//经审核核定金额
    private String ts;
    /**
     * exist = false keeps MyBatis-Plus from putting this list into insert, update or select SQL
     * for WJHN_IMGPROG, and the next annotation names the service bean and the child property
     * pkImgprog for it.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "imgprogbService", pidName = "pkImgprog")
    private List<Imgprogb> detailList = new ArrayList<>();
    @TableField(exist = false)
    @SubEntity(serviceName = "grapCutService", pidName = "pkImgprog")
    private List<GrapCut> cutDetailList = new ArrayList<>();

    public List<Imgprogb> getDetailList() {
        return detailList;
    }

    /**
     * The setter stores the given list itself instead of copying it, so later changes to the
     * caller's list show through this header, and the same is true for setCutDetailList.
     */
    public void setDetailList(List<Imgprogb> detailList) {
        this.detailList = detailList;
    }

    public List<GrapCut> getCutDetailList() {
        return cutDetailList;
    }

    public void setCutDetailList(List<GrapCut> cutDetailList) {
        this.cutDetailList = cutDetailList;
    }

    public String getTs() {
        return ts;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public String getPkCorp() {
        return pkCorp;
    }

    public void setPkCorp(String pkCorp) {
        this.pkCorp = pkCorp;
    }

    public String getPkProject() {
        return pkProject;
    }

    public void setPkProject(String pkProject) {
        this.pkProject = pkProject;
    }

    public String getPkContract() {
        return pkContract;
    }

    public void setPkContract(String pkContract) {
        this.pkContract = pkContract;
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

    /**
     * The getter keeps a lowercase v after get, so renaming it changes the property name that
     * reflection-based tools derive from it, and the same holds for getnConfirmMny.
     */
    public String getvBillCode() {
        return vBillCode;
    }

    public void setvBillCode(String vBillCode) {
        this.vBillCode = vBillCode;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getReportPerson() {
        return reportPerson;
    }

    public void setReportPerson(String reportPerson) {
        this.reportPerson = reportPerson;
    }

    public BigDecimal getnConfirmMny() {
        return nConfirmMny;
    }

    public void setnConfirmMny(BigDecimal nConfirmMny) {
        this.nConfirmMny = nConfirmMny;
    }

    public String getPkImgprog() {
        return pkImgprog;
    }

    public void setPkImgprog(String pkImgprog) {
        this.pkImgprog = pkImgprog;
    }
}
