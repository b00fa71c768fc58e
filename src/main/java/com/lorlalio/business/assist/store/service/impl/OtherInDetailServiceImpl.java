/*
 * Registers the Spring bean otherInDetailService; the class adds no members, so all its behaviour
 * comes from BaseServiceImpl typed with OtherInDetailMapper and OtherInDetailEntity.
 */
package com.lorlalio.business.assist.store.service.impl;

import com.lorlalio.business.assist.store.bean.OtherInDetailEntity;
import com.lorlalio.business.assist.store.mapper.OtherInDetailMapper;
import com.lorlalio.business.assist.store.service.IOtherInDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service("otherInDetailService")
public class OtherInDetailServiceImpl extends BaseServiceImpl<OtherInDetailMapper, OtherInDetailEntity> implements IOtherInDetailService {
}
