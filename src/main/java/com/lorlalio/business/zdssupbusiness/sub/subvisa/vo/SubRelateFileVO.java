package com.lorlalio.business.zdssupbusiness.sub.subvisa.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The page's and the far side's view of SubRelateFileEntity.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SubRelateFileVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long pid;
}
