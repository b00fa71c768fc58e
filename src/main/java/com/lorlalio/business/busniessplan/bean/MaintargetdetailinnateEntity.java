/*
 * Maps each row of table ejc_businessplan_maintargetdetailinnate to an object of four String
 * columns, exchanged with MyBatis-Plus through plain getters and setters.
 */
package com.lorlalio.business.busniessplan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_businessplan_maintargetdetailinnate")
public class MaintargetdetailinnateEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "sort")
    private String sort;

    /**
     * The annotation supplies the column name projectName. Without it the field name projectname
     * would be used, whose case differs from the column's.
     */
    @TableField(value = "projectName")
    private String projectname;

    @TableField("tid")
    private String tid;

    @TableField("tpid")
    private String tpid;

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getProjectname() {
        return projectname;
    }

    public void setProjectname(String projectname) {
        this.projectname = projectname;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTpid() {
        return tpid;
    }

    public void setTpid(String tpid) {
        this.tpid = tpid;
    }
}
