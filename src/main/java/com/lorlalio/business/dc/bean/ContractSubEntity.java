/*
 * Holds one employment-contract row linked to a parent record through pid. MyBatis-Plus maps the
 * class to the ejc_ztpchr_contract_sub table and each field to the column in its TableField
 * annotation. The accessors only read and write fields, with no validation, so any value including
 * null is stored as given.
 */
package com.lorlalio.business.dc.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

@TableName("ejc_ztpchr_contract_sub")
public class ContractSubEntity extends BaseEntity {
    /**
     * Fixed serialization version; changing it breaks reading back instances serialized earlier.
     */
    private static final long serialVersionUID = 1L;

    @TableField("order_num")
    private Integer orderNum;

    @TableField("emp_form")
    private String empForm;

    @TableField("company_name")
    private String companyName;

    @TableField("contract_type")
    private String contractType;

    @TableField("start_date")
    private Date startDate;

    @TableField("end_date")
    private String endDate;

    @TableField("sign_date")
    private Date signDate;

    @TableField("contract_attachment")
    private String contractAttachment;

    /**
     * Creating department id, kept exactly as the caller sets it.
     */
    @TableField("create_dept_id")
    private Long createDeptId;

    /**
     * Parent record id; contract rows with the same pid belong to one parent row, and nothing here
     * checks that the parent exists.
     */
    @TableField("pid")
    private Long pid;

    /**
     * 子表编号
     * @return
     */
    public Integer getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(Integer orderNum) {
        this.orderNum = orderNum;
    }

    /**
     * 用工形式
     * @return
     */
    public String getEmpForm() {
        return empForm;
    }

    public void setEmpForm(String empForm) {
        this.empForm = empForm;
    }

    /**
     * 公司名称
     * @return
     */
    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * 合同类型
     * @return
     */
    public String getContractType() {
        return contractType;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

    /**
     * 合同期限起始
     * @return
     */
    public Date getStartDate() {
        // Returns the stored Date object itself, so mutating the result changes this entity's
        // start date.
        return startDate;
    }

    public void setStartDate(Date startDate) {
        // Stores the caller's Date reference, so later changes to that object also change this
        // field.
        this.startDate = startDate;
    }

    /**
     * 合同期限终止日期
     * @return
     */
    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * 签订日期
     * @return
     */
    public Date getSignDate() {
        // Same shared reference as the start date; no defensive copy is made.
        return signDate;
    }

    public void setSignDate(Date signDate) {
        this.signDate = signDate;
    }

    /**
     * 创建机构id
     * @return
     */
    public Long getCreateDeptId() {
        return createDeptId;
    }

    public void setCreateDeptId(Long createDeptId) {
        this.createDeptId = createDeptId;
    }

    /**
     * 组织人员主表id
     * @return
     */
    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    /**
     * Accessors for the contract_attachment column; the value is kept as an opaque string.
     */
    public String getContractAttachment() {
        return contractAttachment;
    }

    public void setContractAttachment(String contractAttachment) {
        this.contractAttachment = contractAttachment;
    }
}
