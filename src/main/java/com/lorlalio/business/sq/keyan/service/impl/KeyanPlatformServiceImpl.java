/*
 * Registers the Spring bean keyanPlatformService for KeyanPlatformEntity records. All of its
 * behaviour is inherited from BaseServiceImpl over KeyanPlatformMapper.
 */
package com.lorlalio.business.sq.keyan.service.impl;

import com.lorlalio.business.sq.keyan.bean.KeyanPlatformEntity;
import com.lorlalio.business.sq.keyan.mapper.KeyanPlatformMapper;
import com.lorlalio.business.sq.keyan.service.IKeyanPlatformService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("keyanPlatformService")
public class KeyanPlatformServiceImpl extends BaseServiceImpl<KeyanPlatformMapper, KeyanPlatformEntity> implements IKeyanPlatformService {

}
