package com.lorlalio.business.promaterial.out.service.impl;

import com.lorlalio.business.promaterial.out.bean.MaterialSummaryDto;
import com.lorlalio.business.promaterial.out.bean.OutStoreEntity;
import com.lorlalio.business.promaterial.out.mapper.OutStoreMapper;
import com.lorlalio.business.promaterial.out.service.IOutStoreService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 领料出库
 */
@Service
public class OutStoreServiceImpl extends BaseServiceImpl<OutStoreMapper, OutStoreEntity> implements IOutStoreService {

    @Override
    public List<MaterialSummaryDto> materialSummary(String orgId, Date startTime, Date endTime) {
        return baseMapper.materialSummary(orgId, startTime, endTime);
    }
}
