/*
 * Spring service bean registered as supplementDetailService; all of its behaviour is inherited
 * from BaseServiceImpl, bound to SupplementDetailMapper and SupplementDetailEntity, and it adds
 * nothing of its own.
 */
package com.lorlalio.business.income.service.impl;

import com.lorlalio.business.income.bean.SupplementDetailEntity;
import com.lorlalio.business.income.mapper.SupplementDetailMapper;
import com.lorlalio.business.income.service.ISupplementDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("supplementDetailService")
public class SupplementDetailServiceImpl extends BaseServiceImpl<SupplementDetailMapper, SupplementDetailEntity> implements ISupplementDetailService {

}
