package com.lorlalio.business.zdsmaterial.erp.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A brand of the zds material archive, as the other zds services read it (its ERP id).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BrandVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String name;

    private String sourceId;

    private String brandName;
    private Integer enabled;
    private Integer sequence;
    private String memo;
    private String label;
    private Integer relationEnabled;
    private String pushErpFlag;
}
