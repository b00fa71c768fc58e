/*
 * Service for rent talk records, with the inherited operations and one read that maps a stored
 * record to RentTalkRecordVO.
 */
package com.lorlalio.business.tender.rent.service.impl;

import com.lorlalio.business.tender.rent.bean.RentTalkRecordEntity;
import com.lorlalio.business.tender.rent.mapper.RentTalkRecordMapper;
import com.lorlalio.business.tender.rent.service.IRentTalkRecordService;
import com.lorlalio.business.tender.rent.vo.RentTalkRecordVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rentTalkRecordService")
public class RentTalkRecordServiceImpl extends BaseServiceImpl<RentTalkRecordMapper, RentTalkRecordEntity> implements IRentTalkRecordService {

    @Override
    public RentTalkRecordVO queryDetail(Long id) {
        // Looks up by primary key and maps the entity as it is; no related rows are loaded.
        return BeanMapper.map(super.selectById(id), RentTalkRecordVO.class);
    }
}
