/*
 * Filter for a paged system-document list, taking paging fields from PageVO, with equality
 * including them.
 */
package com.lorlalio.business.quatity.model.vo;

import javax.validation.constraints.NotEmpty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * @description：系统文件
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@EqualsAndHashCode(callSuper=true)
public class SysDocListVo extends PageVO {
    /**
     * Must be neither null nor empty when validated.
     */
    @NotEmpty(message = "分类不能为空")
    private String type;
    private String gltx;
    //组织id及组织父id
    private String orgId;
    /**
     * Neither id is validated, so either may be null.
     */
    private String parentOrgId;
}
