package com.lorlalio.business.promaterial.out.service.impl;

import com.lorlalio.business.promaterial.out.bean.OutStoreSubEntity;
import com.lorlalio.business.promaterial.out.mapper.OutStoreSubMapper;
import com.lorlalio.business.promaterial.out.service.IOutStoreSubService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 领料出库明细
 */
@Service
public class OutStoreSubServiceImpl extends BaseServiceImpl<OutStoreSubMapper, OutStoreSubEntity> implements IOutStoreSubService {
}
