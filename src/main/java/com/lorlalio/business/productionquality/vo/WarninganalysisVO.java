/*
 * View of a warninganalysis header with the same fields as WarninganalysisEntity, carrying its
 * detail rows as WarninganalysisdetailVO.
 */
package com.lorlalio.business.productionquality.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

@Data
public class WarninganalysisVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long orgId;

    private String orgName;

    private Long unitId;

    private String unitName;

    private Long productsId;

    private String productsName;

    private Long productionratioId;

    private String productionratioName;

    private String remark;
    /**
     * Same property name as the entity's list but holding VO rows; it starts empty and is never
     * null on a new object.
     */
    private List<WarninganalysisdetailVO> warninganalysisdetailEntities = new ArrayList<>();
}
