package com.lorlalio.business.proequipmentcorprent.ac.service.impl;

import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.business.proequipmentcorprent.ac.bean.RecordEntity;
import com.lorlalio.business.proequipmentcorprent.ac.mapper.RecordMapper;
import com.lorlalio.business.proequipmentcorprent.ac.service.IRecordService;
import com.lorlalio.business.proequipmentcorprent.ac.vo.ContractVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.IBaseService;
import org.springframework.stereotype.Service;

/**
 * The service of RecordEntity. Members that nothing in this program calls are not rebuilt and
 * refuse with UnsupportedOperationException.
 */
@Service("recordService")
public class RecordServiceImpl extends BaseServiceImpl<RecordMapper, RecordEntity> implements IRecordService {

    @Override
    public ContractVO queryDetail(Long id) {
        // A record keeps the contract as it stood at one change version.
        RecordEntity entity = selectById(id);
        return entity == null ? null : BeanMapper.map(entity, ContractVO.class);
    }
}
