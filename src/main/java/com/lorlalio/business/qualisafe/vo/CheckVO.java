package com.lorlalio.business.qualisafe.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * A quality or safety check, listed in QualityAndSafeDataVO; its callers read no field of their own.
 */
public class CheckVO extends BaseVO {
    private static final long serialVersionUID = 1L;
}
