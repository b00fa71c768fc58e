/*
 * Service for talk records; queryDetail reads one row by id with the base selectById and copies it
 * into a StuffTalkRecordVO through BeanMapper.
 */
package com.lorlalio.business.tender.stuff.service.impl;

import com.lorlalio.business.tender.stuff.bean.StuffTalkRecordEntity;
import com.lorlalio.business.tender.stuff.mapper.StuffTalkRecordMapper;
import com.lorlalio.business.tender.stuff.service.IStuffTalkRecordService;
import com.lorlalio.business.tender.stuff.vo.StuffTalkRecordVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered as the Spring bean stuffTalkRecordService.
 */
@Service("stuffTalkRecordService")
public class StuffTalkRecordServiceImpl extends BaseServiceImpl<StuffTalkRecordMapper, StuffTalkRecordEntity> implements IStuffTalkRecordService {

    @Override
    public StuffTalkRecordVO queryDetail(Long id) {
        return BeanMapper.map(super.selectById(id), StuffTalkRecordVO.class);
    }
}
