/*
 * Service for material-issue detail rows that relies entirely on BaseServiceImpl over
 * OutStoreSubMapper and adds no methods of its own.
 */
package com.lorlalio.business.supbusiness.promaterial.out.service.impl;

import com.lorlalio.business.supbusiness.promaterial.out.bean.OutStoreSubEntity;
import com.lorlalio.business.supbusiness.promaterial.out.mapper.OutStoreSubMapper;
import com.lorlalio.business.supbusiness.promaterial.out.service.IOutStoreSubService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered under the bean name outStoreSubService.
 */
@Service("outStoreSubService")
public class OutStoreSubServiceImpl extends BaseServiceImpl<OutStoreSubMapper, OutStoreSubEntity> implements IOutStoreSubService {

}
