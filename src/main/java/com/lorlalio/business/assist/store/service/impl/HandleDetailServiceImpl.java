/*
 * Registers the Spring bean handleDetailService; the class adds no members, so all its behaviour
 * comes from BaseServiceImpl typed with HandleDetailMapper and HandleDetailEntity.
 */
package com.lorlalio.business.assist.store.service.impl;

import com.lorlalio.business.assist.store.bean.HandleDetailEntity;
import com.lorlalio.business.assist.store.mapper.HandleDetailMapper;
import com.lorlalio.business.assist.store.service.IHandleDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service("handleDetailService")
public class HandleDetailServiceImpl extends BaseServiceImpl<HandleDetailMapper, HandleDetailEntity> implements IHandleDetailService {
}
