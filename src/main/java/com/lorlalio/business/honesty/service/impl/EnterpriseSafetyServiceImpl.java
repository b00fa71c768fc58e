/*
 * Spring bean enterpriseSafetyService for EnterpriseSafetyEntity. All IEnterpriseSafetyService
 * operations are inherited from BaseServiceImpl, which works through EnterpriseSafetyMapper.
 */
package com.lorlalio.business.honesty.service.impl;

import com.lorlalio.business.honesty.bean.EnterpriseSafetyEntity;
import com.lorlalio.business.honesty.mapper.EnterpriseSafetyMapper;
import com.lorlalio.business.honesty.service.IEnterpriseSafetyService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("enterpriseSafetyService")
public class EnterpriseSafetyServiceImpl extends BaseServiceImpl<EnterpriseSafetyMapper, EnterpriseSafetyEntity> implements IEnterpriseSafetyService {
}
