/*
 * Provides the service for abstaining entities. It inherits the generic operations of
 * BaseServiceImpl and adds one query that reports the occupation of base prices by delegating
 * straight to the mapper.
 */
package com.lorlalio.business.zdsmaterial.material.service.impl;

import com.lorlalio.business.zdsmaterial.material.bean.MaterialBasePriceAbstainingEntity;
import com.lorlalio.business.zdsmaterial.material.mapper.MaterialBasePriceAbstainingMapper;
import com.lorlalio.business.zdsmaterial.material.service.IMaterialBasePriceAbstainingService;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialBasePriceAbstainingDetailVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("materialBasePriceAbstainingService")
public class MaterialBasePriceAbstainingServiceImpl extends BaseServiceImpl<MaterialBasePriceAbstainingMapper, MaterialBasePriceAbstainingEntity> implements IMaterialBasePriceAbstainingService {
    @Autowired
    private MaterialBasePriceAbstainingMapper  materialBasePriceAbstainingMapper;
    /**
     * Passes the base price id list and id to the mapper unchanged, so the returned detail rows
     * come entirely from the mapper's query.
     */
    @Override
    public List<MaterialBasePriceAbstainingDetailVO> checkOccupyState(List<Long> basePriceIds, Long id) {
        return materialBasePriceAbstainingMapper.checkOccupyState(basePriceIds,id);
    }
}
