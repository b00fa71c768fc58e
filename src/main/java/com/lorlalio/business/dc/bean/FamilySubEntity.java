/*
 * Holds one family-member row tied to a parent record through pid. MyBatis-Plus maps the class to
 * ejc_ztpchr_family_sub and each field to the column in its TableField annotation. Every field is
 * a String or Long that is set and read directly, with no checks.
 */
package com.lorlalio.business.dc.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_ztpchr_family_sub")
public class FamilySubEntity extends BaseEntity {
    /**
     * Fixed serialization version; changing it breaks reading back earlier serialized instances.
     */
    private static final long serialVersionUID = 1L;

    @TableField("family_connect")
    private String familyConnect;

    @TableField("family_name")
    private String familyName;

    @TableField("family_work")
    private String familyWork;

    /**
     * The phone number is kept as a string, so any formatting is preserved exactly and nothing
     * validates it.
     */
    @TableField("family_phone")
    private String familyPhone;

    /**
     * Creating department id, stored as given.
     */
    @TableField("create_dept_id")
    private Long createDeptId;

    /**
     * Parent record id, shared by every family row that belongs to the same parent.
     */
    @TableField("pid")
    private Long pid;


    /**
     * 家庭成员关系
     * @return
     */
    public String getFamilyConnect() {
        return familyConnect;
    }

    public void setFamilyConnect(String familyConnect) {
        this.familyConnect = familyConnect;
    }

    /**
     * 家庭成员姓名
     * @return
     */
    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    /**
     * 家庭成员工作单位
     * @return
     */
    public String getFamilyWork() {
        return familyWork;
    }

    public void setFamilyWork(String familyWork) {
        this.familyWork = familyWork;
    }

    /**
     * 家庭成员电话
     * @return
     */
    public String getFamilyPhone() {
        return familyPhone;
    }

    public void setFamilyPhone(String familyPhone) {
        this.familyPhone = familyPhone;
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
