package com.lorlalio.business.keyan.service.impl;

import com.lorlalio.business.keyan.bean.KeyanOtherEntity;
import com.lorlalio.business.keyan.mapper.KeyanOtherMapper;
import com.lorlalio.business.keyan.service.IKeyanOtherService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 科研成果_其它 服务实现类
 * </p>
 *
 */
@Service("keyanOtherService")
public class KeyanOtherServiceImpl extends BaseServiceImpl<KeyanOtherMapper, KeyanOtherEntity> implements IKeyanOtherService {

}
