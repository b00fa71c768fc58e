/*
 * Spring service bean named settingProductInfoService that gives SettingProductInfoEntity its data
 * access through the inherited BaseServiceImpl methods over SettingProductInfoMapper, and adds no
 * logic of its own.
 */
package com.lorlalio.business.ecxj.service.impl;

import com.lorlalio.business.ecxj.bean.SettingProductInfoEntity;
import com.lorlalio.business.ecxj.mapper.SettingProductInfoMapper;
import com.lorlalio.business.ecxj.service.ISettingProductInfoService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("settingProductInfoService")
public class SettingProductInfoServiceImpl extends BaseServiceImpl<SettingProductInfoMapper, SettingProductInfoEntity> implements ISettingProductInfoService {

}
