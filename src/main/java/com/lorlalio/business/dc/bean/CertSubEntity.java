/*
 * Holds one certificate row that belongs to a parent record through pid. MyBatis-Plus maps the
 * class to the ejc_ztpchr_cert_sub table and each field to the column named in its TableField
 * annotation. The getters and setters read and write the fields directly, with no checks or
 * conversion, so any value including null is stored as given.
 */
package com.lorlalio.business.dc.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

@TableName("ejc_ztpchr_cert_sub")
public class CertSubEntity extends BaseEntity {
    /**
     * Fixed serialization version; changing it stops previously serialized instances from being
     * read back.
     */
    private static final long serialVersionUID = 1L;

    @TableField("order_num")
    private Integer orderNum;

    @TableField("cert_id")
    private String certId;

    @TableField("cert_name")
    private String certName;

    @TableField("issue_agency")
    private String issueAgency;

    /**
     * The certificate dates are mutable java.util.Date objects held by reference, so both the
     * getters and the setters below share the object with the caller.
     */
    @TableField("issue_date")
    private Date issueDate;

    @TableField("due_date")
    private Date dueDate;

    @TableField("cert_attachment")
    private String certAttachment;

    /**
     * Creating department id, stored as given; nothing in this class fills it in.
     */
    @TableField("create_dept_id")
    private Long createDeptId;

    /**
     * Id of the parent record; every certificate row carrying the same pid belongs to that one
     * parent row.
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
     * 证书编号
     * @return
     */
    public String getCertId() {
        return certId;
    }

    public void setCertId(String certId) {
        this.certId = certId;
    }

    /**
     * 证书名称
     * @return
     */
    public String getCertName() {
        return certName;
    }

    public void setCertName(String certName) {
        this.certName = certName;
    }

    /**
     * 发证机构
     * @return
     */
    public String getIssueAgency() {
        return issueAgency;
    }

    public void setIssueAgency(String issueAgency) {
        this.issueAgency = issueAgency;
    }

    /**
     * 发证日期
     * @return
     */
    public Date getIssueDate() {
        // Returns the stored Date object itself, not a copy, so a caller that mutates it changes
        // this entity's issue date.
        return issueDate;
    }

    public void setIssueDate(Date issueDate) {
        // Keeps the caller's Date reference, so later changes to that object also show up here.
        this.issueDate = issueDate;
    }

    /**
     * 到期日期
     * @return
     */
    public Date getDueDate() {
        // Returns the stored Date itself, with the same shared-reference behaviour as the issue
        // date getter.
        return dueDate;
    }

    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    /**
     * 证书附件
     * @return
     */
    public String getCertAttachment() {
        return certAttachment;
    }

    public void setCertAttachment(String certAttachment) {
        this.certAttachment = certAttachment;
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

}
