/*
 * Carries a release-unit settings header: its type, preparer, org and parent org ids with their
 * names, and the list of detail rows.
 */
package com.lorlalio.business.quality.model.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

import javax.validation.constraints.NotEmpty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * NotEmpty on subList rejects a null or zero-element list. Since the list has no Valid annotation,
 * the fields inside each row are not validated through it.
 */
@EqualsAndHashCode(callSuper = true)
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ReleaseUnitSettingsVo extends BaseVO {

    /**
     * 类型
     */
    private String type;

    /**
     * 编制人
     */
    private String preparedUserCode;

    /**
     * 部门
     */
    private Long orgId;

    /**
     * 部门名称
     */
    private String orgName;

    /**
     * 上级部门
     */
    private Long parentOrgId;

    /**
     * 上级部门名称
     */
    private String parentOrgName;

    /**
     * 多个下达单位
     */
    @NotEmpty(message = "下达单位不能为空")
    private List<ReleaseUnitSettingsDetailVo> subList;
}
