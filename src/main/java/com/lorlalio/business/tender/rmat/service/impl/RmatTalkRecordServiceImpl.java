/*
 * Serves negotiation records through the base service and adds only queryDetail, which loads a
 * record by id and copies its fields onto a RmatTalkRecordVO with nothing related attached.
 */
package com.lorlalio.business.tender.rmat.service.impl;

import com.lorlalio.business.tender.rmat.bean.RmatTalkRecordEntity;
import com.lorlalio.business.tender.rmat.mapper.RmatTalkRecordMapper;
import com.lorlalio.business.tender.rmat.service.IRmatTalkRecordService;
import com.lorlalio.business.tender.rmat.vo.RmatTalkRecordVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rmatTalkRecordService")
public class RmatTalkRecordServiceImpl extends BaseServiceImpl<RmatTalkRecordMapper, RmatTalkRecordEntity> implements IRmatTalkRecordService {

    @Override
    public RmatTalkRecordVO queryDetail(Long id) {
        return BeanMapper.map(super.selectById(id), RmatTalkRecordVO.class);
    }
}
