/*
 * The view of IndustrialDistributionEntity: the same five fields on top of the BaseVO fields.
 */
package com.lorlalio.business.bi.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class IndustrialDistributionVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private String name;

    private Integer count;

    private Long parentId;

    private String parentName;
}
