package com.lorlalio.business.zdsmaterial.pick.service.impl;

import com.lorlalio.business.zdsmaterial.pick.bean.ProSubPickerEntity;
import com.lorlalio.business.zdsmaterial.pick.mapper.ProSubPickerMapper;
import com.lorlalio.business.zdsmaterial.pick.service.IProSubPickerService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 领用设置的供方领用人
 */
@Service("proSubPickerService")
public class ProSubPickerServiceImpl extends BaseServiceImpl<ProSubPickerMapper, ProSubPickerEntity> implements IProSubPickerService {
}
