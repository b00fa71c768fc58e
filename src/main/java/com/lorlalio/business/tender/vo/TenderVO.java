/*
 * Carries one tender record's form fields between layers as a plain bean. Each private field has a
 * matching getter and setter that only read or write that field, with no validation, conversion or
 * derived values. Text, codes, dates and flags are held as String, and amounts, areas, lengths and
 * most counts as BigDecimal, while billState is the only Integer. ITenderService.saveOrUpdate
 * takes and returns this type, and recoveryDeleteList takes a list of it.
 */
package com.lorlalio.business.tender.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

/**
 * 投标管理
 */
public class TenderVO extends BaseVO {

    /**
     * A fixed serialization identifier, so new fields added below do not by themselves change the
     * identifier that Java serialization checks.
     */
    private static final long serialVersionUID = 1L;

    //项目编码
    private String billCode;
    //数据状态
    private Integer billState;
    //项目名称
    private String projectName;
    //项目大类
    private String bigClass;
    //项目小类
    private String smallClass;
    //CB模式
    private String cbModel;
    //结构类型
    private String structureType;
    //业主/总承包
    private String yhzzcj;
    //施工单位
    private String sgdw;
    //所属工程公司
    private String pkSgdw;
    //中标金额
    private BigDecimal contractMoney;
    //地上层数
    private BigDecimal upFloor;
    //地下层数
    private BigDecimal downFloor;
    //大基坑开挖深度
    private BigDecimal djDeepth;
    //桥梁级别
    private String bridge;
    //境内|境外
    private String overseasFlag;
    //省
    private String projectSheng;
    //市
    private String projectShi;
    //签订日期
    private String contractQd;
    //合同开工日期
    private String contractBegin;
    //合同竣工日期
    private String contractComplete;
    //实际开工日期
    private String sjkgrq;
    //实际竣工日期
    private String sjjgrq;
    //施工许可证
    private String sgxkz;
    //建设单位
    private String jsdw;
    //真实甲方
    private String realJsdw;
    //甲方性质（真）
    private String jsdwType;
    //建设-联系人
    private String linkman;
    //监理单位
    private String superviseCorp;
    //监理-联系人
    private String supervisLinkman;
    //勘探单位
    private String surveyCorp;
    //设计单位
    private String designCorp;
    //投标-项目经理
    private String zbManager;
    //签约-项目经理
    private String contractManager;
    //竣工-项目经理
    private String completeManager;
    //投标-技术负责人
    private String zbTech;
    //签约-技术负责人
    private String contractTech;
    //竣工-技术负责人
    private String completeTech;
    //投标-商务经理
    private String zbScan;
    //签约-商务经理
    private String contractScan;
    //竣工-商务经理
    private String completeScan;
    //拟换经理
    private String managerChange;
    //工程效果图
    private String picture;
    //是否获奖
    private String prize;
    //是否有协同管理平台账号
    private String platform;
    //归档资料位置
    private String datapath;
    //多层住宅建筑高度
    private BigDecimal buildHeight;
    //新建房屋建筑面积
    private BigDecimal roomArea;
    //地上建筑面积
    private BigDecimal upArea;
    //地下建筑面积
    private BigDecimal downArea;
    //装配式面积比率
    private BigDecimal assembRate;
    //装配式面积
    private BigDecimal assembArea;
    //装配式工程产值
    private BigDecimal assembContractMoney;
    //清洁生产面积
    private BigDecimal cleanArea;
    //清洁生产比率
    private String cleanRate;
    //预制构件
    private BigDecimal pcNum;
    //预制构件种类数
    private BigDecimal jgNum;
    //主要预制构件类型
    private String partType;
    //钢结构跨度
    private BigDecimal steelSpan;
    //钢结构量
    private BigDecimal steelWeight;
    //新建道路长度
    private BigDecimal roadLength;
    //新建道路等级
    private String roadLevel;
    //桥梁样式
    private String bridgeDesc;
    //桥梁长度
    private BigDecimal bridgeLength;
    //桥梁跨度
    private BigDecimal bridgeSpan;
    //隧道个数
    private String tunnelNum;
    //隧道长度
    private BigDecimal tunnelLength;
    //污水处理量
    private BigDecimal wasteWater;
    //污水管道长度
    private BigDecimal pipeLength;
    //设计分类
    private String designType;
    //设计阶段
    private String designStage;
    //设计内容
    private String designContent;
    //设计费用
    private BigDecimal designMny;
    //绿色建筑等级
    private String greenLevel;
    //是否BIM
    private String isBim;
    //是否超危大工程
    private String isPrevent;
    //专项方案/专家论证
    private String checkFile;
    //多项都必须合格的工程
    private String isQualified;
    //总设计师
    private String chiefDesign;
    //建筑设计
    private String buildDesign;
    //结构设计
    private String struDesign;
    //水暖
    private String waterDesign;
    //暖通
    private String warmDesign;
    //电气
    private String electDesign;
    //道路
    private String roadDesign;
    //桥梁
    private String bridgeDesign;
    //隧道
    private String tunnelDesign;
    //环保
    private String envirDesign;
    //勘探
    private String surveyDesign;
    //其他
    private String otherDesign;
    /**
     * Returns whatever was last set, or null on a fresh instance; nothing here generates the code
     * or checks that it is unique.
     */
    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    /**
     * Boxed Integer, so a caller that unboxes it into an int gets a NullPointerException when no
     * state has been set; check for null or compare with equals.
     */
    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    public String getProjectName() {
        return projectName;
    }

