/*
 * Holds the input for editing a release-unit setting: the same four required fields as the add
 * form, plus an organization id and name that carry no constraint and so may be null.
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
 * Equality also compares BaseVO's fields, and the all-args constructor takes six arguments in
 * declared order, ending with orgId and orgName.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class ReleaseUnitSettingEditVo extends BaseVO {
    /**
     * 所属类型
     */
	@NotEmpty(message = "所属类型不能为空")
    private String type;
    /**
     * 下达单位
     */
    @NotEmpty(message = "下达单位code不能为空")
    private List<String> releaseUnitsCode;
    /**
     * 下达单位
     */
    @NotEmpty(message = "下达单位name不能为空")
    private List<String> releaseUnitsName;
    /**
     * 编制人
     */
    @NotEmpty(message = "编制人账号不能为空")
    private String preparedUserCode;
    /**
     * 所属组织Id
     */
    private Long orgId;
    /**
     * 所属组织Name
     */
    private String orgName;
}
