/*
 * Holds one row of vw_target for MyBatis-Plus as one flat object: project, organization, company,
 * status, tenant and contract columns. Each private field is bound to its column by @TableField,
 * so the Java name and the column name may differ in case or spelling. The getters and setters
 * only read and write the field, with no checks or conversion. Three status values are mapped
 * twice, once from a snake_case column and once from a camelCase column.
 */
package com.lorlalio.business.costinspection.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

@TableName("vw_target")
public class TargetReportEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;
    /**
     * 项目内码
     */
    @TableField("aId")
    private Long aid;
    /**
     * 项目名称
     */
    @TableField("pName")
    private String pname;
    /**
     * 项目编码
     */
    @TableField("pCode")
    private String pcode;
    /**
     * 项目所属组织
     */
    @TableField("orgId")
    private Long orgid;
    /**
     * 组织名称
     */
    @TableField("orgName")
    private String orgname;
    /**
     * 公司id
     */
    @TableField("porgId")
    private Long porgid;
    /**
     * 公司名称
     */
    @TableField("porgName")
    private String porgname;
    /**
     * 项目试运转
     */
    @TableField("project_status")
    private String projectStatus;
    /**
     * 项目实体性竣工
     */
    @TableField("business_status")
    private String businessStatus;
    /**
     * This field is distinct from businessStatus above. It binds the camelCase column
     * businessStatus, while businessStatus binds business_status. Java tells the two apart only by
     * the case of one letter, so getBusinessstatus and getBusinessStatus can return different
     * values.
     */
    @TableField("businessStatus")
    private String businessstatus;
    /**
     * 项目审定报告
     */
    @TableField("settle_status")
    private String settleStatus;
    /**
     * Paired with settleStatus in the same way: settlestatus reads column settleStatus, and
     * settleStatus reads settle_status.
     */
    @TableField("settleStatus")
    private String settlestatus;
    /**
     * 审定批复
     */
    @TableField("capital_status")
    private String capitalStatus;
    /**
     * Paired with capitalStatus: capitalstatus reads column capitalStatus, and capitalStatus reads
     * capital_status.
     */
    @TableField("capitalStatus")
    private String capitalstatus;
    /**
     * 成本适配器名称
     */
    @TableField("cost_adapter_name")
    private String costAdapterName;
    /**
     * 工程类别ID
     */
    @TableField("engineering_type_id")
    private Long engineeringTypeId;
    /**
     * 租户id
     */
    @TableField("tenantId")
    private Long tenantid;
    /**
     * 合同内码
     */
    @TableField("cId")
    private Long cid;
    /**
     * 合同创建时间
     */
    @TableField("cCreatetime")
    private Date ccreatetime;
    /**
     * 合同单据状态
     */
    @TableField("cBillstate")
    private Integer cbillstate;
    /**
     * 合同单据状态名称
     */
    @TableField("cBillstateName")
    private String cbillstatename;
    /**
     * 含税金额
     */
    @TableField("taxMny")
    private BigDecimal taxmny;
    /**
     * 合同类型
     */
    @TableField("bzjz")
    private String bzjz;
    
    public Long getAid() {
        return aid;
    }
    
    public void setAid(Long aid) {
        this.aid = aid;
    }
    
    public String getPname() {
        return pname;
    }
    
    public void setPname(String pname) {
        this.pname = pname;
    }
    
    public String getPcode() {
        return pcode;
    }
    
    public void setPcode(String pcode) {
        this.pcode = pcode;
    }
    
    public Long getOrgid() {
        return orgid;
    }
    
    public void setOrgid(Long orgid) {
        this.orgid = orgid;
    }
    
    public String getOrgname() {
        return orgname;
    }
    
    public void setOrgname(String orgname) {
        this.orgname = orgname;
    }
    
    public Long getPorgid() {
        return porgid;
    }
    
    public void setPorgid(Long porgid) {
        this.porgid = porgid;
    }
    
    public String getPorgname() {
        return porgname;
    }
    
    public void setPorgname(String porgname) {
        this.porgname = porgname;
    }
    
    public String getProjectStatus() {
        return projectStatus;
    }
    
    public void setProjectStatus(String projectStatus) {
        this.projectStatus = projectStatus;
    }
    
    public String getBusinessStatus() {
        return businessStatus;
    }
    
    public void setBusinessStatus(String businessStatus) {
        this.businessStatus = businessStatus;
    }
    
    /**
     * Returns the value from column businessStatus, not business_status, so callers must pick the
     * getter that matches the column they mean.
     */
    public String getBusinessstatus() {
        return businessstatus;
    }
    
    public void setBusinessstatus(String businessstatus) {
        this.businessstatus = businessstatus;
    }
    
    public String getSettleStatus() {
        return settleStatus;
    }
    
    public void setSettleStatus(String settleStatus) {
        this.settleStatus = settleStatus;
    }
    
    public String getSettlestatus() {
        return settlestatus;
    }
    
    public void setSettlestatus(String settlestatus) {
        this.settlestatus = settlestatus;
    }
    
    public String getCapitalStatus() {
        return capitalStatus;
    }
    
    public void setCapitalStatus(String capitalStatus) {
        this.capitalStatus = capitalStatus;
    }
    
    public String getCapitalstatus() {
        return capitalstatus;
    }
    
    public void setCapitalstatus(String capitalstatus) {
        this.capitalstatus = capitalstatus;
    }
    
    public String getCostAdapterName() {
        return costAdapterName;
    }
    
    public void setCostAdapterName(String costAdapterName) {
        this.costAdapterName = costAdapterName;
    }
    
    public Long getEngineeringTypeId() {
        return engineeringTypeId;
    }
    
    public void setEngineeringTypeId(Long engineeringTypeId) {
        this.engineeringTypeId = engineeringTypeId;
    }
    
    public Long getTenantid() {
        return tenantid;
    }
    
    public void setTenantid(Long tenantid) {
        this.tenantid = tenantid;
    }
    
    public Long getCid() {
        return cid;
    }
    
    public void setCid(Long cid) {
        this.cid = cid;
    }
    
    /**
     * Returns the stored Date reference itself, so changing the returned object also changes this
     * entity.
     */
    public Date getCcreatetime() {
        return ccreatetime;
    }
    
    public void setCcreatetime(Date ccreatetime) {
        this.ccreatetime = ccreatetime;
    }
    
    /**
     * Boxed Integer: a missing bill state comes back as null, and unboxing it into an int would
     * throw NullPointerException.
     */
    public Integer getCbillstate() {
        return cbillstate;
    }
    
    public void setCbillstate(Integer cbillstate) {
        this.cbillstate = cbillstate;
    }
    
    public String getCbillstatename() {
        return cbillstatename;
    }
    
    public void setCbillstatename(String cbillstatename) {
        this.cbillstatename = cbillstatename;
    }
    
    /**
     * The tax-inclusive amount keeps its BigDecimal scale as loaded. Compare it with compareTo
     * rather than equals, since equals also checks scale, so 1.0 and 1.00 are not equal.
     */
    public BigDecimal getTaxmny() {
        return taxmny;
    }
    
    public void setTaxmny(BigDecimal taxmny) {
        this.taxmny = taxmny;
    }
    
    public String getBzjz() {
        return bzjz;
    }
    
    public void setBzjz(String bzjz) {
        this.bzjz = bzjz;
    }
}
