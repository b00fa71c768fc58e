package com.lorlalio.business.keyan.service.impl;

import com.lorlalio.business.keyan.bean.KeyanMonographEntity;
import com.lorlalio.business.keyan.mapper.KeyanMonographMapper;
import com.lorlalio.business.keyan.service.IKeyanMonographService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 科研成果_专著 服务实现类
 * </p>
 *
 */
@Service("keyanMonographService")
public class KeyanMonographServiceImpl extends BaseServiceImpl<KeyanMonographMapper, KeyanMonographEntity> implements IKeyanMonographService {

}
