/*
 * One conversion key: a material with two unit ids, unitId and unitMId.
 */
package com.lorlalio.business.assist.rmat.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class ConvertIdVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long materialId;

    private Long unitId;

    private Long unitMId;
}
