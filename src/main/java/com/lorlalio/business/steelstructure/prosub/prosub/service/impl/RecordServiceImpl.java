/*
 * Reads a stored record by id and returns it mapped onto ContractVO; all other operations on
 * RecordEntity are inherited from BaseServiceImpl over RecordMapper.
 */
package com.lorlalio.business.steelstructure.prosub.prosub.service.impl;

import com.lorlalio.business.prosub.bean.RecordEntity;
import com.lorlalio.business.prosub.vo.ContractVO;
import com.lorlalio.business.steelstructure.prosub.prosub.mapper.RecordMapper;
import com.lorlalio.business.steelstructure.prosub.prosub.service.IRecordService;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 钢构分包合同变更前的版本记录
 */
@Service("recordService")
public class RecordServiceImpl extends BaseServiceImpl<RecordMapper, RecordEntity> implements IRecordService {

    /** The recorded contract version with its rows, in the contract's shape. */
    @Override
    public ContractVO queryDetail(Long contractId) {
        // selectById looks up the record by the given id, so contractId is used as the record's
        // own key, and BeanMapper copies matching properties into a new ContractVO.
        return BeanMapper.map(selectById(contractId), ContractVO.class);
    }
}
