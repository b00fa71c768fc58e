/*
 * Saves and reads construction area bills by copying between ConstructAreaVO and
 * ConstructAreaEntity with BeanMapper, leaving storage to BaseServiceImpl. Both methods hand
 * callers VOs, not entities.
 */
package com.lorlalio.business.probuilddiary.construct.service.impl;

import com.lorlalio.business.probuilddiary.construct.bean.ConstructAreaEntity;
import com.lorlalio.business.probuilddiary.construct.mapper.ConstructAreaMapper;
import com.lorlalio.business.probuilddiary.construct.service.IConstructAreaService;
import com.lorlalio.business.probuilddiary.construct.vo.ConstructAreaVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The construction area bills that ConstructAreaBpmServiceImpl reads and saves.
 */
@Service("constructAreaService")
public class ConstructAreaServiceImpl extends BaseServiceImpl<ConstructAreaMapper, ConstructAreaEntity> implements IConstructAreaService {

    @Override
    public CommonResponse<ConstructAreaVO> insertOrUpdate(ConstructAreaVO areaVO) {
        // The save works on a fresh entity mapped from the VO, and the response maps that same
        // entity back, so any values the save writes onto it reach the caller.
        ConstructAreaEntity entity = BeanMapper.map(areaVO, ConstructAreaEntity.class);
        super.saveOrUpdate(entity, false);
        return CommonResponse.success("保存或修改单据成功！", BeanMapper.map(entity, ConstructAreaVO.class));
    }

    @Override
    public ConstructAreaVO queryDetail(Long id, String sourceServiceName) {
        // Reads the row by id through BaseServiceImpl and maps it into a VO.
        return BeanMapper.map(super.selectById(id), ConstructAreaVO.class);
    }
}
