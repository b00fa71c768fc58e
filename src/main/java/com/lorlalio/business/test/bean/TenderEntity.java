/*
 * Maps one row of the ejc_tender_project table for MyBatis-Plus. @TableName binds the class to
 * that table, and each @TableField binds a field to the column named in its value. The fields fall
 * into runs: bill bookkeeping, then project identity and classification, then parties and people,
 * then contract and actual dates, then numeric building metrics, then road, bridge, tunnel and
 * pipe metrics, and finally design details. Quantities and money use BigDecimal, the two state
 * fields use Integer, and everything else is free text, including the date fields and the
 * is-prefixed fields. Accessors only read and assign, so this class enforces no rule between
 * fields.
 */
package com.lorlalio.business.test.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_tender_project")
public class TenderEntity extends BaseEntity {

    /**
     * Version stamp checked by Java serialization. Keep it unchanged unless previously serialized
     * instances should stop being readable.
     */
    private static final long serialVersionUID = 1l;
    /**
     * Filled only through setCreator and setCreatCorp. This class supplies no default and no
     * automatic value for them.
     */
    @TableField(value = "creator")
    private String creator;			  //制单人
    @TableField(value = "creat_corp")
    private String creatCorp;         //制单单位

    /**
     * No uniqueness or format rule is applied to the bill code by this class.
     */
    @TableField(value = "bill_code")
    private String billCode;		  //单据编码

    /**
     * billState and status are two separate Integer columns, bill_state and status. Setting one
     * never changes the other, so code that reads either one must make sure that one was set. Null
     * is possible and is distinct from 0.
     */
    @TableField(value = "bill_state")
    private Integer billState;        //单据状态

    @TableField(value = "status")
    private Integer status;           //单据状态

    @TableField(value = "project_name")
    private String projectName;		  //项目名称
    /**
     * bigClass and smallClass are independent strings. Nothing checks that a smallClass value fits
     * under the chosen bigClass.
     */
    @TableField(value = "big_class")
    private String bigClass;		  //项目类型（大）
    @TableField(value = "small_class")
    private String smallClass;		  //项目类型（小）

    @TableField(value = "cb_model")
    private String cbModel;		  //承包模式
    @TableField(value = "structure_type")
    private String structureType;	  //结构类型
    @TableField(value = "yhzzcj")
    private String yhzzcj;		  //用海资质等级

    /**
     * sgdw and pkSgdw map to separate columns and are set independently. Updating one leaves the
     * other as it was.
     */
    @TableField(value = "sgdw")
    private String sgdw;		  //施工单位
    @TableField(value = "pk_sgdw")
    private String pkSgdw;		  //施工单位
    /**
     * BigDecimal keeps exact decimal amounts. Its equals method also compares scale, so 100.0 and
     * 100.00 are unequal by equals but equal by compareTo. Compare amounts with compareTo.
     */
    @TableField(value = "contract_money")
    private BigDecimal contractMoney;		  //合同额
    /**
     * These floor counts use BigDecimal, so fractional values are accepted. No range check here
     * rejects negative values.
     */
    @TableField(value = "up_floor")
    private BigDecimal upFloor;		  //地上层数
    @TableField(value = "down_floor")
    private BigDecimal downFloor;		  //地下层数
    @TableField(value = "dj_deepth")
    private BigDecimal djDeepth;		  //围护桩基深度
    @TableField(value = "bridge")
    private String bridge;		  //归属集团
    @TableField(value = "overseas_flag")
    private String overseasFlag;		  //国别
    @TableField(value = "project_sheng")
    private String projectSheng;		  //所在区域（省）
    @TableField(value = "project_shi")
    private String projectShi;		  //所在区域（市）
    /**
     * The contract dates and the two actual dates below are all strings, and no parsing happens
     * here. Sorting them as text only follows calendar order when every value uses one
     * zero-padded, year-first layout. For example, a month written as 9 sorts after a month
     * written as 10, because the character 9 is greater than 1.
     */
    @TableField(value = "contract_qd")
    private String contractQd;		  //合同签订日期
    @TableField(value = "contract_begin")
    private String contractBegin;		  //合同开工时间
    @TableField(value = "contract_complete")
    private String contractComplete;		  //合同竣工时间

    /**
     * These two are text as well, and nothing compares them with the contract fields above or with
     * each other.
     */
    @TableField(value = "sjkgrq")
    private String sjkgrq;		  //实际开工日期
    @TableField(value = "sjjgrq")
    private String sjjgrq;		  //实际竣工日期

