/*
 * Holds the input for adding a release-unit setting: a type, lists of release-unit codes and
 * names, and the preparer's account code. Under Bean Validation each field must be neither null
 * nor empty, though a whitespace-only string still passes.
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
 * Equality also compares BaseVO's fields, and the all-args constructor takes the four fields in
 * declared order.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class ReleaseUnitSettingAddVo extends BaseVO {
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
}
