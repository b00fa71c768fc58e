/*
 * Fetches one talk record by id and returns it copied into a ProsubTalkRecordVO; the class adds
 * nothing else to its base service.
 */
package com.lorlalio.business.tender.prosub.service.impl;

import com.lorlalio.business.tender.prosub.bean.ProsubTalkRecordEntity;
import com.lorlalio.business.tender.prosub.mapper.ProsubTalkRecordMapper;
import com.lorlalio.business.tender.prosub.service.IProsubTalkRecordService;
import com.lorlalio.business.tender.prosub.vo.ProsubTalkRecordVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("prosubTalkRecordService")
public class ProsubTalkRecordServiceImpl extends BaseServiceImpl<ProsubTalkRecordMapper, ProsubTalkRecordEntity> implements IProsubTalkRecordService {

    @Override
    public ProsubTalkRecordVO queryDetail(Long id) {
        // The loaded entity goes straight to BeanMapper.map with no check, so the result for an
        // unknown id depends on what selectById returns.
        return BeanMapper.map(super.selectById(id), ProsubTalkRecordVO.class);
    }
}
