/*
 * Carries one tender record's input as a plain mutable bean. The fields cover creator and bill
 * data, classification, contract and schedule values, the participating units and staff, building,
 * assembly, civil and design metrics, a row index and a warning state. Every setter stores its
 * argument as is, and every getter returns the stored reference, so nothing is validated,
 * converted, defaulted or cross-checked here. Dates, flags and several quantities are kept as free
 * text, amounts and measures as BigDecimal, and codes and the index as Integer; all start as null.
 * Any rule tying fields together must be enforced by the code that fills or reads this object.
 */
package com.lorlalio.business.test.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

/**
 * <p>
 *  投标日历传入实体VO
 * </p>
 *
 */
public class TenderVO extends BaseVO {

    /**
     * Pinned to 1 so that Java serialization does not derive an identifier from the field list;
     * with this many fields, an edit would otherwise alter the derived value.
     */
    private static final long serialVersionUID = 1L;


	/** 创建人*/
	private String creator;
	
	/** 创建组织*/
	private String creatCorp;
	
	/** 单据编码*/
	private String billCode;
	
	/** 单据状态*/
	private Integer billState;
	
	/** 状态*/
	private Integer status;
	
	/** 项目名称*/
	private String projectName;
	
	/** 项目大类*/
	private String bigClass;
	
	/** 项目小类*/
	private String smallClass;
	
	/** 承包模式*/
	private String cbModel;
	
	/** 结构形式*/
	private String structureType;
	
	/** 有无装配装饰*/
	private String yhzzcj;
	
	/** 施工单位 字符串*/
	private String sgdw;
	
	/** 施工单位id*/
	private String pkSgdw;
	
	/** 合同额*/
	private BigDecimal contractMoney;
	
	/** 地上层数*/
	private BigDecimal upFloor;
	
	/** 地下层数*/
	private BigDecimal downFloor;
	
	/** 地基深度*/
	private BigDecimal djDeepth;
	
	/** 桥跨（m）*/
	private String bridge;
	
	/** 是否海外*/
	private String overseasFlag;
	
	/** 省*/
	private String projectSheng;
	
	/** 城市*/
	private String projectShi;
	
	/** 合同签订日期*/
	private String contractQd;
	
	/** 合同开工期*/
	private String contractBegin;
	
	/** 合同完工期*/
	private String contractComplete;
	
	/** 实际开工日期*/
	private String sjkgrq;
	
	/** 实际竣工日期*/
	private String sjjgrq;
	
	/** 施工许可证*/
	private String sgxkz;
	
	/** 中标建设单位*/
	private String jsdw;
	
	/** 实质建设单位*/
	private String realJsdw;
	
	/** 建设单位性质*/
	private String jsdwType;
	
	/** 中标建设单位联系人*/
	private String linkman;
	
	/** 监理单位*/
	private String superviseCorp;
	
	/** 监理联系人*/
	private String supervisLinkman;
	
	/** 勘察单位*/
	private String surveyCorp;
	
	/** 设计单位*/
	private String designCorp;
	
	/** 中标项目经理*/
	private String zbManager;
	
	/** 合同项目经理*/
	private String contractManager;
	
	/** 竣工项目经理*/
	private String completeManager;
	
	/** 中标项目总工*/
	private String zbTech;
	
	/** 合同项目总工*/
	private String contractTech;
	
	/** 竣工项目总工*/
	private String completeTech;
	
	/** 中标签章联系人*/
	private String zbScan;
	
	/** 合同签章联系人*/
	private String contractScan;
	
	/** 竣工签章联系人*/
	private String completeScan;
	
	/** 项目班子重大调整情况*/
	private String managerChange;
	
	/** 项目班子照片*/
	private String picture;
	
	/** 项目获奖情况*/
	private String prize;
	
	/** BIM平台*/
	private String platform;
	
	/** 基础性数据填报路径*/
	private String datapath;
	
	/** 建筑高度*/
	private BigDecimal buildHeight;
	
	/** 建筑面积*/
	private BigDecimal roomArea;
	
	/** 地上面积*/
	private BigDecimal upArea;
	
	/** 地下面积*/
	private BigDecimal downArea;
	
	/** 装配率*/
	private BigDecimal assembRate;
	
	/** 装配面积*/
	private BigDecimal assembArea;
	
	/** 装配式合同额*/
	private BigDecimal assembContractMoney;
	
	/** 精装修面积*/
	private BigDecimal cleanArea;
	
	/** 精装修合同额*/
	private String cleanRate;
	
	/** PC块数*/
	private BigDecimal pcNum;
	
