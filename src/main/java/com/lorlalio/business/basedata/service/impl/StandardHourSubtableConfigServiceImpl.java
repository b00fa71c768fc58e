/*
 * Service for the per-row config records used by StandardHourServiceImpl; it adds nothing to
 * BaseServiceImpl, whose list, saveOrUpdateBatch, remove and removeByIds calls that class relies
 * on.
 */
package com.lorlalio.business.basedata.service.impl;

import com.lorlalio.business.basedata.bean.StandardHourSubtableConfigEntity;
import com.lorlalio.business.basedata.mapper.StandardHourSubtableConfigMapper;
import com.lorlalio.business.basedata.service.IStandardHourSubtableConfigService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("standardHourSubtableConfigService")
public class StandardHourSubtableConfigServiceImpl extends BaseServiceImpl<StandardHourSubtableConfigMapper, StandardHourSubtableConfigEntity> implements IStandardHourSubtableConfigService {
}
