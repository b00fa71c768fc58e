package com.lorlalio.business.steelstructure.other.service.impl;

import com.lorlalio.business.steelstructure.other.bean.OtherContractRelieveEntity;
import com.lorlalio.business.steelstructure.other.history.OtherContractRelieveHistoryVO;
import com.lorlalio.business.steelstructure.other.mapper.OtherContractRelieveMapper;
import com.lorlalio.business.steelstructure.other.service.IOtherContractRelieveService;
import com.lorlalio.business.steelstructure.other.vo.OtherContractRelieveVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Relieve bills of other income contracts. Their hook reads them through BaseServiceImpl; the
 * card's saveOrUpdate and queryRelieveRecord have no caller in this program and answer
 * UnsupportedOperationException.
 */
@Service("otherContractRelieveService")
public class OtherContractRelieveServiceImpl extends BaseServiceImpl<OtherContractRelieveMapper, OtherContractRelieveEntity> implements IOtherContractRelieveService {

    @Override
    public OtherContractRelieveVO saveOrUpdate(OtherContractRelieveVO relieveVO) {
        throw new UnsupportedOperationException("saveOrUpdate");
    }

    @Override
    public OtherContractRelieveHistoryVO queryRelieveRecord(Long id) {
        throw new UnsupportedOperationException("queryRelieveRecord");
    }
}
