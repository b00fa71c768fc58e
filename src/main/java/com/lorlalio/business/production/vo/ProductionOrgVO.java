/*
 * Carries one organization record of the production module between layers as a plain bean on top
 * of BaseVO. It holds registration, capital, classification and status data, plus two child lists:
 * investors and historical ProductionVO records. The class has no logic beyond getters and
 * setters, so each value is returned exactly as it was set. Many attributes come in id and
 * display-name pairs, such as outCapitalOrg with outCapitalOrgName and orgTypeId with orgTypeName,
 * and no setter touches its partner, so whoever fills the bean must set both halves. Jackson
 * controls how registerDate is written and read, and the framework's refer annotations appear only
 * on majorIndustriesId's accessors.
 */
package com.lorlalio.business.production.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProductionOrgVO extends BaseVO {

    /**
     * Fixed at 1, so Java-serialized instances keep matching this class across compatible field
     * changes; changing the value makes earlier serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /** 组织机构代码 */
    private String code;
    /** 名称 */
    private String name;

    /** 统一社会信用代码 */
    private String unifiedSocialCreditCode;

    /** 是否纳入合并报表 */
    private Boolean inReacrd;

    /** 出资单位id */
    private Long outCapitalOrg;
    /** 出资单位名称 */
    private String outCapitalOrgName;

    /** 出资单位与合并报表单位关系 */
    private Long relationToOutOrg;
    /** 出资单位与合并报表单位关系名称 */
    private String relationToOutOrgName;
    /** 是否为项目公司业主方企业 */
    private Integer beOwner;
    /** 隶属股权企业id */
    private Long mainCapitalOrgId;
    /** 隶属股权企业名称 */
    private String mainCapitalOrgName;
    /** 注册国家或地区 */
    private Long registerCountryId;
    /** 注册国家或地区名称 */
    private String registerCountryName;
    /** 注册地区 */
    private String registerIn;
    /** 注册地址 */
    private String registerAddress;
    /** 注册时间 */
    @JsonFormat(pattern = "yyyy-MM-dd" , timezone="GMT+8")
    private Date registerDate;
    /** 注册资本 */
    private BigDecimal registerCapital;
    /** 计量币种 */
    private Long currencyTypeId;
    /** 计量币种名称 */
    private String currencyTypeName;
    /** 注册资本大写 */
    private String registerCapitalBig;

    /** 单位类型ID */
    private Long orgTypeId;
    /** 单位类型名称 */
    private String orgTypeName;

    /** 监管机构ID */
    private Long regulatoryBodiesId;
    /** 监管机构 */
    private String regulatoryBodies;
    /** 企业组织形式ID */
    private Long orgFormId;
    /** 企业组织形式名称 */
    private String orgFormName;
    /** 主营行业ID */
    private String majorIndustriesId;
    /** 主营行业 */
    private String majorIndustries;

    /** 股权层级 */
    private String productLevel;

    /** 管控层级 */
    private String mangerLevel;

    /** 是否为已合表 */
    private Boolean mergeTable;

    /** 是否上市公司 */
    private Boolean beListed;

    /** 是否已关闭 */
    private Boolean beClosed;

    /**投资人信息*/
    List<InvestorsVO> investorsEntities = new ArrayList<>();
    /** 关联生产性投入产出表ID */
    private Long productionId;

    //是否启用
    private Boolean useStatus;

    /**
     * Display text kept beside the Boolean inReacrd; nothing here derives it from the flag, so it
     * stays null until set explicitly, even when inReacrd is true.
     */
    private String inReacrdName;

    /**
     * Display text for useStatus, filled only through its own setter and never computed from the
     * flag.
     */
    private String useStatusName;

    // 单位ID
    private Long orgId;

    // 启用单位ID
    private Long inUseOrgId;

    /**历史修改记录*/
    private List<ProductionVO> historyList = new ArrayList<>();

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * No format or length check is made here; any string, including empty or null, is kept.
     */
    public String getUnifiedSocialCreditCode() {
        return unifiedSocialCreditCode;
    }

    public void setUnifiedSocialCreditCode(String unifiedSocialCreditCode) {
        this.unifiedSocialCreditCode = unifiedSocialCreditCode;
    }

    /**
     * Boolean rather than boolean, so null means the flag was never filled; the same holds for
     * mergeTable, beListed, beClosed and useStatus, and unboxing any of them in a condition throws
     * NullPointerException when unset.
     */
    public Boolean getInReacrd() {
        return inReacrd;
    }

    public void setInReacrd(Boolean inReacrd) {
        this.inReacrd = inReacrd;
    }


    public Long getOutCapitalOrg() {
        return outCapitalOrg;
    }

    public void setOutCapitalOrg(Long outCapitalOrg) {
        this.outCapitalOrg = outCapitalOrg;
    }

    public String getOutCapitalOrgName() {
        return outCapitalOrgName;
    }

    public void setOutCapitalOrgName(String outCapitalOrgName) {
        this.outCapitalOrgName = outCapitalOrgName;
    }

    public Long getRelationToOutOrg() {
        return relationToOutOrg;
    }

    public void setRelationToOutOrg(Long relationToOutOrg) {
        this.relationToOutOrg = relationToOutOrg;
    }

    public String getRelationToOutOrgName() {
        return relationToOutOrgName;
    }

    public void setRelationToOutOrgName(String relationToOutOrgName) {
        this.relationToOutOrgName = relationToOutOrgName;
    }

    /**
     * Unlike the other yes/no attributes this one is an Integer, so callers compare numbers rather
     * than test a Boolean; any int value passes through unchecked.
     */
    public Integer getBeOwner() {
        return beOwner;
    }

    public void setBeOwner(Integer beOwner) {
        this.beOwner = beOwner;
    }

    public Long getMainCapitalOrgId() {
        return mainCapitalOrgId;
    }

    public void setMainCapitalOrgId(Long mainCapitalOrgId) {
        this.mainCapitalOrgId = mainCapitalOrgId;
    }

    public String getMainCapitalOrgName() {
        return mainCapitalOrgName;
    }

    public void setMainCapitalOrgName(String mainCapitalOrgName) {
        this.mainCapitalOrgName = mainCapitalOrgName;
    }

    public Long getRegisterCountryId() {
        return registerCountryId;
    }

    public void setRegisterCountryId(Long registerCountryId) {
        this.registerCountryId = registerCountryId;
    }

    public String getRegisterCountryName() {
        return registerCountryName;
    }

    public void setRegisterCountryName(String registerCountryName) {
        this.registerCountryName = registerCountryName;
    }

    public String getRegisterIn() {
        return registerIn;
    }

    public void setRegisterIn(String registerIn) {
        this.registerIn = registerIn;
    }

    public String getRegisterAddress() {
        return registerAddress;
    }

    public void setRegisterAddress(String registerAddress) {
        this.registerAddress = registerAddress;
    }

    /**
     * Jackson writes and reads this with the field's yyyy-MM-dd pattern in GMT+8, so JSON output
     * drops the time of day and a parsed value is midnight of that day in GMT+8.
     */
    public Date getRegisterDate() {
        return registerDate;
    }

    /**
     * Keeps the caller's mutable Date object itself, so changing that object later changes what
     * getRegisterDate returns.
     */
    public void setRegisterDate(Date registerDate) {
        this.registerDate = registerDate;
    }

    /**
     * BigDecimal keeps the exact decimal amount; compare values with compareTo, because equals
     * also compares scale, so 100 and 100.00 are not equal.
     */
    public BigDecimal getRegisterCapital() {
        return registerCapital;
    }

    public void setRegisterCapital(BigDecimal registerCapital) {
        this.registerCapital = registerCapital;
    }

    public Long getCurrencyTypeId() {
        return currencyTypeId;
    }

    public void setCurrencyTypeId(Long currencyTypeId) {
        this.currencyTypeId = currencyTypeId;
    }

    public String getCurrencyTypeName() {
        return currencyTypeName;
    }

    public void setCurrencyTypeName(String currencyTypeName) {
        this.currencyTypeName = currencyTypeName;
    }

    public String getRegisterCapitalBig() {
        return registerCapitalBig;
    }

    /**
     * Stored as given; nothing here recomputes it when setRegisterCapital changes, so the two can
     * disagree unless both are set together.
     */
    public void setRegisterCapitalBig(String registerCapitalBig) {
        this.registerCapitalBig = registerCapitalBig;
    }

    public Long getOrgTypeId() {
        return orgTypeId;
    }

    public void setOrgTypeId(Long orgTypeId) {
        this.orgTypeId = orgTypeId;
    }

    public String getOrgTypeName() {
        return orgTypeName;
    }

    public void setOrgTypeName(String orgTypeName) {
        this.orgTypeName = orgTypeName;
    }

    public Long getRegulatoryBodiesId() {
        return regulatoryBodiesId;
    }

    public void setRegulatoryBodiesId(Long regulatoryBodiesId) {
        this.regulatoryBodiesId = regulatoryBodiesId;
    }

    public String getRegulatoryBodies() {
        return regulatoryBodies;
    }

    public void setRegulatoryBodies(String regulatoryBodies) {
        this.regulatoryBodies = regulatoryBodies;
    }

    public Long getOrgFormId() {
        return orgFormId;
    }

    public void setOrgFormId(Long orgFormId) {
        this.orgFormId = orgFormId;
    }

    public String getOrgFormName() {
        return orgFormName;
    }

    public void setOrgFormName(String orgFormName) {
        this.orgFormName = orgFormName;
    }

    /**
     * The only getter here carrying a refer annotation, naming the support-defdoc refer code;
     * unlike the other ids in this class the value is a String, not a Long.
     */
    @ReferSerialTransfer(referCode = "support-defdoc")
    public String getMajorIndustriesId() {
        return majorIndustriesId;
    }

    /**
     * Carries the deserial counterpart of the getter's annotation and takes the same String type.
     */
    @ReferDeserialTransfer
    public void setMajorIndustriesId(String majorIndustriesId) {
        this.majorIndustriesId = majorIndustriesId;
    }

    public String getMajorIndustries() {
        return majorIndustries;
    }

    public void setMajorIndustries(String majorIndustries) {
        this.majorIndustries = majorIndustries;
    }

    /**
     * The level is a String, not a number, so any comparison of two levels taken from here is
     * textual: "10" sorts before "2". The same holds for mangerLevel.
     */
    public String getProductLevel() {
        return productLevel;
    }

    public void setProductLevel(String productLevel) {
        this.productLevel = productLevel;
    }

    public String getMangerLevel() {
        return mangerLevel;
    }

    public void setMangerLevel(String mangerLevel) {
        this.mangerLevel = mangerLevel;
    }

    public void setMergeTable(Boolean mergeTable) {
        this.mergeTable = mergeTable;
    }

    public Boolean getBeListed() {
        return beListed;
    }

    public void setBeListed(Boolean beListed) {
        this.beListed = beListed;
    }

    public Boolean getBeClosed() {
        return beClosed;
    }

    public void setBeClosed(Boolean beClosed) {
        this.beClosed = beClosed;
    }

    /**
     * Only an id; no related ProductionVO is loaded through it, and historyList is filled
     * separately by whoever builds this VO.
     */
    public Long getProductionId() {
        return productionId;
    }

    public void setProductionId(Long productionId) {
        this.productionId = productionId;
    }

    public Boolean getMergeTable() {
        return mergeTable;
    }

    public Boolean getUseStatus() {
        return useStatus;
    }

    public void setUseStatus(Boolean useStatus) {
        this.useStatus = useStatus;
    }

    public String getInReacrdName() {
        return inReacrdName;
    }

    public void setInReacrdName(String inReacrdName) {
        this.inReacrdName = inReacrdName;
    }

    /**
     * Returns the live list, not a copy, so adding to it changes this VO; a new instance starts
     * with an empty ArrayList, so the result is non-null unless setInvestorsEntities was given
     * null.
     */
    public List<InvestorsVO> getInvestorsEntities() {
        return investorsEntities;
    }

    /**
     * Stores the caller's list reference as is; passing null replaces the initial empty list,
     * after which getInvestorsEntities returns null.
     */
    public void setInvestorsEntities(List<InvestorsVO> investorsEntities) {
        this.investorsEntities = investorsEntities;
    }

    /**
     * Same contract as getInvestorsEntities: a live list, empty by default and null only if it was
     * set to null.
     */
    public List<ProductionVO> getHistoryList() {
        return historyList;
    }

    public void setHistoryList(List<ProductionVO> historyList) {
        this.historyList = historyList;
    }

    public String getUseStatusName() {
        return useStatusName;
    }

    public void setUseStatusName(String useStatusName) {
        this.useStatusName = useStatusName;
    }

    /**
     * Independent of orgId; the two can hold different ids, and nothing in this class relates
     * them.
     */
    public Long getInUseOrgId() {
        return inUseOrgId;
    }

    public void setInUseOrgId(Long inUseOrgId) {
        this.inUseOrgId = inUseOrgId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }
}
