/*
 * Service for tender documents; queryDetail loads one row through the base selectById and copies
 * it into a StuffDocumentVO with BeanMapper.
 */
package com.lorlalio.business.tender.stuff.service.impl;

import com.lorlalio.business.tender.stuff.bean.StuffDocumentEntity;
import com.lorlalio.business.tender.stuff.mapper.StuffDocumentMapper;
import com.lorlalio.business.tender.stuff.service.IStuffDocumentService;
import com.lorlalio.business.tender.stuff.vo.StuffDocumentVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered as the Spring bean named stuffDocumentService.
 */
@Service("stuffDocumentService")
public class StuffDocumentServiceImpl extends BaseServiceImpl<StuffDocumentMapper, StuffDocumentEntity> implements IStuffDocumentService {

    @Override
    public StuffDocumentVO queryDetail(Long id) {
        return BeanMapper.map(super.selectById(id), StuffDocumentVO.class);
    }
}
