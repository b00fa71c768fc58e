/*
 * Maps one row of table PMHT to a Java object through MyBatis-Plus annotations. The row holds a
 * contract's parties, project, dates, tax-inclusive and tax-exclusive amounts, status codes and
 * finance-side codes. Each private field binds to the column named in its @TableField, and ID is
 * the key column. The setters only assign, so amounts, flags and dates leave exactly as the
 * database or a caller supplied them, with no checks, conversions or derived values. Dates and
 * times are strings, amounts are BigDecimal and codes are Integer, and each of them is null until
 * it is set.
 */
package com.lorlalio.business.cwdataexchange.PMContractPush.bean;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.math.BigDecimal;

@TableName(value = "PMHT")
public class PMContractEntity {

    private static final long serialVersionUID = 1L;
    /**
     * 主键
     */
    @TableId(value = "ID", type = IdType.NONE)
    private String id;
    /**
     * 标识类型
     */
    @TableField("BSLX")
    private String bslx;
    /**
     * 数据创建时间
     */
    @TableField("CJSJ")
    private String createTime;
    /**
     * 已用标识 0没有使用 1已用
     */
    @TableField("YYBS")
    private Integer yybs;
    /**
     * 暂估标志
     */
    @TableField("ZGBZ")
    private Integer zgbz;
    /**
     * 合同ID
     */
    @TableField("HTID")
    private String contractId;
    /**
     * 单据日期
     */
    @TableField("DJRQ")
    private String djrq;
    /**
     * 工程id
     */
    @TableField("GCID")
    private String projectId;
    /**
     * 合同工程名称
     */
    @TableField("HTGCMC")
    private String projectName;
    /**
     * 合同编码
     */
    @TableField("HTBH")
    private String contractCode;
    /**
     * 合同名称
     */
    @TableField("HTMC")
    private String contractName;
    /**
     * 合同类型
     */
    @TableField("HTLX")
    private String contractType;
    /**
     * 甲方id
     */
    @TableField("JFID")
    private String customerId;
    /**
     * 合同甲方名称
     */
    @TableField("HTJF")
    private String customerName;
    /**
     * 合同建设方名称
     */
    @TableField("HTJSF")
    private String constructName;
    /**
     * 乙方id
     */
    @TableField("YFID")
    private String supplierId;
    /**
     * 合同乙方名称
     */
    @TableField("HTYF")
    private String supplierName;
    /**
     * 签订日期
     */
    @TableField("QDRQ")
    private String signDate;
    /**
     * 结算方式
     */
    @TableField("JSFS")
    private Integer settlementType;
    /**
     * 税率
     */
    @TableField("SL")
    private BigDecimal taxRate;
    /**
     * 原合同含税金额
     */
    @TableField("YHTJE")
    private BigDecimal baseTaxMoney;
    /**
     * 不含税金额
     */
    @TableField("BHSJE")
    private BigDecimal baseMoney;
    /**
     * 暂估金额
     */
    @TableField("ZGJE")
    private BigDecimal provisionalMny;
    /**
     * 合同累计含税金额
     */
    @TableField("HTLJHSJE")
    private BigDecimal htljhsje;
    /**
     * 工程造价调整后金额
     */
    @TableField("GCZJTZHJE")
    private BigDecimal gczjtzhje;
    /**
     * 竣工结算金额
     */
    @TableField("JGJSJE")
    private BigDecimal jgjsje;
    /**
     * 本次调整金额
     */
    @TableField("BCTZJE")
    private BigDecimal bcbgje;
    /**
     * 合同状态
     */
    @TableField("HTZT")
    private Integer contractStatus;
    /**
     * 建筑面积
     */
    @TableField("JZMJ")
    private String jzmj;
    /**
     * 所在省市
     */
    @TableField("SZS")
    private String szs;
    /**
     * 详细地址
     */
    @TableField("XXDZ")
    private String xxdz;
    /**
     * 工程类别
     */
    @TableField("GCLB")
    private String gclb;
    /**
     * 开工日期
     */
    @TableField("KGRQ")
    private String kgrq;
    /**
     * 竣工日期
     */
    @TableField("JGRQ")
    private String jgrq;
    /**
     * 项目负责人
     */
    @TableField("XMFZR")
    private String xmfzr;
    /**
     * 项目负责人电话
     */
    @TableField("XMFZRDH")
    private String xmfzedh;
    /**
     * 含税合同签订金额（不含联合体）
     */
    @TableField("HSHTQDJEBHLHT")
    private BigDecimal contractBaseTaxMnyNoConjoined;
    /**
     * 含税联合体部分合同金额
     */
    @TableField("HSLHTBFHTJE")
    private BigDecimal contractBaseTaxMnyConjoined;
    /**
     * 含税合同签订总金额
     */
    @TableField("HSHTQDZJE")
    private BigDecimal contractBaseTaxMny;
    /**
     * 不含税合同签订金额（不含联合体）
     */
    @TableField("BHSHTQDZJEBHLHT")
    private BigDecimal contractBaseMnyNoConjoined;
    /**
     * 不含税联合体部分合同金额
     */
    @TableField("BHSLHTHT")
    private BigDecimal contractBaseMnyConjoined;
    /**
     * 不含税合同签订总金额
     */
    @TableField("BHSHTQDZJE")
    private BigDecimal contractBaseMny;
    /**
     * 联合体管理模式
     */
    @TableField("LHTGLMS")
    private Integer conjoinedManageType;
    /**
     * 工程造价总金额（含税）
     */
    @TableField("GCZJZJE")
    private BigDecimal totalAfterCostAdjustTaxMny;
    /**
     * 工程造价总金额（无税）
     */
    @TableField("GCZJZJEWS")
    private BigDecimal totalAfterCostAdjustMny;
    /**
     * 去除暂列金额后的工程造价总金额
     */
    @TableField("QCZLJEGCZJZJE")
    private BigDecimal nicContractMny;
    /**
     * 去除暂列金额后的不含税金额
     */
    @TableField("QCZLJEBHSJE")
    private BigDecimal notIncludeProvisionalMny;
    /**
     * 合同涉税类型
     */
    @TableField("HTSSLX")
    private String contractTypeName;
    /**
     * 含税暂估金额
     */
    @TableField("HSZGJE")
    private BigDecimal estimationTaxMny;
    /**
     * 成本核算
     */
    @TableField("PMCBHS")
    private String costAccounting;
    /**
     * 核算项目
     */
    @TableField("HSXM")
    private String accountingProject;
    /**
     * 合同登记依据
     */
    @TableField("DJYJ")
    private Integer registerPursuant;
    /**
     * 财务工程项目编码
     */
    @TableField("CWGCXMBH")
    private String cwProjectCode;
    /**
     * 财务工程项目名称
     */
    @TableField("CWGCXMMC")
    private String cwProjectName;
    /**
     * 财务台账编号
     */
    @TableField("CWTZBH")
    private String cwAccountCode;
    /**
     * 财务工程类型
     */
    @TableField("CWGCLX")
    private String cwProjectType;
    /**
     * 财务核算性质
     */
    @TableField("CWHSXZ")
    private Integer cwNatureAccounting;
    /**
     * 修改时间
     */
    @TableField("XGSJ")
    private String updateTime;
    /**
     * 0 有效 1无效
     */
    @TableField("DR")
    private Integer dr;