    @TableField(value = "sgxkz")
    private String sgxkz;		  //施工许可证编号
    @TableField(value = "jsdw")
    private String jsdw;		  //建设单位
    @TableField(value = "real_jsdw")
    private String realJsdw;		  //实际建设单位
    @TableField(value = "jsdw_type")
    private String jsdwType;		  //建设单位类型（集团）
    @TableField(value = "linkman")
    private String linkman;		 //建设单位联系人
    @TableField(value = "supervise_corp")
    private String superviseCorp;		  //监理单位
    @TableField(value = "supervis_linkman")
    private String supervisLinkman;		  //监理单位联系人
    @TableField(value = "survey_corp")
    private String surveyCorp;		  //勘测单位
    @TableField(value = "design_corp")
    private String designCorp;		  //设计单位
    /**
     * Each role appears three times, once under each prefix: zb, contract and complete. All nine
     * fields are independent. managerChange is not computed by comparing them; it holds only what
     * was set.
     */
    @TableField(value = "zb_manager")
    private String zbManager;		  //投标项目经理
    @TableField(value = "contract_manager")
    private String contractManager;		  //合同项目经理
    @TableField(value = "complete_manager")
    private String completeManager;		  //竣工项目经理
    @TableField(value = "zb_tech")
    private String zbTech;		  //投标技术负责人
    @TableField(value = "contract_tech")
    private String contractTech;		  //合同技术负责人
    @TableField(value = "complete_tech")
    private String completeTech;		  //竣工技术负责人
    @TableField(value = "zb_scan")
    private String zbScan;		  //投标商务负责人
    @TableField(value = "contract_scan")
    private String contractScan;		  //合同商务负责人
    @TableField(value = "complete_scan")
    private String completeScan;		  //竣工商务负责人
    @TableField(value = "manager_change")
    private String managerChange;		  //项目经理是否变化

    /**
     * prize is a plain String column. This class declares no link between it and PrizeTenderEntity
     * or that entity's pk_prize column. picture, platform and datapath are likewise plain text
     * that the class neither loads nor checks.
     */
    @TableField(value = "picture")
    private String picture;		  //项目图片
    @TableField(value = "prize")
    private String prize;		  //获得奖项
    @TableField(value = "platform")
    private String platform;		  //应用平台
    @TableField(value = "datapath")
    private String datapath;		  //知识库


    /**
     * The numeric measures from here on are nullable BigDecimal values, and nothing here defaults
     * them to zero. Any arithmetic on them must handle null first, for example by treating a null
     * buildHeight as missing rather than as 0.
     */
    @TableField(value = "build_height")
    private BigDecimal buildHeight;
    @TableField(value = "room_area")
    private BigDecimal roomArea;
    @TableField(value = "up_area")
    private BigDecimal upArea;
    @TableField(value = "down_area")
    private BigDecimal downArea;
    /**
     * assembRate is a stored value. This class derives nothing from assembArea or
     * assembContractMoney, so the three values can be set independently.
     */
    @TableField(value = "assemb_rate")
    private BigDecimal assembRate;
    @TableField(value = "assemb_area")
    private BigDecimal assembArea;
    @TableField(value = "assemb_contract_money")
    private BigDecimal assembContractMoney;
    @TableField(value = "clean_area")
    private BigDecimal cleanArea;
    /**
     * Unlike assembRate, cleanRate is text. Numeric use must parse it first, and any suffix in it
     * is kept exactly as typed.
     */
    @TableField(value = "clean_rate")
    private String cleanRate;
    @TableField(value = "pc_num")
    private BigDecimal pcNum;
    @TableField(value = "jg_num")
    private BigDecimal jgNum;
    @TableField(value = "part_type")
    private String partType;
    @TableField(value = "steel_span")
    private BigDecimal steelSpan;
    @TableField(value = "steel_weight")
    private BigDecimal steelWeight;

