/*
 * Takes all of its behaviour from BaseServiceImpl typed to SupplementDetailMapper and
 * SupplementDetailEntity; as an empty concrete class, it relies on that base class to implement
 * every abstract method of ISupplementDetailService.
 */
package com.lorlalio.business.other.service.impl;

import com.lorlalio.business.other.bean.SupplementDetailEntity;
import com.lorlalio.business.other.mapper.SupplementDetailMapper;
import com.lorlalio.business.other.service.ISupplementDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered under the bean name supplementDetailService.
 */
@Service("supplementDetailService")
public class SupplementDetailServiceImpl extends BaseServiceImpl<SupplementDetailMapper, SupplementDetailEntity> implements ISupplementDetailService {
}
