/*
 * Maps one row of table ejc_honesty_occupation_file through MyBatis-Plus, holding a file name, a
 * memo and a pid value labelled as the parent id. OccupationEntity keeps a list of these rows.
 */
package com.lorlalio.business.honesty.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * @Description: 职业注册档案明细
 */
@TableName("ejc_honesty_occupation_file")
public class OccupationFileEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;
    /**
     * 父id
     */
    @TableField(value = "pid")
    private Long pid;
    /**
     * 档案名称
     */
    @TableField(value = "file_name_detail")
    private String fileNameDetail;
    /**
     * 描述
     */
    @TableField(value = "file_memo")
    private String fileMemo;

    /**
     * The pid is a boxed Long and may be null. Nothing in this class checks it against an existing
     * parent.
     */
    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public String getFileNameDetail() {
        return fileNameDetail;
    }

    public void setFileNameDetail(String fileNameDetail) {
        this.fileNameDetail = fileNameDetail;
    }

    public String getFileMemo() {
        return fileMemo;
    }

    public void setFileMemo(String fileMemo) {
        this.fileMemo = fileMemo;
    }
}
