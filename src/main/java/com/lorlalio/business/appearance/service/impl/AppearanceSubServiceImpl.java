/*
 * Spring bean appearanceSubService giving CRUD for appearance child rows entirely through the base
 * service implementation and its AppearanceSubMapper.
 */
package com.lorlalio.business.appearance.service.impl;

import com.lorlalio.business.appearance.bean.AppearanceSubEntity;
import com.lorlalio.business.appearance.mapper.AppearanceSubMapper;
import com.lorlalio.business.appearance.service.IAppearanceSubService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("appearanceSubService")
public class AppearanceSubServiceImpl extends BaseServiceImpl<AppearanceSubMapper, AppearanceSubEntity> implements IAppearanceSubService {

}