    /**
     * Stores the argument as given, including null or an empty string, so any required-field rule
     * must be enforced outside this bean.
     */
    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getBigClass() {
        return bigClass;
    }

    public void setBigClass(String bigClass) {
        this.bigClass = bigClass;
    }

    public String getSmallClass() {
        return smallClass;
    }

    public void setSmallClass(String smallClass) {
        this.smallClass = smallClass;
    }

    public String getCbModel() {
        return cbModel;
    }

    public void setCbModel(String cbModel) {
        this.cbModel = cbModel;
    }

    public String getStructureType() {
        return structureType;
    }

    public void setStructureType(String structureType) {
        this.structureType = structureType;
    }

    public String getYhzzcj() {
        return yhzzcj;
    }

    public void setYhzzcj(String yhzzcj) {
        this.yhzzcj = yhzzcj;
    }

    public String getSgdw() {
        return sgdw;
    }

    public void setSgdw(String sgdw) {
        this.sgdw = sgdw;
    }

    /**
     * A separate property from sgdw; setting one never updates the other, so both must be filled
     * when both are expected.
     */
    public String getPkSgdw() {
        return pkSgdw;
    }

    public void setPkSgdw(String pkSgdw) {
        this.pkSgdw = pkSgdw;
    }

    public BigDecimal getContractMoney() {
        return contractMoney;
    }

    /**
     * BigDecimal keeps the scale it arrives with, so 100 and 100.00 are both stored as given and
     * are not equal under equals; use compareTo to check two amounts for the same value.
     */
    public void setContractMoney(BigDecimal contractMoney) {
        this.contractMoney = contractMoney;
    }

    /**
     * Floor counts are BigDecimal rather than int, so a fractional value such as 2.5 is accepted;
     * whole numbers are not enforced here.
     */
    public BigDecimal getUpFloor() {
        return upFloor;
    }

    public void setUpFloor(BigDecimal upFloor) {
        this.upFloor = upFloor;
    }

    /**
     * Stored independently of upFloor, and there is no total-floor property, so a caller wanting
     * 20 above plus 3 below adds the two itself to get 23.
     */
    public BigDecimal getDownFloor() {
        return downFloor;
    }

    public void setDownFloor(BigDecimal downFloor) {
        this.downFloor = downFloor;
    }

    public BigDecimal getDjDeepth() {
        return djDeepth;
    }

    /**
     * Stored as given; a zero or negative depth is not rejected.
     */
    public void setDjDeepth(BigDecimal djDeepth) {
        this.djDeepth = djDeepth;
    }

    public String getBridge() {
        return bridge;
    }

    public void setBridge(String bridge) {
        this.bridge = bridge;
    }

    public String getOverseasFlag() {
        return overseasFlag;
    }

    public void setOverseasFlag(String overseasFlag) {
        this.overseasFlag = overseasFlag;
    }

    /**
     * projectSheng and projectShi are independent Strings; no check ties one value to the other.
     */
    public String getProjectSheng() {
        return projectSheng;
    }

    public void setProjectSheng(String projectSheng) {
        this.projectSheng = projectSheng;
    }

    public String getProjectShi() {
        return projectShi;
    }

    public void setProjectShi(String projectShi) {
        this.projectShi = projectShi;
    }

    /**
     * Dates are plain strings with no parsing, so the format is whatever the writer used, and
     * string order matches date order only for a fixed zero-padded year-month-day form.
     */
    public String getContractQd() {
        return contractQd;
    }

    public void setContractQd(String contractQd) {
        this.contractQd = contractQd;
    }

