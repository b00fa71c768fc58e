/*
 * Implements IStandardService with no code of its own: BaseServiceImpl supplies every operation,
 * running them through StandardMapper.
 */
package com.lorlalio.business.riskmortgage.service.impl;

import com.lorlalio.business.riskmortgage.bean.StandardEntity;
import com.lorlalio.business.riskmortgage.mapper.StandardMapper;
import com.lorlalio.business.riskmortgage.service.IStandardService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The bean name standardService is distinct from standard, the name held by the workflow hook
 * class.
 */
@Service("standardService")
public class StandardServiceImpl extends BaseServiceImpl<StandardMapper, StandardEntity> implements IStandardService {

}
