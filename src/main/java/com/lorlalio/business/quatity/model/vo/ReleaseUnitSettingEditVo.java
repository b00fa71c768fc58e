package com.lorlalio.business.quatity.model.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import java.util.List;

import javax.validation.constraints.NotEmpty;

/**
 * 编辑 下达单位
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class ReleaseUnitSettingEditVo extends BaseVO {
    /**
     * 所属类型
     */
    @NotEmpty(message = "所属类型不能为空")
    private String type;

    /**
     * 下达单位code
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
     * 所属组织
     */
    private String orgName;

}
