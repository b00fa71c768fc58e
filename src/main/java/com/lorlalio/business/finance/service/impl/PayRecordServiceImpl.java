/*
 * Saves a pay record by mapping the VO to an entity and passing it, with the data-authority flag,
 * to the inherited saveOrUpdate.
 */
package com.lorlalio.business.finance.service.impl;

import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.business.finance.vo.PayRecordVO;
import com.lorlalio.business.finance.bean.PayRecordEntity;
import com.lorlalio.business.finance.mapper.PayRecordMapper;
import com.lorlalio.business.finance.service.IPayRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service
public class PayRecordServiceImpl extends BaseServiceImpl<PayRecordMapper, PayRecordEntity> implements IPayRecordService {

    @Override
    public PayRecordVO insertOrUpdate(PayRecordVO vo, boolean dataAuthority) {
        PayRecordEntity entity = BeanMapper.map(vo, PayRecordEntity.class);
        saveOrUpdate(entity, dataAuthority);
        // The saved entity, not the input VO, is mapped back, so any values saveOrUpdate set on it
        // reach the caller.
        return BeanMapper.map(entity, PayRecordVO.class);
    }
}
