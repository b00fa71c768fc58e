/*
 * Spring service for material source rows that adds two list-keyed operations to the inherited
 * base service: a delete by source ids and a lookup by material ids returned as view objects. Both
 * methods check the id list for null or empty before calling the mapper.
 */
package com.lorlalio.business.zdsmaterial.material.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdsmaterial.material.bean.MaterialSourceEntity;
import com.lorlalio.business.zdsmaterial.material.mapper.MaterialSourceMapper;
import com.lorlalio.business.zdsmaterial.material.service.IMaterialSourceService;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialSourceVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

@Service("materialSourceService")
public class MaterialSourceServiceImpl extends BaseServiceImpl<MaterialSourceMapper, MaterialSourceEntity> implements IMaterialSourceService {

    /** Removes the source rows of the bills ids (a bill sent again replaces its rows). */
    @Override
    public void deleteBySourceIds(List<Long> ids) {
        // A null or empty list does nothing, and no statement reaches the mapper.
        if (CollectionUtils.isNotEmpty(ids)) {
            baseMapper.deleteBySourceIds(ids);
        }
    }

    /** The source rows of the materials ids. */
    @Override
    public List<MaterialSourceVO> getAllByMaterialIds(List<Long> ids) {
        if (CollectionUtils.isEmpty(ids)) {
            return new ArrayList<>();
        }
        // Builds an IN condition on material_id, loads the matching entities through the inherited
        // list, then copies each into a MaterialSourceVO; for example, ids [3, 7] return every row
        // whose material_id is 3 or 7.
        return BeanMapper.mapList(super.list(new QueryWrapper<MaterialSourceEntity>().in("material_id", ids)), MaterialSourceVO.class);
    }
}
