/*
 * Carries one contract record between systems: IPMContractApi.saveContract takes it as its
 * argument, and queryDetail answers with a list of them. It is a mutable bean of private fields,
 * each with a plain getter and setter that store and return the value unchanged. There is no
 * validation, default or conversion, so null and out-of-range codes pass straight through. Dates
 * and times travel as strings and amounts as BigDecimal, which leaves parsing, rounding and totals
 * to the calling code. A MyBatis-Plus table annotation maps the same object to a database table,
 * and toString renders most fields as one line of text.
 */
package com.lorlalio.business.cwdataexchange.PMContractPush.vo;

import com.baomidou.mybatisplus.annotation.TableName;

import java.math.BigDecimal;

@TableName("PMHT")
public class PMContractVO{

    /**
     * Being static, this is not mapped to a column by MyBatis-Plus and is not part of the toString
     * output.
     */
    private static final long serialVersionUID = 1L;

    /*
        数据主键
     */
    private String id;

    /*
        业务类型（新增,修改）
     */
    private String bslx;

    /*
        创建时间
     */
    private String createTime;

    /*
        原有标识（0，新增修改；1，额外增加）
     */
    private Integer yybs;
    /*
        填1标识：紧急修改；填0标识：新增修改(如果修改后，数据恢复到源系统传来的；同样可以填0标识)
     */
    private Integer zgbz;

    /**
     * 合同id
     */
    private String contractId;
    /**
     * 登记日期
     */
    private String djrq;
    /**
     *项目ID
     */
    private String projectId;

    /**
     * Holds the project's display name next to projectId. The two are set independently, and
     * nothing checks that they describe the same project. Its setter receives the value through a
     * parameter named contractProjectId.
     */
    private String projectName;
    /**
     *合同编号
     */
    private String contractCode;
    /**
     *合同名称
     */
    private String contractName;
    /**
     *合同类型
     */
    private String contractType;
    /**
     *收款单位id
     */
    private String customerId;
    /**
     *收款单位
     */
    private String customerName;
    /**
     *建设单位
     */
    private String constructName;
    /**
     * 付款单位id
     */
    private String supplierId;
    /**
     *付款单位
     */
    private String supplierName;
    /**
     *签订日期
     */
    private String signDate;
    /**
     *1-总价;2-暂估价;3-单价;4-混合
     */
    private Integer settlementType;
    /**
     *合同税率(%)
     */
    private BigDecimal taxRate;
    /**
     *不含税造价
     */
    private BigDecimal baseTaxMoney;
    /**
     *含税造价
     */
    private BigDecimal baseMoney;
    /**
     *暂估价
     */
    private BigDecimal provisionalMny;
    /**
     *不含暂估价
     */
    private BigDecimal htljhsje;
    /**
     *投资估算或财决
     */
    private BigDecimal gczjtzhje;
    /**
     *招标预算/最高限价
     */
    private BigDecimal jgjsje;
    /**
     *变更补偿
     */
    private BigDecimal bcbgje;

    /**
     * 当前可用字段，代表业务报审/业务完成
     */
    private Integer contractStatus;
    /**
     *建筑面积（㎡）
     */
    private String jzmj;
    /**
     *预计工期（天）
     */
    private String szs;
    /**
     *工程地点
     */
    private String xxdz;
    /**
     *工程类别
     */
    private String gclb;
    /**
     *开工日期
     */
    private String kgrq;
    /**
     *结构类型
     */
    private String jgrq;
    /**
     *工程项目负责人
     */
    private String xmfzr;
    /**
     *工程联系电话
     */
    private String xmfzedh;
    /**
     *不含税（不合笼统）
     */
    private BigDecimal contractBaseTaxMnyNoConjoined;
    /**
     *不含税（合笼统）
     */
    private BigDecimal contractBaseTaxMnyConjoined;
    /**
     *不含税（总）
     */
    private BigDecimal contractBaseTaxMny;
    /**
     *含税（不合笼统）
     */
    private BigDecimal contractBaseMnyNoConjoined;
    /**
     *含税（合笼统）
     */
    private BigDecimal contractBaseMnyConjoined;
    /**
     *含税（总）
     */
    private BigDecimal contractBaseMny;
    /**
     *笼统 0-否,1-是
     */
    private Integer conjoinedManageType;
    /**
     *总金额(不含税)
     */
    private BigDecimal totalAfterCostAdjustTaxMny;
    /**
     *nic金额
     */
    private BigDecimal nicContractMny;
    /**
     *总金额(含税)
     */
    private BigDecimal totalAfterCostAdjustMny;
    /**
     *不含暂估价(含税)
     */
    private BigDecimal notIncludeProvisionalMny;
    /**
     *合同类型名称
     */
    private String contractTypeName;
    /**
     *含材估价的预估额(含税)
     */
    private BigDecimal estimationTaxMny;
    /**
     *成本科目
     */
    private String costAccounting;
    /**
     *核算项目
     */
    private String accountingProject;
    /**
     *是否登记补签 0否 1是
     */
    private Integer registerPursuant;
    /**
     *财务项目编码
     */
    private String cwProjectCode;
    /**
     *财务项目名称
     */
    private String cwProjectName;
    /**
     *核算单元编码
     */
    private String cwAccountCode;
    /**
     *项目类型
     */
    private String cwProjectType;
    /**
     *业务性质 用于区分是否为收入合同
     */
    private Integer cwNatureAccounting;
    /**
     *修改时间
     */
    private String updateTime;
    /**
     *删除标识1：删除
     */
    private Integer dr;


