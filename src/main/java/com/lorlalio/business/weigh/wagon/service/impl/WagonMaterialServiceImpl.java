/*
 * Looks up the automatic-weighing settings of materials in a project and keeps only the newest row
 * for each material. The single-material query reuses the batch query with a one-element list and
 * takes the first result.
 */
package com.lorlalio.business.weigh.wagon.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.weigh.wagon.bean.WagonMaterialEntity;
import com.lorlalio.business.weigh.wagon.mapper.WagonMaterialMapper;
import com.lorlalio.business.weigh.wagon.service.IWagonMaterialService;
import com.lorlalio.business.weigh.wagon.vo.WagonMaterialVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.stereotype.Service;

@Service("wagonMaterialService")
public class WagonMaterialServiceImpl extends BaseServiceImpl<WagonMaterialMapper, WagonMaterialEntity> implements IWagonMaterialService {

    @Override
    public WagonMaterialVO queryMaterialAutomaticWeigh(Long projectId, Long materialId) {
        List<WagonMaterialVO> list = queryMaterialAutomaticWeighList(projectId, Collections.singletonList(materialId));
        // An empty list means the project has no row for this material, and that case becomes
        // null.
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public List<WagonMaterialVO> queryMaterialAutomaticWeighList(Long projectId, List<Long> materialIdList) {
        // A null or empty id list returns a new, mutable empty list without querying the database.
        if (CollectionUtils.isEmpty(materialIdList)) {
            return new ArrayList<>();
        }
        // newest first: the first row of each material is its setting
        List<WagonMaterialEntity> rows = super.list(new QueryWrapper<WagonMaterialEntity>().eq("project_id", projectId)
                .in("material_id", materialIdList).orderByDesc("create_time", "id"));
        // Rows arrive newest first, and putIfAbsent keeps the first row seen for each material in
        // that order. For example, rows (7, newer), (9), (7, older) give material 7's newer row,
        // then material 9's. Ids with no rows are dropped, so the result can be shorter than the
        // input.
        Map<Long, WagonMaterialEntity> latest = new LinkedHashMap<>();
        rows.forEach(row -> latest.putIfAbsent(row.getMaterialId(), row));
        return BeanMapper.mapList(latest.values(), WagonMaterialVO.class);
    }
}
