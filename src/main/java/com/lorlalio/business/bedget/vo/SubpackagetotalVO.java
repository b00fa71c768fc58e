/*
 * Holds one row of a subcontract cost summary, keyed by project, contract and change, as a mutable
 * bean. Each row carries subject fields, per-cost totals and taxed and untaxed totals, plus
 * snapshot values and a children list that lets rows nest. The same type also carries pageIndex
 * and pageSize alongside the summary data. Only projectId's accessors have framework annotations;
 * every other accessor just stores or returns a field, and no total is derived from another.
 */
package com.lorlalio.business.bedget.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Inherits whatever BaseVO defines; the members added here are private fields with accessors.
 */
public class SubpackagetotalVO extends BaseVO {

    /**
     * A fixed serialization version, so Java serialization does not compute one from the class
     * shape, and adding fields alone keeps older serialized rows readable.
     */
    private static final long serialVersionUID = 1L;

    //项目编码
    private String billCode;
    //项目ID
    private Long projectId;
    //项目名称
    private String projectName;
    //合同ID
    private Long contract;
    //合同名称
    private String contractName;
    //变更ID
    private Long changeId;
    //变更状态
    private String changeState;
    /**
     * An unlabelled string stored as given; it has the same name and type as the section field in
     * SubpackagedetailVO.
     */
    private String section;
    //考核科目编码
    private String subtitleCode;
    //考核科目名称
    private String subtitleName;
    //科目特征
    private String subtitleFeature;
    //人工费合价
    private BigDecimal artificialTotal;
    //材料费合价
    private BigDecimal materialsTotal;
    //机械费合价
    private BigDecimal mechanicalTotal;
    //企业管理费合价
    private BigDecimal enterpriseManageTotal;
    //利润合价
    private BigDecimal profitsTotal;
    //规费合价
    private BigDecimal feesTotal;
    //税金合价
    private BigDecimal taxTotal;
    //综合合价
    private BigDecimal comprehensiveTotal;
    //不含税总价
    private BigDecimal excludingTaxTotal;
    //含税总价
    private BigDecimal includingTaxTotal;
    //快照时间
    private Date snapShotTime;
    //报表id
    private String reportId;
    //快照版本
    private String snapShotVersion;
    //展示快照时间
    private String showSnapShotTime;
    //分页参数
    private Integer pageIndex;
    /**
     * As Integer wrappers, pageIndex and pageSize stay null until set, so any arithmetic on them
     * needs a null check before unboxing.
     */
    private Integer pageSize;
    /**
     * Kept as a String, so a text comparison orders "10" before "9".
     */
    private String sort;
    /**
     * Starts as an empty ArrayList. getChildren hands out this same list, so adding to it changes
     * the row, while setChildren can swap in null or a list shared with another row.
     */
    private List<SubpackagetotalVO> children = new ArrayList<>();
    /**
     * The tid and tpid fields are plain strings stored as given; the children list is neither
     * built from them nor checked against them.
     */
    private String tid;

    private String tpid;

    public List<SubpackagetotalVO> getChildren() {
        return children;
    }

