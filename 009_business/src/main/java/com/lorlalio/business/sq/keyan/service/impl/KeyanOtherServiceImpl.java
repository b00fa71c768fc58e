/*
 * Registers the Spring bean keyanOtherService for KeyanOtherEntity records. The class body is
 * empty, so all of its behaviour comes from BaseServiceImpl, typed by KeyanOtherMapper.
 */
package com.lorlalio.business.sq.keyan.service.impl;

import com.lorlalio.business.sq.keyan.bean.KeyanOtherEntity;
import com.lorlalio.business.sq.keyan.mapper.KeyanOtherMapper;
import com.lorlalio.business.sq.keyan.service.IKeyanOtherService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("keyanOtherService")
public class KeyanOtherServiceImpl extends BaseServiceImpl<KeyanOtherMapper, KeyanOtherEntity> implements IKeyanOtherService {

}
