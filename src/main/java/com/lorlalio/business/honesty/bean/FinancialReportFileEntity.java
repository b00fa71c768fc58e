/*
 * Maps one attachment row of table ejc_honesty_financial_report_file, linked to its report through
 * pid and carrying an attachment identifier string and a memo.
 */
package com.lorlalio.business.honesty.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_honesty_financial_report_file")
public class FinancialReportFileEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 主表id
     */
    @TableField(value = "pid")
    private Long pid;
    /**
     * 附件关联id
     */
    @TableField(value = "file_name_detail")
    private String fileNameDetail;
    /**
     * 附件说明
     */
    @TableField(value = "file_memo")
    private String fileMemo;
    public Long getPid() {
        return pid;
    }

    /**
     * pid holds the parent report's id, and nothing here checks that such a report exists.
     */
    public void setPid(Long pid) {
        this.pid = pid;
    }
    public String getFileNameDetail() {
        return fileNameDetail;
    }

    public void setFileNameDetail(String fileNameDetail) {
        // fileNameDetail is a single string that the class does not split or parse.
        this.fileNameDetail = fileNameDetail;
    }

    public String getFileMemo() {
        return fileMemo;
    }

    public void setFileMemo(String fileMemo) {
        this.fileMemo = fileMemo;
    }
}