	/** 节点数量*/
	private BigDecimal jgNum;
	
	/** 构件类型*/
	private String partType;
	
	/** 钢桁架跨（m）*/
	private BigDecimal steelSpan;
	
	/** 钢结构用钢重（吨）*/
	private BigDecimal steelWeight;
	
	/** 道路长度（m）*/
	private BigDecimal roadLength;
	
	/** 道路等级*/
	private String roadLevel;
	
	/** 桥梁/隧道形式*/
	private String bridgeDesc;
	
	/** 桥梁长度（m）*/
	private BigDecimal bridgeLength;
	
	/** 桥跨（m）*/
	private BigDecimal bridgeSpan;
	
	/** 隧道数量*/
	private String tunnelNum;
	
	/** 隧道长度*/
	private BigDecimal tunnelLength;
	
	/** 污水处理 m3/天*/
	private BigDecimal wasteWater;
	
	/** 管线长（km）*/
	private BigDecimal pipeLength;
	
	/** 设计类型*/
	private String designType;
	
	/** 设计阶段*/
	private String designStage;
	
	/** 设计内容*/
	private String designContent;
	
	/** 设计合同额*/
	private BigDecimal designMny;
	
	/** 绿建等级*/
	private String greenLevel;
	
	/** 是否BIM*/
	private String isBim;
	
	/** 是否海绵城市*/
	private String isPrevent;
	
	/** 设计说明书及抗震设计报告（耗能报告）*/
	private String checkFile;
	
	/** 施工图是否审查*/
	private String isQualified;
	
	/** 设总*/
	private String chiefDesign;
	
	/** 建筑*/
	private String buildDesign;
	
	/** 结构*/
	private String struDesign;
	
	/** 给排水*/
	private String waterDesign;
	
	/** 暖通*/
	private String warmDesign;
	
	/** 电气*/
	private String electDesign;
	
	/** 道路*/
	private String roadDesign;
	
	/** 桥梁*/
	private String bridgeDesign;
	
	/** 隧道*/
	private String tunnelDesign;
	
	/** 环境*/
	private String envirDesign;
	
	/** 勘察班子*/
	private String surveyDesign;
	
	/** 其它人员*/
	private String otherDesign;
	
	/** 序号*/
	private Integer excelIndex;
	
	/** 预警状态*/
	private String warnType;
	