    /**
     * 是否补充协议
     */
    @TableField("SFBCXY")
    private Integer supplementFlag;

    /**
     * Reads HSZGJE, the tax-inclusive estimate. provisionalMny reads a separate column, ZGJE, and
     * nothing in this class links the two values or derives one from the other.
     */
    public BigDecimal getEstimationTaxMny() {
        return estimationTaxMny;
    }

    /**
     * Stores the reference as given. BigDecimal is immutable, so a caller cannot change the stored
     * amount afterwards. BigDecimal.equals also compares scale, so 100.0 and 100.00 are unequal;
     * compare amounts with compareTo.
     */
    public void setEstimationTaxMny(BigDecimal estimationTaxMny) {
        this.estimationTaxMny = estimationTaxMny;
    }

    /**
     * Returns the ID primary key as a String. It is distinct from contractId, which reads the HTID
     * column.
     */
    public String getId() {
        return id;
    }

    /**
     * With IdType.NONE the annotation names no key strategy, so MyBatis-Plus global configuration,
     * not this class, decides whether an insert supplies ID by itself or needs it set here first.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getBslx() {
        return bslx;
    }

    public void setBslx(String bslx) {
        this.bslx = bslx;
    }

    /**
     * Per its column note, 0 means not used and 1 means used. The getter returns an Integer that
     * may be null, and unboxing null into an int throws NullPointerException, so check before
     * comparing with ==.
     */
    public Integer getYybs() {
        return yybs;
    }

    /**
     * Any Integer is accepted, including values other than 0 and 1, and it is written to YYBS
     * unchanged.
     */
    public void setYybs(Integer yybs) {
        this.yybs = yybs;
    }

    public Integer getZgbz() {
        return zgbz;
    }

    public void setZgbz(Integer zgbz) {
        this.zgbz = zgbz;
    }

    /**
     * Reads HTID, the contract identifier, which is separate from the row key returned by getId.
     * Nothing here enforces a one-to-one link between them.
     */
    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    /**
     * The document date is kept as text, so its format is whatever was stored. Any date arithmetic
     * needs the caller to parse it first.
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

    public void setProjectName(String projectName) {
        this.projectName = projectName;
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

    public String getContractType() {
        return contractType;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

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

    public String getSignDate() {
        return signDate;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }

    /**
     * An Integer code read from JSFS. The meanings of its values are not defined in this class,
     * and no range is enforced.
     */
    public Integer getSettlementType() {
        return settlementType;
    }

    public void setSettlementType(Integer settlementType) {
        this.settlementType = settlementType;
    }

