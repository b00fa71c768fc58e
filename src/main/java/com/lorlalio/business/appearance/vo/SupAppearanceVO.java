package com.lorlalio.business.appearance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.ArrayList;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SupAppearanceVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private List<SupAppearanceSubVO> appearanceSubList = new ArrayList<>();
}