    /**
     * 变更签证类型
     * 1: 变更洽签
     *
     * 2：材差扣减
     */
    private Integer supplementFlag;


    /**
     * 变更签证父合同ID
     */
    private String zhuContractId;

    /**
     * zhuContractId points at a parent contract and is read together with supplementFlag. It is
     * stored as given, and nothing checks that the referenced contract exists.
     */
    public String getZhuContractId() {
        return zhuContractId;
    }

    public void setZhuContractId(String zhuContractId) {
        this.zhuContractId = zhuContractId;
    }

    /**
     * Accepts any Integer, including null and values other than the 1 and 2 listed on the field,
     * so readers must handle unexpected codes themselves.
     */
    public Integer getSupplementFlag() {
        return supplementFlag;
    }

    public void setSupplementFlag(Integer supplementFlag) {
        this.supplementFlag = supplementFlag;
    }

    /**
     * id is the row key, separate from contractId. The bean never generates one, so it stays null
     * until some caller sets it.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * bslx is free text. Compare it with String.equals, since == only matches when both sides are
     * the same String instance.
     */
    public String getBslx() {
        return bslx;
    }

    public void setBslx(String bslx) {
        this.bslx = bslx;
    }

    /**
     * yybs is a boxed flag that may be null as well as 0 or 1, and the setter does not restrict
     * it.
     */
    public Integer getYybs() {
        return yybs;
    }

    public void setYybs(Integer yybs) {
        this.yybs = yybs;
    }

    /**
     * zgbz is the same flag that IPMContractApi.queryDetail and updateContract take as a separate
     * argument beside contractId, so a caller can pass getZgbz() straight through, null included.
     */
    public Integer getZgbz() {
        return zgbz;
    }

    public void setZgbz(Integer zgbz) {
        this.zgbz = zgbz;
    }

    /**
     * contractId is the business key passed to queryDetail and updateContract, and it is distinct
     * from the row key id.
     */
    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    /**
     * djrq and the other date fields are strings in no enforced format. Sorting or comparing them
     * as strings matches chronological order only when every value uses the same zero-padded
     * year-month-day layout.
     */
    public String getDjrq() {
        return djrq;
    }

    public void setDjrq(String djrq) {
        this.djrq = djrq;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String contractProjectId) {
        this.projectName = contractProjectId;
    }

