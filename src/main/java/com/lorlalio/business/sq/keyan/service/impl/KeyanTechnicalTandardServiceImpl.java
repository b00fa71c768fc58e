package com.lorlalio.business.sq.keyan.service.impl;

import com.lorlalio.business.keyan.bean.KeyanTechnicalTandardEntity;
import com.lorlalio.business.sq.keyan.mapper.KeyanTechnicalTandardMapper;
import com.lorlalio.business.sq.keyan.service.IKeyanTechnicalTandardService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 收获管理-系统定义-新技术,新产品,新工艺和新材料 服务实现类
 * </p>
 */
@Service("keyanTechnicalTandardService")
public class KeyanTechnicalTandardServiceImpl extends BaseServiceImpl<KeyanTechnicalTandardMapper, KeyanTechnicalTandardEntity> implements IKeyanTechnicalTandardService {

}
