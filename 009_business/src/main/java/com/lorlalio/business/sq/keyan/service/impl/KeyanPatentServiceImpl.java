/*
 * Registers the Spring bean keyanPatentService for KeyanPatentEntity records. Nothing is declared
 * here, so every method is inherited from BaseServiceImpl over KeyanPatentMapper and
 * KeyanPatentEntity.
 */
package com.lorlalio.business.sq.keyan.service.impl;

import com.lorlalio.business.sq.keyan.bean.KeyanPatentEntity;
import com.lorlalio.business.sq.keyan.mapper.KeyanPatentMapper;
import com.lorlalio.business.sq.keyan.service.IKeyanPatentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("keyanPatentService")
public class KeyanPatentServiceImpl extends BaseServiceImpl<KeyanPatentMapper, KeyanPatentEntity> implements IKeyanPatentService {

}
