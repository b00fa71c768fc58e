/*
 * Registers the Spring bean keyanMonographService for KeyanMonographEntity records, with every
 * data-access method inherited from BaseServiceImpl over KeyanMonographMapper.
 */
package com.lorlalio.business.sq.keyan.service.impl;

import com.lorlalio.business.sq.keyan.bean.KeyanMonographEntity;
import com.lorlalio.business.sq.keyan.mapper.KeyanMonographMapper;
import com.lorlalio.business.sq.keyan.service.IKeyanMonographService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("keyanMonographService")
public class KeyanMonographServiceImpl extends BaseServiceImpl<KeyanMonographMapper, KeyanMonographEntity> implements IKeyanMonographService {

}
