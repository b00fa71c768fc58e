/*
 * One row of the exported group-target spreadsheet, with each field written under the column
 * header its ExcelProperty text names; Lombok supplies accessors and both constructors.
 */
package com.lorlalio.business.quatity.model.po;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.format.DateTimeFormat;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @description：集团目标文件导出实体类
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class CompanyExcelPo {
    @ExcelProperty("目标文件")
    private String targetFile;

    /**
     * The date stays a String, and the yyyy-MM-dd pattern applies only where EasyExcel converts a
     * date cell into it.
     */
    @ExcelProperty("目标上传日期")
    @DateTimeFormat("yyyy-MM-dd")
    private String uploadTime;

    @ExcelProperty("所属项目部名称")
    private String orgName;

    @ExcelProperty("项目部上级组织名称")
    private String parentOrgName;
}