    /**
     * Road, bridge, tunnel, waste water and pipe measures follow. Lengths, spans and amounts are
     * BigDecimal, while roadLevel, bridgeDesc and tunnelNum are text.
     */
    @TableField(value = "road_length")
    private BigDecimal roadLength;
    @TableField(value = "road_level")
    private String roadLevel;
    @TableField(value = "bridge_desc")
    private String bridgeDesc;
    @TableField(value = "bridge_length")
    private BigDecimal bridgeLength;
    @TableField(value = "bridge_span")
    private BigDecimal bridgeSpan;
    /**
     * tunnelNum is text rather than a number. Summing or numeric sorting needs a conversion first,
     * and non-numeric content is stored as given.
     */
    @TableField(value = "tunnel_num")
    private String tunnelNum;
    @TableField(value = "tunnel_length")
    private BigDecimal tunnelLength;
    @TableField(value = "waste_water")
    private BigDecimal wasteWater;
    @TableField(value = "pipe_length")
    private BigDecimal pipeLength;


    /**
     * In the design block, designMny is the only numeric field; the rest are strings.
     */
    @TableField(value = "design_type")
    private String designType;
    @TableField(value = "design_stage")
    private String designStage;
    @TableField(value = "design_content")
    private String designContent;
    @TableField(value = "design_mny")
    private BigDecimal designMny;
    @TableField(value = "green_level")
    private String greenLevel;
    /**
     * isBim, isPrevent and isQualified are Strings, not Booleans, so no value set is enforced.
     * Checks must compare against the exact stored text and allow for null.
     */
    @TableField(value = "is_bim")
    private String isBim;
    @TableField(value = "is_prevent")
    private String isPrevent;
    @TableField(value = "check_file")
    private String checkFile;
    @TableField(value = "is_qualified")
    private String isQualified;
    /**
     * The discipline fields from chiefDesign to otherDesign are separate strings, with no shared
     * list or validation.
     */
    @TableField(value = "chief_design")
    private String chiefDesign;
    @TableField(value = "build_design")
    private String buildDesign;
    @TableField(value = "stru_design")
    private String struDesign;
    @TableField(value = "water_design")
    private String waterDesign;
    @TableField(value = "warm_design")
    private String warmDesign;
    @TableField(value = "elect_design")
    private String electDesign;
    @TableField(value = "road_design")
    private String roadDesign;
    @TableField(value = "bridge_design")
    private String bridgeDesign;
    @TableField(value = "tunnel_design")
    private String tunnelDesign;
    @TableField(value = "envir_design")
    private String envirDesign;
    @TableField(value = "survey_design")
    private String surveyDesign;
    @TableField(value = "other_design")
    private String otherDesign;

    /**
     * The getters and setters below are plain field access with no copying, conversion or
     * validation. A BigDecimal passed to a setter is kept as the same instance, which cannot
     * change afterward because BigDecimal is immutable.
     */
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
     * Returns a nullable Integer. Assigning the result straight to an int unboxes it and throws
     * NullPointerException when the field was never set.
     */
    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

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
     * Returns null when the amount is unset. Calling add or compareTo on that result throws
     * NullPointerException, so callers that sum amounts must check for null first.
     */
    public BigDecimal getContractMoney() {
        return contractMoney;
    }

    public void setContractMoney(BigDecimal contractMoney) {
        this.contractMoney = contractMoney;
    }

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
     * Returns the stored text as is. Converting it to a date type is left to the caller.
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

    public String getContractComplete() {
        return contractComplete;
    }

    public void setContractComplete(String contractComplete) {
        this.contractComplete = contractComplete;
    }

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

    /**
     * Returns only the stored text. It is never recomputed from the zb, contract and complete
     * manager fields.
     */
    public String getManagerChange() {
        return managerChange;
    }

    public void setManagerChange(String managerChange) {
        this.managerChange = managerChange;
    }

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
     * Returns the rate with whatever scale was set or read from the column. Use compareTo rather
     * than equals to compare it with another rate.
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
     * Returns the text form of the rate. Callers that need a number must parse it, and new
     * BigDecimal on a value with a trailing percent sign throws NumberFormatException.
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

    public BigDecimal getBridgeSpan() {
        return bridgeSpan;
    }

    public void setBridgeSpan(BigDecimal bridgeSpan) {
        this.bridgeSpan = bridgeSpan;
    }

    /**
     * Returns text, so ordering is lexical: "10" comes before "9" unless the values are converted
     * to numbers first.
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
     * The same null and scale rules described for contractMoney apply to this amount.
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
     * May return null or any text. Compare it with the exact literal expected instead of assuming
     * a boolean form; the same holds for getIsPrevent and getIsQualified.
     */
    public String getIsBim() {
        return isBim;
    }

    public void setIsBim(String isBim) {
        this.isBim = isBim;
    }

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
}
