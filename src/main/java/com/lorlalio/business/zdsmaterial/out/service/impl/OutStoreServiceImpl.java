package com.lorlalio.business.zdsmaterial.out.service.impl;

import com.lorlalio.business.zdsmaterial.out.bean.OutStoreEntity;
import com.lorlalio.business.zdsmaterial.out.mapper.OutStoreMapper;
import com.lorlalio.business.zdsmaterial.out.service.IOutStoreService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Out-store bills as the subcontractor's material list reads them.
 */
@Service("outStoreService")
public class OutStoreServiceImpl extends BaseServiceImpl<OutStoreMapper, OutStoreEntity> implements IOutStoreService {
}
