/*
 * Service contract for MaterialBasePriceAbstainingEntity that mirrors the mapper's single custom
 * query.
 */
package com.lorlalio.business.zdsmaterial.material.service;

import com.lorlalio.business.zdsmaterial.material.bean.MaterialBasePriceAbstainingEntity;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialBasePriceAbstainingDetailVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IMaterialBasePriceAbstainingService extends IBaseService<MaterialBasePriceAbstainingEntity> {

    /**
     * 校验记价底表被占用情况
     * @param basePriceIds 记价底表明细ids
     * @param vmBasePriceIds  物料-记价底表关联id
     * @return List
     */

    List<MaterialBasePriceAbstainingDetailVO> checkOccupyState(List<Long> basePriceIds, Long vmBasePriceIds);
}
