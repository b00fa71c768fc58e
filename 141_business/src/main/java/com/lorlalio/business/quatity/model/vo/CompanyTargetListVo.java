/*
 * Filter criteria for a paged group-target list query, inheriting paging fields from PageVO;
 * Lombok's equals and hashCode also compare those inherited fields.
 */
package com.lorlalio.business.quatity.model.vo;

import java.sql.Date;

import javax.validation.constraints.NotEmpty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * @description：集团目标列表查询筛选vo
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@EqualsAndHashCode(callSuper=true)
public class CompanyTargetListVo extends PageVO {
    /**
     * NotEmpty rejects both null and an empty string, but only when the object is validated.
     */
    @NotEmpty(message = "分类不能为空")
    private String type;

    //目标文件名
    private String targetFileName;

    //上传时间范围
    private Date startUploadTime;
    /**
     * Neither bound is validated, so either may be null.
     */
    private Date endUploadTime;

    //所属项目部的组织 名称
    private String orgName;

    //组织id及组织父id
    private String orgId;
    private String parentOrgId;

    //项目部上级名称
    private String parentOrgName;

}
