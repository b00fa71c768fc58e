/*
 * Registers a BaseServiceImpl for OutStoreSubEntity as the bean outStoreSubService, adding no
 * methods and implementing no service interface.
 */
package com.lorlalio.business.material.service.impl;

import com.lorlalio.business.material.bean.OutStoreSubEntity;
import com.lorlalio.business.material.mapper.OutStoreSubMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("outStoreSubService")
public class OutStoreSubServiceImpl extends BaseServiceImpl<OutStoreSubMapper, OutStoreSubEntity> {
}
