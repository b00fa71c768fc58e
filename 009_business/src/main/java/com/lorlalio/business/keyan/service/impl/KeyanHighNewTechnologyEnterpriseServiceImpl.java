package com.lorlalio.business.keyan.service.impl;

import com.lorlalio.business.keyan.bean.KeyanHighNewTechnologyEnterpriseEntity;
import com.lorlalio.business.keyan.mapper.KeyanHighNewTechnologyEnterpriseMapper;
import com.lorlalio.business.keyan.service.IKeyanHighNewTechnologyEnterpriseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 科研成果_高新技术企业认定 服务实现类
 * </p>
 *
 */
@Service("keyanHighNewTechnologyEnterpriseService")
public class KeyanHighNewTechnologyEnterpriseServiceImpl extends BaseServiceImpl<KeyanHighNewTechnologyEnterpriseMapper, KeyanHighNewTechnologyEnterpriseEntity> implements IKeyanHighNewTechnologyEnterpriseService {

}