    public String getContractBegin() {
        return contractBegin;
    }

    public void setContractBegin(String contractBegin) {
        this.contractBegin = contractBegin;
    }

    /**
     * No check ties this to contractBegin, so a completion string earlier than the start string is
     * stored without complaint.
     */
    public String getContractComplete() {
        return contractComplete;
    }

    public void setContractComplete(String contractComplete) {
        this.contractComplete = contractComplete;
    }

    /**
     * Kept apart from contractBegin; setting one leaves the other unchanged, and neither is
     * parsed.
     */
    public String getSjkgrq() {
        return sjkgrq;
    }

    public void setSjkgrq(String sjkgrq) {
        this.sjkgrq = sjkgrq;
    }

    public String getSjjgrq() {
        return sjjgrq;
    }

    public void setSjjgrq(String sjjgrq) {
        this.sjjgrq = sjjgrq;
    }

    public String getSgxkz() {
        return sgxkz;
    }

    public void setSgxkz(String sgxkz) {
        this.sgxkz = sgxkz;
    }

    public String getJsdw() {
        return jsdw;
    }

    public void setJsdw(String jsdw) {
        this.jsdw = jsdw;
    }

    /**
     * Independent of jsdw; the bean never copies one into the other, so realJsdw stays null unless
     * it is set explicitly.
     */
    public String getRealJsdw() {
        return realJsdw;
    }

    public void setRealJsdw(String realJsdw) {
        this.realJsdw = realJsdw;
    }

    public String getJsdwType() {
        return jsdwType;
    }

