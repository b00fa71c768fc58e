/*
 * Registers the Spring bean allotOutDetailService; the class adds no members, so all its behaviour
 * comes from BaseServiceImpl typed with AllotOutDetailMapper and AllotOutDetailEntity.
 */
package com.lorlalio.business.assist.store.service.impl;

import com.lorlalio.business.assist.store.bean.AllotOutDetailEntity;
import com.lorlalio.business.assist.store.mapper.AllotOutDetailMapper;
import com.lorlalio.business.assist.store.service.IAllotOutDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service("allotOutDetailService")
public class AllotOutDetailServiceImpl extends BaseServiceImpl<AllotOutDetailMapper, AllotOutDetailEntity> implements IAllotOutDetailService {
}
