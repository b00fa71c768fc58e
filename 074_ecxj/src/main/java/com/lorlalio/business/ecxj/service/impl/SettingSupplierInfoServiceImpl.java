/*
 * Spring service bean named settingSupplierInfoService that gives SettingSupplierInfoEntity its
 * data access through the inherited BaseServiceImpl methods over SettingSupplierInfoMapper, and
 * adds no logic of its own.
 */
package com.lorlalio.business.ecxj.service.impl;

import com.lorlalio.business.ecxj.bean.SettingSupplierInfoEntity;
import com.lorlalio.business.ecxj.mapper.SettingSupplierInfoMapper;
import com.lorlalio.business.ecxj.service.ISettingSupplierInfoService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("settingSupplierInfoService")
public class SettingSupplierInfoServiceImpl extends BaseServiceImpl<SettingSupplierInfoMapper, SettingSupplierInfoEntity> implements ISettingSupplierInfoService {

}
