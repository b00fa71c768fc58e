/*
 * Spring bean htpsService: the generic CRUD service over HtpsMapper for contract review records,
 * adding nothing to the base implementation.
 */
package com.lorlalio.business.constructor.service.impl;

import com.lorlalio.business.constructor.bean.HtpsEntity;
import com.lorlalio.business.constructor.mapper.HtpsMapper;
import com.lorlalio.business.constructor.service.IHtpsService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("htpsService")
public class HtpsServiceImpl extends BaseServiceImpl<HtpsMapper, HtpsEntity> implements IHtpsService {



}
