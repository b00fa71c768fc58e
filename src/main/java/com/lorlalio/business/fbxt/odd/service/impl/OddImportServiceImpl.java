/*
 * Serves the imported 零星用工单 through the base CRUD service; queryDetail reads one bill by id and
 * maps it to OddImportVO.
 */
package com.lorlalio.business.fbxt.odd.service.impl;

import com.lorlalio.business.fbxt.odd.bean.OddImportEntity;
import com.lorlalio.business.fbxt.odd.mapper.OddImportMapper;
import com.lorlalio.business.fbxt.odd.service.IOddImportService;
import com.lorlalio.business.fbxt.odd.vo.OddImportVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Imported 零星用工单.
 */
@Service("oddImportService")
public class OddImportServiceImpl extends BaseServiceImpl<OddImportMapper, OddImportEntity> implements IOddImportService {

    @Override
    public OddImportVO queryDetail(Long id) {
        // OddImportVO declares oddSource and infoVOList under the entity's own field names, so the
        // map call has matching names for the head and its lines.
        return BeanMapper.map(super.selectById(id), OddImportVO.class);
    }
}
