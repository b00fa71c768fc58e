/*
 * Reads one record row by id and returns it as a ContractVO. All other CRUD is inherited from
 * BaseServiceImpl.
 */
package com.lorlalio.business.steelstructure.proother.contract.service.impl;

import com.lorlalio.business.steelstructure.proother.contract.bean.ProotherRecordEntity;
import com.lorlalio.business.proother.contract.vo.ContractVO;
import com.lorlalio.business.steelstructure.proother.contract.mapper.ProotherRecordMapper;
import com.lorlalio.business.steelstructure.proother.contract.service.IProotherRecordService;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The records (snapshots) of steel other contracts that a change takes before it is written onto
 * its contract.
 */
@Service("prootherRecordService")
public class ProotherRecordServiceImpl extends BaseServiceImpl<ProotherRecordMapper, ProotherRecordEntity> implements IProotherRecordService {

    /**
     * Gives null when no record has this id. Otherwise it returns a new ContractVO built from the
     * record, so a record and its contract share one view type.
     */
    @Override
    public ContractVO queryDetail(Long recordId) {
        ProotherRecordEntity entity = selectById(recordId);
        return entity == null ? null : BeanMapper.map(entity, ContractVO.class);
    }
}
