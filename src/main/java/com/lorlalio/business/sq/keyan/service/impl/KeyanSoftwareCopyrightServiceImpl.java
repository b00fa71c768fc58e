package com.lorlalio.business.sq.keyan.service.impl;

import com.lorlalio.business.keyan.bean.KeyanSoftwareCopyrightEntity;
import com.lorlalio.business.sq.keyan.mapper.KeyanSoftwareCopyrightMapper;
import com.lorlalio.business.sq.keyan.service.IKeyanSoftwareCopyrightService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 知识产权管理-系统定义-软件著作权 服务实现类
 * </p>
 */
@Service("keyanSoftwareCopyrightService")
public class KeyanSoftwareCopyrightServiceImpl extends BaseServiceImpl<KeyanSoftwareCopyrightMapper, KeyanSoftwareCopyrightEntity> implements IKeyanSoftwareCopyrightService {

}
