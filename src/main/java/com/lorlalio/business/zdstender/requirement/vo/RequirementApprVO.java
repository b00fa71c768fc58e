/*
 * Transfer object that adds a list of detail rows and a list of file rows to BaseVO.
 */
package com.lorlalio.business.zdstender.requirement.vo;

import java.util.ArrayList;
import java.util.List;
import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RequirementApprVO extends BaseVO {

    private static final long serialVersionUID = 1L;
    /**
     * Both lists start empty rather than null, so a freshly built object can be iterated without a
     * null check.
     */
    private List<RequirementSubmitSubVO> detailList = new ArrayList<>();
    private List<RequirementSubmitFileVO> fileList = new ArrayList<>();
}
