/*
 * Registers the Spring bean inOutService; with no members of its own, it behaves as
 * BaseServiceImpl typed with InOutMapper and InOutEntity.
 */
package com.lorlalio.business.assist.store.service.impl;

import com.lorlalio.business.assist.store.bean.InOutEntity;
import com.lorlalio.business.assist.store.mapper.InOutMapper;
import com.lorlalio.business.assist.store.service.IInOutService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service("inOutService")
public class InOutServiceImpl extends BaseServiceImpl<InOutMapper, InOutEntity> implements IInOutService {
}