    /**
     * The rate is passed through untouched. This class fixes neither its scale nor whether it is
     * stored as a fraction or a percentage.
     */
    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    /**
     * Reads YHTJE, the original contract's tax-inclusive amount. It is not the signed total, which
     * comes from HSHTQDZJE through getContractBaseTaxMny.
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

    /**
     * The field name does not follow the column. This value is stored in BCTZJE, the amount
     * adjusted this time.
     */
    public BigDecimal getBcbgje() {
        return bcbgje;
    }

    public void setBcbgje(BigDecimal bcbgje) {
        this.bcbgje = bcbgje;
    }

    public String getJzmj() {
        return jzmj;
    }

    public void setJzmj(String jzmj) {
        this.jzmj = jzmj;
    }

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

    /**
     * Backed by column XMFZRDH. The field name's spelling differs from the column, so search by
     * the column name when tracing it.
     */
    public String getXmfzedh() {
        return xmfzedh;
    }

    public void setXmfzedh(String xmfzedh) {
        this.xmfzedh = xmfzedh;
    }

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

    /**
     * Reads the signed tax-inclusive total from HSHTQDZJE. This class never checks that it equals
     * the non-conjoined part plus the conjoined part. For example, 100 and 20 give 120 only if the
     * caller stores 120 here.
     */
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

    /**
     * The tax-exclusive total from BHSHTQDZJE, also stored independently of its two parts
     * (BHSHTQDZJEBHLHT and BHSLHTHT). Keeping them consistent is the writer's job.
     */
    public BigDecimal getContractBaseMny() {
        return contractBaseMny;
    }

    public void setContractBaseMny(BigDecimal contractBaseMny) {
        this.contractBaseMny = contractBaseMny;
    }

    public Integer getConjoinedManageType() {
        return conjoinedManageType;
    }

    public void setConjoinedManageType(Integer conjoinedManageType) {
        this.conjoinedManageType = conjoinedManageType;
    }

    /**
     * Despite the name, this reads HTSSLX, the contract's tax-related type. The plain contract
     * type comes from getContractType and column HTLX.
     */
    public String getContractTypeName() {
        return contractTypeName;
    }

    public void setContractTypeName(String contractTypeName) {
        this.contractTypeName = contractTypeName;
    }

    /**
     * Reads column PMCBHS, kept as free text.
     */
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

    public Integer getRegisterPursuant() {
        return registerPursuant;
    }

    public void setRegisterPursuant(Integer registerPursuant) {
        this.registerPursuant = registerPursuant;
    }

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
     * An Integer code for the finance accounting nature. A null stays null through this getter.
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

    public Integer getDr() {
        return dr;
    }

    public void setDr(Integer dr) {
        this.dr = dr;
    }

    /**
     * CJSJ, the row creation time, is held as a string. It has no fill setting either, so it is
     * written only when set.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Integer getContractStatus() {
        return contractStatus;
    }

    public void setContractStatus(Integer contractStatus) {
        this.contractStatus = contractStatus;
    }

    /**
     * Reads SFBCXY as an Integer. The class gives no meaning to particular values.
     */
    public Integer getSupplementFlag() {
        return supplementFlag;
    }

    public void setSupplementFlag(Integer supplementFlag) {
        this.supplementFlag = supplementFlag;
    }

    /**
     * The tax-inclusive total after cost adjustment, from GCZJZJE. Its tax-exclusive counterpart
     * is GCZJZJEWS, and nothing here derives one from the other.
     */
    public BigDecimal getTotalAfterCostAdjustTaxMny() {
        return totalAfterCostAdjustTaxMny;
    }

    public void setTotalAfterCostAdjustTaxMny(BigDecimal totalAfterCostAdjustTaxMny) {
        this.totalAfterCostAdjustTaxMny = totalAfterCostAdjustTaxMny;
    }

    /**
     * Reads QCZLJEGCZJZJE, the cost total with the provisional sum removed. The subtraction is not
     * done here; the stored value is returned as is.
     */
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

    /**
     * The tax-exclusive amount with the provisional sum removed, from QCZLJEBHSJE. It is
     * independent of nicContractMny in this class.
     */
    public BigDecimal getNotIncludeProvisionalMny() {
        return notIncludeProvisionalMny;
    }

    public void setNotIncludeProvisionalMny(BigDecimal notIncludeProvisionalMny) {
        this.notIncludeProvisionalMny = notIncludeProvisionalMny;
    }

    /**
     * BigDecimal values print through BigDecimal.toString, which can switch to exponent form, so
     * an amount with negative scale may appear as 1E+3. The amount block near the end also lists
     * totalAfterCostAdjustTaxMny, nicContractMny and totalAfterCostAdjustMny in that order, which
     * is not the order the fields are declared.
     */
    @Override
    public String toString() {
        // The field list is written by hand. A new field is missing from this output until it is
        // added here. String fields are wrapped in single quotes while numbers and Integers are
        // not, and null prints as the word null in both cases. The output includes names,
        // addresses and the project lead's phone number, so anything that logs this object writes
        // those values too.
        return "PMContractEntity{" +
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
                ", supplementFlag=" + supplementFlag +
                '}';
    }
}