    public void setJsdwType(String jsdwType) {
        this.jsdwType = jsdwType;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getSuperviseCorp() {
        return superviseCorp;
    }

    public void setSuperviseCorp(String superviseCorp) {
        this.superviseCorp = superviseCorp;
    }

    public String getSupervisLinkman() {
        return supervisLinkman;
    }

    public void setSupervisLinkman(String supervisLinkman) {
        this.supervisLinkman = supervisLinkman;
    }

    public String getSurveyCorp() {
        return surveyCorp;
    }

    public void setSurveyCorp(String surveyCorp) {
        this.surveyCorp = surveyCorp;
    }

    public String getDesignCorp() {
        return designCorp;
    }

    public void setDesignCorp(String designCorp) {
        this.designCorp = designCorp;
    }

    public String getZbManager() {
        return zbManager;
    }

    public void setZbManager(String zbManager) {
        this.zbManager = zbManager;
    }

    /**
     * zbManager, contractManager and completeManager are unrelated fields, and a value recorded in
     * managerChange does not update any of them.
     */
    public String getContractManager() {
        return contractManager;
    }

    public void setContractManager(String contractManager) {
        this.contractManager = contractManager;
    }

    public String getCompleteManager() {
        return completeManager;
    }

    public void setCompleteManager(String completeManager) {
        this.completeManager = completeManager;
    }

    public String getZbTech() {
        return zbTech;
    }

    public void setZbTech(String zbTech) {
        this.zbTech = zbTech;
    }

    public String getContractTech() {
        return contractTech;
    }

    public void setContractTech(String contractTech) {
        this.contractTech = contractTech;
    }

    public String getCompleteTech() {
        return completeTech;
    }

    public void setCompleteTech(String completeTech) {
        this.completeTech = completeTech;
    }

    public String getZbScan() {
        return zbScan;
    }

    public void setZbScan(String zbScan) {
        this.zbScan = zbScan;
    }

    public String getContractScan() {
        return contractScan;
    }

    public void setContractScan(String contractScan) {
        this.contractScan = contractScan;
    }

    public String getCompleteScan() {
        return completeScan;
    }

    public void setCompleteScan(String completeScan) {
        this.completeScan = completeScan;
    }

    public String getManagerChange() {
        return managerChange;
    }

    public void setManagerChange(String managerChange) {
        this.managerChange = managerChange;
    }

    /**
     * Holds only a String; nothing here loads or checks what that string refers to.
     */
    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getPrize() {
        return prize;
    }

    public void setPrize(String prize) {
        this.prize = prize;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getDatapath() {
        return datapath;
    }

    public void setDatapath(String datapath) {
        this.datapath = datapath;
    }

    /**
     * Nothing in this class adds this value into ReportVO's sumBuildHeight; the two properties
     * carry different names.
     */
    public BigDecimal getBuildHeight() {
        return buildHeight;
    }

    public void setBuildHeight(BigDecimal buildHeight) {
        this.buildHeight = buildHeight;
    }

    /**
     * Not derived from upArea and downArea: with upArea 1000 and downArea 200 set, roomArea stays
     * null or at its last set value rather than becoming 1200.
     */
    public BigDecimal getRoomArea() {
        return roomArea;
    }

    public void setRoomArea(BigDecimal roomArea) {
        this.roomArea = roomArea;
    }

    public BigDecimal getUpArea() {
        return upArea;
    }

    public void setUpArea(BigDecimal upArea) {
        this.upArea = upArea;
    }

    public BigDecimal getDownArea() {
        return downArea;
    }

    public void setDownArea(BigDecimal downArea) {
        this.downArea = downArea;
    }

    /**
     * Not computed from assembArea and roomArea; with assembArea 300 and roomArea 1000 this still
     * returns only what setAssembRate stored, not 0.3 or 30, and no scale for the ratio is fixed
     * here.
     */
    public BigDecimal getAssembRate() {
        return assembRate;
    }

    public void setAssembRate(BigDecimal assembRate) {
        this.assembRate = assembRate;
    }

    public BigDecimal getAssembArea() {
        return assembArea;
    }

    public void setAssembArea(BigDecimal assembArea) {
        this.assembArea = assembArea;
    }

    public BigDecimal getAssembContractMoney() {
        return assembContractMoney;
    }

    public void setAssembContractMoney(BigDecimal assembContractMoney) {
        this.assembContractMoney = assembContractMoney;
    }

    public BigDecimal getCleanArea() {
        return cleanArea;
    }

    public void setCleanArea(BigDecimal cleanArea) {
        this.cleanArea = cleanArea;
    }

    /**
     * Unlike assembRate this rate is a String, so it cannot be summed or compared numerically
     * without parsing, and text such as a percent sign is accepted as is.
     */
    public String getCleanRate() {
        return cleanRate;
    }

    public void setCleanRate(String cleanRate) {
        this.cleanRate = cleanRate;
    }

    /**
     * ReportVO holds a BigDecimal named sumPcNum, so copying properties by name between the two
     * classes does not map pcNum onto it.
     */
    public BigDecimal getPcNum() {
        return pcNum;
    }

    public void setPcNum(BigDecimal pcNum) {
        this.pcNum = pcNum;
    }

    public BigDecimal getJgNum() {
        return jgNum;
    }

    public void setJgNum(BigDecimal jgNum) {
        this.jgNum = jgNum;
    }

    public String getPartType() {
        return partType;
    }

    public void setPartType(String partType) {
        this.partType = partType;
    }

    public BigDecimal getSteelSpan() {
        return steelSpan;
    }

    public void setSteelSpan(BigDecimal steelSpan) {
        this.steelSpan = steelSpan;
    }

    public BigDecimal getSteelWeight() {
        return steelWeight;
    }

    public void setSteelWeight(BigDecimal steelWeight) {
        this.steelWeight = steelWeight;
    }

    /**
     * A single value; ReportVO keeps its own sumRoadLength, and nothing here adds one into the
     * other.
     */
    public BigDecimal getRoadLength() {
        return roadLength;
    }

    public void setRoadLength(BigDecimal roadLength) {
        this.roadLength = roadLength;
    }

    public String getRoadLevel() {
        return roadLevel;
    }

    public void setRoadLevel(String roadLevel) {
        this.roadLevel = roadLevel;
    }

    public String getBridgeDesc() {
        return bridgeDesc;
    }

    public void setBridgeDesc(String bridgeDesc) {
        this.bridgeDesc = bridgeDesc;
    }

    public BigDecimal getBridgeLength() {
        return bridgeLength;
    }

    public void setBridgeLength(BigDecimal bridgeLength) {
        this.bridgeLength = bridgeLength;
    }

    /**
     * Not checked against bridgeLength, so a span larger than the length is stored as given.
     */
    public BigDecimal getBridgeSpan() {
        return bridgeSpan;
    }

    public void setBridgeSpan(BigDecimal bridgeSpan) {
        this.bridgeSpan = bridgeSpan;
    }

    /**
     * The tunnel count is a String while most other counts here are BigDecimal, so numeric
     * handling needs an explicit parse that can fail on non-numeric text.
     */
    public String getTunnelNum() {
        return tunnelNum;
    }

    public void setTunnelNum(String tunnelNum) {
        this.tunnelNum = tunnelNum;
    }

    public BigDecimal getTunnelLength() {
        return tunnelLength;
    }

    public void setTunnelLength(BigDecimal tunnelLength) {
        this.tunnelLength = tunnelLength;
    }

    public BigDecimal getWasteWater() {
        return wasteWater;
    }

    public void setWasteWater(BigDecimal wasteWater) {
        this.wasteWater = wasteWater;
    }

    public BigDecimal getPipeLength() {
        return pipeLength;
    }

    public void setPipeLength(BigDecimal pipeLength) {
        this.pipeLength = pipeLength;
    }

    public String getDesignType() {
        return designType;
    }

    public void setDesignType(String designType) {
        this.designType = designType;
    }

    public String getDesignStage() {
        return designStage;
    }

    public void setDesignStage(String designStage) {
        this.designStage = designStage;
    }

    public String getDesignContent() {
        return designContent;
    }

    public void setDesignContent(String designContent) {
        this.designContent = designContent;
    }

    /**
     * Same scale rule as contractMoney: compare amounts with compareTo, because BigDecimal.equals
     * also compares scale.
     */
    public BigDecimal getDesignMny() {
        return designMny;
    }

    public void setDesignMny(BigDecimal designMny) {
        this.designMny = designMny;
    }

    public String getGreenLevel() {
        return greenLevel;
    }

    public void setGreenLevel(String greenLevel) {
        this.greenLevel = greenLevel;
    }

    /**
     * The getter getIsBim exposes the JavaBeans property isBim; because the type is String rather
     * than boolean, it holds text, not a true or false value.
     */
    public String getIsBim() {
        return isBim;
    }

    public void setIsBim(String isBim) {
        this.isBim = isBim;
    }

    /**
     * As with isBim, the property is isPrevent and any text is accepted; no set of allowed values
     * is enforced here.
     */
    public String getIsPrevent() {
        return isPrevent;
    }

    public void setIsPrevent(String isPrevent) {
        this.isPrevent = isPrevent;
    }

    public String getCheckFile() {
        return checkFile;
    }

    public void setCheckFile(String checkFile) {
        this.checkFile = checkFile;
    }

    /**
     * The property is isQualified, held as free text like the other flags, so a caller must agree
     * on its values with whoever sets it.
     */
    public String getIsQualified() {
        return isQualified;
    }

    public void setIsQualified(String isQualified) {
        this.isQualified = isQualified;
    }

    /**
     * The design-role properties from chiefDesign to otherDesign are separate Strings with no link
     * to designType, designStage or designContent; filling one never fills or clears another.
     */
    public String getChiefDesign() {
        return chiefDesign;
    }

    public void setChiefDesign(String chiefDesign) {
        this.chiefDesign = chiefDesign;
    }

    public String getBuildDesign() {
        return buildDesign;
    }

    public void setBuildDesign(String buildDesign) {
        this.buildDesign = buildDesign;
    }

    public String getStruDesign() {
        return struDesign;
    }

    public void setStruDesign(String struDesign) {
        this.struDesign = struDesign;
    }

    public String getWaterDesign() {
        return waterDesign;
    }

    public void setWaterDesign(String waterDesign) {
        this.waterDesign = waterDesign;
    }

    public String getWarmDesign() {
        return warmDesign;
    }

    public void setWarmDesign(String warmDesign) {
        this.warmDesign = warmDesign;
    }

    public String getElectDesign() {
        return electDesign;
    }

    public void setElectDesign(String electDesign) {
        this.electDesign = electDesign;
    }

    public String getRoadDesign() {
        return roadDesign;
    }

    public void setRoadDesign(String roadDesign) {
        this.roadDesign = roadDesign;
    }

    public String getBridgeDesign() {
        return bridgeDesign;
    }

    public void setBridgeDesign(String bridgeDesign) {
        this.bridgeDesign = bridgeDesign;
    }

    public String getTunnelDesign() {
        return tunnelDesign;
    }

    public void setTunnelDesign(String tunnelDesign) {
        this.tunnelDesign = tunnelDesign;
    }

    public String getEnvirDesign() {
        return envirDesign;
    }

    public void setEnvirDesign(String envirDesign) {
        this.envirDesign = envirDesign;
    }

    public String getSurveyDesign() {
        return surveyDesign;
    }

    public void setSurveyDesign(String surveyDesign) {
        this.surveyDesign = surveyDesign;
    }

    /**
     * This is the last property of the bean; a new field needs its own getter and setter written
     * like the others, since nothing here generates accessors.
     */
    public String getOtherDesign() {
        return otherDesign;
    }

    public void setOtherDesign(String otherDesign) {
        this.otherDesign = otherDesign;
    }
}
