/*
 * Maps one attachment row of ejc_honesty_corporate_awards_detail, holding pid, a file name and a
 * memo. Only simple get and set pairs are provided. pid is a plain Long column with no mapped
 * relation, so lookups by it need explicit queries.
 */
package com.lorlalio.business.honesty.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_honesty_corporate_awards_detail")
public class CorporateAwardsDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Nothing here checks that pid refers to an existing row; a null pid is stored as is.
     */
    @TableField("pid")
    private Long pid;

    /**
     * 文件名(附件)
     */
    @TableField("file_name_detail")
    private String fileNameDetail;

    /**
     * 备注
     */
    @TableField("file_memo")
    private String fileMemo;


    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    /**
     * Returns the stored file name text unchanged. No path or extension check is made.
     */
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