	public String getCreator() {
		return creator;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public String getCreatCorp() {
		return creatCorp;
	}

	public void setCreatCorp(String creatCorp) {
		this.creatCorp = creatCorp;
	}

	public String getBillCode() {
		return billCode;
	}

	public void setBillCode(String billCode) {
		this.billCode = billCode;
	}

	/**
	 * Integer state code, null until set; no range is checked, so any integer, or null, reaches
	 * whoever reads it.
	 */
	public Integer getBillState() {
		return billState;
	}

	public void setBillState(Integer billState) {
		this.billState = billState;
	}

	/**
	 * Independent of getBillState: setting this status leaves the bill state as it was, and
	 * nothing keeps the two consistent.
	 */
	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public String getProjectName() {
		return projectName;
	}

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

	/**
	 * The construction unit is held twice, as display text here and as an id in getPkSgdw. The two
	 * setters are unrelated, so updating one without the other leaves them describing different
	 * units without any error.
	 */
	public String getSgdw() {
		return sgdw;
	}

	public void setSgdw(String sgdw) {
		this.sgdw = sgdw;
	}

	public String getPkSgdw() {
		return pkSgdw;
	}

	public void setPkSgdw(String pkSgdw) {
		this.pkSgdw = pkSgdw;
	}

	/**
	 * Exact decimal amount with no rounding applied here; a value set as 1500000.50 comes back
	 * with the same digits and scale.
	 */
	public BigDecimal getContractMoney() {
		return contractMoney;
	}

	public void setContractMoney(BigDecimal contractMoney) {
		this.contractMoney = contractMoney;
	}

	/**
	 * Floor counts use BigDecimal, so a fractional value such as 3.5 is accepted; nothing rounds
	 * it or rejects it.
	 */
	public BigDecimal getUpFloor() {
		return upFloor;
	}

	public void setUpFloor(BigDecimal upFloor) {
		this.upFloor = upFloor;
	}

	public BigDecimal getDownFloor() {
		return downFloor;
	}

	public void setDownFloor(BigDecimal downFloor) {
		this.downFloor = downFloor;
	}

	public BigDecimal getDjDeepth() {
		return djDeepth;
	}

	public void setDjDeepth(BigDecimal djDeepth) {
		this.djDeepth = djDeepth;
	}

	/**
	 * Text value, while getBridgeSpan returns a BigDecimal under a similar description; they are
	 * separate fields, so calling setBridge with "30" leaves getBridgeSpan null.
	 */
	public String getBridge() {
		return bridge;
	}

	public void setBridge(String bridge) {
		this.bridge = bridge;
	}

	/**
	 * A flag kept as text with no fixed set of values, so readers must agree on exact spelling and
	 * case, since "Y" and "y" differ under String.equals.
	 */
	public String getOverseasFlag() {
		return overseasFlag;
	}

	public void setOverseasFlag(String overseasFlag) {
		this.overseasFlag = overseasFlag;
	}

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
	 * Dates here are plain strings that are never parsed, so malformed text is stored as readily
	 * as a valid date.
	 */
	public String getContractQd() {
		return contractQd;
	}

	public void setContractQd(String contractQd) {
		this.contractQd = contractQd;
	}

	/**
	 * No check ties this start to getContractComplete. Comparing the strings orders them
	 * chronologically only when both use the same fixed-width year-month-day layout.
	 */
	public String getContractBegin() {
		return contractBegin;
	}

	public void setContractBegin(String contractBegin) {
		this.contractBegin = contractBegin;
	}

	/**
	 * Stored without comparing it to the start value; a completion earlier than the start is
	 * accepted.
	 */
	public String getContractComplete() {
		return contractComplete;
	}

	public void setContractComplete(String contractComplete) {
		this.contractComplete = contractComplete;
	}

	/**
	 * Returns the text held in sjkgrq exactly as set; like the other date-like fields, it is never
	 * converted to a date type.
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
	 * Kept alongside getJsdw as a second, independent unit name; nothing here requires them to
	 * match or differ.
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
	 * Held as text only; this class neither reads nor checks whatever the string refers to.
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

	public BigDecimal getBuildHeight() {
		return buildHeight;
	}

	public void setBuildHeight(BigDecimal buildHeight) {
		this.buildHeight = buildHeight;
	}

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
	 * Stored exactly as given, with no range check and no link to getAssembArea or getRoomArea. A
	 * caller deriving it as 300 divided by 900 with BigDecimal.divide and no rounding mode gets an
	 * ArithmeticException, since one third has no finite decimal expansion.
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
	 * Text, unlike the BigDecimal getCleanArea; numeric use needs new BigDecimal(text), which
	 * throws NumberFormatException when the text is not a number.
	 */
	public String getCleanRate() {
		return cleanRate;
	}

	public void setCleanRate(String cleanRate) {
		this.cleanRate = cleanRate;
	}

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
	 * A numeric span stored apart from getBridgeLength; neither value bounds or fills in the
	 * other.
	 */
	public BigDecimal getBridgeSpan() {
		return bridgeSpan;
	}

	public void setBridgeSpan(BigDecimal bridgeSpan) {
		this.bridgeSpan = bridgeSpan;
	}

	/**
	 * A count held as text, so "12" and "012" are different values under equals, and numeric
	 * comparison needs parsing first.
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

	/**
	 * Stored with whatever scale it was given; 5 and 5.000 are unequal under equals, so use
	 * compareTo to test for equal lengths.
	 */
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
	 * Because this returns String rather than boolean, JavaBeans introspection reads getIsBim as
	 * the property isBim; the boolean is-prefix rule does not apply.
	 */
	public String getIsBim() {
		return isBim;
	}

	public void setIsBim(String isBim) {
		this.isBim = isBim;
	}

	/**
	 * Same pattern as getIsBim: a text flag exposed through a get-prefixed accessor, so its bean
	 * property name is isPrevent.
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

	public String getIsQualified() {
		return isQualified;
	}

	public void setIsQualified(String isQualified) {
		this.isQualified = isQualified;
	}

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

	public String getOtherDesign() {
		return otherDesign;
	}

	public void setOtherDesign(String otherDesign) {
		this.otherDesign = otherDesign;
	}

	/**
	 * Integer row position, null until set; no uniqueness or ordering across records is enforced
	 * here.
	 */
	public Integer getExcelIndex() {
		return excelIndex;
	}

	public void setExcelIndex(Integer excelIndex) {
		this.excelIndex = excelIndex;
	}

	/**
	 * Text state stored unchanged; no fixed set of warning values is checked, so any string, or
	 * null, is returned.
	 */
	public String getWarnType() {
		return warnType;
	}

	public void setWarnType(String warnType) {
		this.warnType = warnType;
	}
}
