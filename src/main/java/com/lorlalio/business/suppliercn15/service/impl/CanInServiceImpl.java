package com.lorlalio.business.suppliercn15.service.impl;

import com.lorlalio.business.suppliercn15.bean.CanInEntity;
import com.lorlalio.business.suppliercn15.mapper.CanInMapper;
import com.lorlalio.business.suppliercn15.service.ICanInService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Supplier admission bills, read with their rows.
 */
@Service("canInService")
public class CanInServiceImpl extends BaseServiceImpl<CanInMapper, CanInEntity> implements ICanInService {
}
