/*
 * Registers the Spring bean allotInDetailService; the class adds no members, so all its behaviour
 * comes from BaseServiceImpl typed with AllotInDetailMapper and AllotInDetailEntity.
 */
package com.lorlalio.business.assist.store.service.impl;

import com.lorlalio.business.assist.store.bean.AllotInDetailEntity;
import com.lorlalio.business.assist.store.mapper.AllotInDetailMapper;
import com.lorlalio.business.assist.store.service.IAllotInDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service("allotInDetailService")
public class AllotInDetailServiceImpl extends BaseServiceImpl<AllotInDetailMapper, AllotInDetailEntity> implements IAllotInDetailService {
}