    public void setChildren(List<SubpackagetotalVO> children) {
        this.children = children;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTpid() {
        return tpid;
    }

    public void setTpid(String tpid) {
        this.tpid = tpid;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    /**
     * Returns the stored Date itself, and the setter keeps the caller's Date. Because Date is
     * mutable, changing it through either reference changes this row.
     */
    public Date getSnapShotTime() {
        return snapShotTime;
    }

    public void setSnapShotTime(Date snapShotTime) {
        this.snapShotTime = snapShotTime;
    }

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public String getSnapShotVersion() {
        return snapShotVersion;
    }

    public void setSnapShotVersion(String snapShotVersion) {
        this.snapShotVersion = snapShotVersion;
    }

    /**
     * Kept apart from snapShotTime; nothing here formats one into the other, so setting
     * snapShotTime leaves this string unchanged.
     */
    public String getShowSnapShotTime() {
        return showSnapShotTime;
    }

    public void setShowSnapShotTime(String showSnapShotTime) {
        this.showSnapShotTime = showSnapShotTime;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    /**
     * This getter, tagged with the referCode shown, and setProjectId, tagged for deserialization,
     * are the only annotated accessors in the class; the other ids, such as contract and changeId,
     * carry no such annotation.
     */
    @ReferSerialTransfer(referCode = "ejc-zjkj-project")
    public Long getProjectId() {
        return projectId;
    }

    @ReferDeserialTransfer
    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     * Returns the Long in contract; contractName is a separate field and is not looked up from
     * this id here.
     */
    public Long getContract() {
        return contract;
    }

    public void setContract(Long contract) {
        this.contract = contract;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public Long getChangeId() {
        return changeId;
    }

    public void setChangeId(Long changeId) {
        this.changeId = changeId;
    }

    /**
     * A free string with no check on which states it may hold.
     */
    public String getChangeState() {
        return changeState;
    }

    public void setChangeState(String changeState) {
        this.changeState = changeState;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getSubtitleCode() {
        return subtitleCode;
    }

    public void setSubtitleCode(String subtitleCode) {
        this.subtitleCode = subtitleCode;
    }

    public String getSubtitleName() {
        return subtitleName;
    }

    public void setSubtitleName(String subtitleName) {
        this.subtitleName = subtitleName;
    }

    public String getSubtitleFeature() {
        return subtitleFeature;
    }

    public void setSubtitleFeature(String subtitleFeature) {
        this.subtitleFeature = subtitleFeature;
    }

    /**
     * Per-cost totals are stored as given. comprehensiveTotal is not summed from them, so with
     * artificialTotal 10 and materialsTotal 20 it still holds whatever was set.
     */
    public BigDecimal getArtificialTotal() {
        return artificialTotal;
    }

    public void setArtificialTotal(BigDecimal artificialTotal) {
        this.artificialTotal = artificialTotal;
    }

    public BigDecimal getMaterialsTotal() {
        return materialsTotal;
    }

    public void setMaterialsTotal(BigDecimal materialsTotal) {
        this.materialsTotal = materialsTotal;
    }

    public BigDecimal getMechanicalTotal() {
        return mechanicalTotal;
    }

    public void setMechanicalTotal(BigDecimal mechanicalTotal) {
        this.mechanicalTotal = mechanicalTotal;
    }

    public BigDecimal getEnterpriseManageTotal() {
        return enterpriseManageTotal;
    }

    public void setEnterpriseManageTotal(BigDecimal enterpriseManageTotal) {
        this.enterpriseManageTotal = enterpriseManageTotal;
    }

    public BigDecimal getProfitsTotal() {
        return profitsTotal;
    }

    public void setProfitsTotal(BigDecimal profitsTotal) {
        this.profitsTotal = profitsTotal;
    }

    public BigDecimal getFeesTotal() {
        return feesTotal;
    }

    public void setFeesTotal(BigDecimal feesTotal) {
        this.feesTotal = feesTotal;
    }

    public BigDecimal getTaxTotal() {
        return taxTotal;
    }

    public void setTaxTotal(BigDecimal taxTotal) {
        this.taxTotal = taxTotal;
    }

    public BigDecimal getComprehensiveTotal() {
        return comprehensiveTotal;
    }

    public void setComprehensiveTotal(BigDecimal comprehensiveTotal) {
        this.comprehensiveTotal = comprehensiveTotal;
    }

    /**
     * Not derived from includingTaxTotal or taxTotal; each of the three is set on its own.
     */
    public BigDecimal getExcludingTaxTotal() {
        return excludingTaxTotal;
    }

    public void setExcludingTaxTotal(BigDecimal excludingTaxTotal) {
        this.excludingTaxTotal = excludingTaxTotal;
    }

    public BigDecimal getIncludingTaxTotal() {
        return includingTaxTotal;
    }

    public void setIncludingTaxTotal(BigDecimal includingTaxTotal) {
        this.includingTaxTotal = includingTaxTotal;
    }
}