    public String getContractCode() {
        return contractCode;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    /**
     * contractType and contractTypeName are separate fields. Setting one leaves the other
     * unchanged, so both need setting to stay in step.
     */
    public String getContractType() {
        return contractType;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

    /**
     * Customer and supplier ids and names are paired only by naming. Each setter writes one field,
     * so an id and a name can disagree if only one of them is changed.
     */
    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getConstructName() {
        return constructName;
    }

    public void setConstructName(String constructName) {
        this.constructName = constructName;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    /**
     * signDate is text and is parsed nowhere in this class.
     */
    public String getSignDate() {
        return signDate;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }

    /**
     * settlementType stores any Integer. Nothing limits it to the codes 1 to 4 listed on the
     * field, so 5 or null are kept as given.
     */
    public Integer getSettlementType() {
        return settlementType;
    }

    public void setSettlementType(Integer settlementType) {
        this.settlementType = settlementType;
    }

    /**
     * taxRate is labelled as a percentage and is never scaled here, so a stored 9 stays 9.
     * Applying it to an amount means dividing by 100, as in 1000 × 9 / 100 = 90.
     */
    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    /**
     * Money fields are BigDecimal, which is immutable, so a stored value cannot be altered through
     * the caller's reference. BigDecimal.equals also compares scale, so 100.00 and 100 are unequal
     * under equals, while compareTo returns 0 for them.
     */
    public BigDecimal getBaseTaxMoney() {
        return baseTaxMoney;
    }

    public void setBaseTaxMoney(BigDecimal baseTaxMoney) {
        this.baseTaxMoney = baseTaxMoney;
    }

    public BigDecimal getBaseMoney() {
        return baseMoney;
    }

    public void setBaseMoney(BigDecimal baseMoney) {
        this.baseMoney = baseMoney;
    }

    public BigDecimal getProvisionalMny() {
        return provisionalMny;
    }

    public void setProvisionalMny(BigDecimal provisionalMny) {
        this.provisionalMny = provisionalMny;
    }

    /**
     * htljhsje, gczjtzhje, jgjsje and bcbgje are independent amounts. None of them is computed
     * from the others or from baseMoney in this class.
     */
    public BigDecimal getHtljhsje() {
        return htljhsje;
    }

    public void setHtljhsje(BigDecimal htljhsje) {
        this.htljhsje = htljhsje;
    }

    public BigDecimal getGczjtzhje() {
        return gczjtzhje;
    }

    public void setGczjtzhje(BigDecimal gczjtzhje) {
        this.gczjtzhje = gczjtzhje;
    }

    public BigDecimal getJgjsje() {
        return jgjsje;
    }

    public void setJgjsje(BigDecimal jgjsje) {
        this.jgjsje = jgjsje;
    }

    public BigDecimal getBcbgje() {
        return bcbgje;
    }

    public void setBcbgje(BigDecimal bcbgje) {
        this.bcbgje = bcbgje;
    }

    /**
     * jzmj is a string, so arithmetic needs parsing. new BigDecimal(getJzmj()) throws
     * NumberFormatException for non-numeric text and NullPointerException when the field is null.
     */
    public String getJzmj() {
        return jzmj;
    }

    public void setJzmj(String jzmj) {
        this.jzmj = jzmj;
    }

    /**
     * szs, like jzmj, holds a number as text, with no unit check and no parsing.
     */
    public String getSzs() {
        return szs;
    }

    public void setSzs(String szs) {
        this.szs = szs;
    }

    public String getXxdz() {
        return xxdz;
    }

    public void setXxdz(String xxdz) {
        this.xxdz = xxdz;
    }

    public String getGclb() {
        return gclb;
    }

    public void setGclb(String gclb) {
        this.gclb = gclb;
    }

    public String getKgrq() {
        return kgrq;
    }

    public void setKgrq(String kgrq) {
        this.kgrq = kgrq;
    }

    public String getJgrq() {
        return jgrq;
    }

    public void setJgrq(String jgrq) {
        this.jgrq = jgrq;
    }

    public String getXmfzr() {
        return xmfzr;
    }

    public void setXmfzr(String xmfzr) {
        this.xmfzr = xmfzr;
    }

    public String getXmfzedh() {
        return xmfzedh;
    }

    public void setXmfzedh(String xmfzedh) {
        this.xmfzedh = xmfzedh;
    }

    /**
     * The no-conjoined, conjoined and total amounts are stored separately and never summed here.
     * Setting the two parts to 600 and 400 leaves contractBaseTaxMny at its previous value rather
     * than 1000; on a new object that value is null.
     */
    public BigDecimal getContractBaseTaxMnyNoConjoined() {
        return contractBaseTaxMnyNoConjoined;
    }

    public void setContractBaseTaxMnyNoConjoined(BigDecimal contractBaseTaxMnyNoConjoined) {
        this.contractBaseTaxMnyNoConjoined = contractBaseTaxMnyNoConjoined;
    }

    public BigDecimal getContractBaseTaxMnyConjoined() {
        return contractBaseTaxMnyConjoined;
    }

    public void setContractBaseTaxMnyConjoined(BigDecimal contractBaseTaxMnyConjoined) {
        this.contractBaseTaxMnyConjoined = contractBaseTaxMnyConjoined;
    }

    public BigDecimal getContractBaseTaxMny() {
        return contractBaseTaxMny;
    }

    public void setContractBaseTaxMny(BigDecimal contractBaseTaxMny) {
        this.contractBaseTaxMny = contractBaseTaxMny;
    }

    public BigDecimal getContractBaseMnyNoConjoined() {
        return contractBaseMnyNoConjoined;
    }

    public void setContractBaseMnyNoConjoined(BigDecimal contractBaseMnyNoConjoined) {
        this.contractBaseMnyNoConjoined = contractBaseMnyNoConjoined;
    }

    public BigDecimal getContractBaseMnyConjoined() {
        return contractBaseMnyConjoined;
    }

    public void setContractBaseMnyConjoined(BigDecimal contractBaseMnyConjoined) {
        this.contractBaseMnyConjoined = contractBaseMnyConjoined;
    }

    public BigDecimal getContractBaseMny() {
        return contractBaseMny;
    }

    public void setContractBaseMny(BigDecimal contractBaseMny) {
        this.contractBaseMny = contractBaseMny;
    }

    /**
     * conjoinedManageType is a boxed 0/1 flag. The class does not tie it to which of the conjoined
     * amounts are filled.
     */
    public Integer getConjoinedManageType() {
        return conjoinedManageType;
    }

    public void setConjoinedManageType(Integer conjoinedManageType) {
        this.conjoinedManageType = conjoinedManageType;
    }

    /**
     * The after-adjustment totals and nicContractMny are plain stored values, with no derivation
     * from the contract base amounts.
     */
    public BigDecimal getTotalAfterCostAdjustTaxMny() {
        return totalAfterCostAdjustTaxMny;
    }

    public void setTotalAfterCostAdjustTaxMny(BigDecimal totalAfterCostAdjustTaxMny) {
        this.totalAfterCostAdjustTaxMny = totalAfterCostAdjustTaxMny;
    }

    public BigDecimal getNicContractMny() {
        return nicContractMny;
    }

    public void setNicContractMny(BigDecimal nicContractMny) {
        this.nicContractMny = nicContractMny;
    }

    public BigDecimal getTotalAfterCostAdjustMny() {
        return totalAfterCostAdjustMny;
    }

    public void setTotalAfterCostAdjustMny(BigDecimal totalAfterCostAdjustMny) {
        this.totalAfterCostAdjustMny = totalAfterCostAdjustMny;
    }

    public BigDecimal getNotIncludeProvisionalMny() {
        return notIncludeProvisionalMny;
    }

    public void setNotIncludeProvisionalMny(BigDecimal notIncludeProvisionalMny) {
        this.notIncludeProvisionalMny = notIncludeProvisionalMny;
    }

    public String getContractTypeName() {
        return contractTypeName;
    }

    public void setContractTypeName(String contractTypeName) {
        this.contractTypeName = contractTypeName;
    }

    public BigDecimal getEstimationTaxMny() {
        return estimationTaxMny;
    }

    public void setEstimationTaxMny(BigDecimal estimationTaxMny) {
        this.estimationTaxMny = estimationTaxMny;
    }

    public String getCostAccounting() {
        return costAccounting;
    }

    public void setCostAccounting(String costAccounting) {
        this.costAccounting = costAccounting;
    }

    public String getAccountingProject() {
        return accountingProject;
    }

    public void setAccountingProject(String accountingProject) {
        this.accountingProject = accountingProject;
    }

    /**
     * registerPursuant may be null in addition to the 0 and 1 listed on the field.
     */
    public Integer getRegisterPursuant() {
        return registerPursuant;
    }

    public void setRegisterPursuant(Integer registerPursuant) {
        this.registerPursuant = registerPursuant;
    }

    /**
     * The cw fields are four independent strings, and none is looked up or checked against
     * another.
     */
    public String getCwProjectCode() {
        return cwProjectCode;
    }

    public void setCwProjectCode(String cwProjectCode) {
        this.cwProjectCode = cwProjectCode;
    }

    public String getCwProjectName() {
        return cwProjectName;
    }

    public void setCwProjectName(String cwProjectName) {
        this.cwProjectName = cwProjectName;
    }

    public String getCwAccountCode() {
        return cwAccountCode;
    }

    public void setCwAccountCode(String cwAccountCode) {
        this.cwAccountCode = cwAccountCode;
    }

    public String getCwProjectType() {
        return cwProjectType;
    }

    public void setCwProjectType(String cwProjectType) {
        this.cwProjectType = cwProjectType;
    }

    /**
     * cwNatureAccounting is a boxed Integer whose values are not constrained here, and null is
     * stored as is.
     */
    public Integer getCwNatureAccounting() {
        return cwNatureAccounting;
    }

    public void setCwNatureAccounting(Integer cwNatureAccounting) {
        this.cwNatureAccounting = cwNatureAccounting;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * dr is a boxed Integer, so a check such as getDr() == 1 unboxes it and throws
     * NullPointerException when dr is null. Integer.valueOf(1).equals(getDr()) returns false
     * instead. The class itself never filters on dr.
     */
    public Integer getDr() {
        return dr;
    }

    public void setDr(Integer dr) {
        this.dr = dr;
    }

    /**
     * createTime and updateTime are strings set by callers, and the bean does not stamp either one
     * automatically.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * contractStatus is a boxed Integer with no allowed values enforced here.
     */
    public Integer getContractStatus() {
        return contractStatus;
    }

    public void setContractStatus(Integer contractStatus) {
        this.contractStatus = contractStatus;
    }

    /**
     * Builds the text by concatenation in declaration order, quoting String fields with single
     * quotes and leaving numbers unquoted. Null prints as null, inside quotes for strings: a bean
     * with only id set to A1 begins PMContractVO{id='A1', bslx='null', createTime='null',
     * yybs=null.
     */
    @Override
    public String toString() {
        // serialVersionUID, supplementFlag and zhuContractId are the only fields not listed, so a
        // new field appears in this text only if it is added here as well.
        return "PMContractVO{" +
                "id='" + id + '\'' +
                ", bslx='" + bslx + '\'' +
                ", createTime='" + createTime + '\'' +
                ", yybs=" + yybs +
                ", zgbz=" + zgbz +
                ", contractId='" + contractId + '\'' +
                ", djrq='" + djrq + '\'' +
                ", projectId='" + projectId + '\'' +
                ", projectName='" + projectName + '\'' +
                ", contractCode='" + contractCode + '\'' +
                ", contractName='" + contractName + '\'' +
                ", contractType='" + contractType + '\'' +
                ", customerId='" + customerId + '\'' +
                ", customerName='" + customerName + '\'' +
                ", constructName='" + constructName + '\'' +
                ", supplierId='" + supplierId + '\'' +
                ", supplierName='" + supplierName + '\'' +
                ", signDate='" + signDate + '\'' +
                ", settlementType=" + settlementType +
                ", taxRate=" + taxRate +
                ", baseTaxMoney=" + baseTaxMoney +
                ", baseMoney=" + baseMoney +
                ", provisionalMny=" + provisionalMny +
                ", htljhsje=" + htljhsje +
                ", gczjtzhje=" + gczjtzhje +
                ", jgjsje=" + jgjsje +
                ", bcbgje=" + bcbgje +
                ", contractStatus=" + contractStatus +
                ", jzmj='" + jzmj + '\'' +
                ", szs='" + szs + '\'' +
                ", xxdz='" + xxdz + '\'' +
                ", gclb='" + gclb + '\'' +
                ", kgrq='" + kgrq + '\'' +
                ", jgrq='" + jgrq + '\'' +
                ", xmfzr='" + xmfzr + '\'' +
                ", xmfzedh='" + xmfzedh + '\'' +
                ", contractBaseTaxMnyNoConjoined=" + contractBaseTaxMnyNoConjoined +
                ", contractBaseTaxMnyConjoined=" + contractBaseTaxMnyConjoined +
                ", contractBaseTaxMny=" + contractBaseTaxMny +
                ", contractBaseMnyNoConjoined=" + contractBaseMnyNoConjoined +
                ", contractBaseMnyConjoined=" + contractBaseMnyConjoined +
                ", contractBaseMny=" + contractBaseMny +
                ", conjoinedManageType=" + conjoinedManageType +
                ", totalAfterCostAdjustTaxMny=" + totalAfterCostAdjustTaxMny +
                ", nicContractMny=" + nicContractMny +
                ", totalAfterCostAdjustMny=" + totalAfterCostAdjustMny +
                ", notIncludeProvisionalMny=" + notIncludeProvisionalMny +
                ", contractTypeName='" + contractTypeName + '\'' +
                ", estimationTaxMny=" + estimationTaxMny +
                ", costAccounting='" + costAccounting + '\'' +
                ", accountingProject='" + accountingProject + '\'' +
                ", registerPursuant=" + registerPursuant +
                ", cwProjectCode='" + cwProjectCode + '\'' +
                ", cwProjectName='" + cwProjectName + '\'' +
                ", cwAccountCode='" + cwAccountCode + '\'' +
                ", cwProjectType='" + cwProjectType + '\'' +
                ", cwNatureAccounting=" + cwNatureAccounting +
                ", updateTime='" + updateTime + '\'' +
                ", dr=" + dr +
                '}';
    }
}
