/*
 * Registers the Spring bean pickReturnDetailService; the class adds no members, so all its
 * behaviour comes from BaseServiceImpl typed with PickReturnDetailMapper and
 * PickReturnDetailEntity.
 */
package com.lorlalio.business.assist.store.service.impl;

import com.lorlalio.business.assist.store.bean.PickReturnDetailEntity;
import com.lorlalio.business.assist.store.mapper.PickReturnDetailMapper;
import com.lorlalio.business.assist.store.service.IPickReturnDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service("pickReturnDetailService")
public class PickReturnDetailServiceImpl extends BaseServiceImpl<PickReturnDetailMapper, PickReturnDetailEntity> implements IPickReturnDetailService {
}
