/*
 * Spring bean named allotApplyDetailService that implements IAllotApplyDetailService purely by
 * inheriting BaseServiceImpl bound to AllotApplyDetailMapper and AllotApplyDetailEntity; it adds
 * no code, so behaviour changes belong in the base class or new methods here.
 */
package com.lorlalio.business.zdsmaterial.cloudstore.apply.service.impl;

import com.lorlalio.business.zdsmaterial.cloudstore.apply.bean.AllotApplyDetailEntity;
import com.lorlalio.business.zdsmaterial.cloudstore.apply.mapper.AllotApplyDetailMapper;
import com.lorlalio.business.zdsmaterial.cloudstore.apply.service.IAllotApplyDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("allotApplyDetailService")
public class AllotApplyDetailServiceImpl extends BaseServiceImpl<AllotApplyDetailMapper, AllotApplyDetailEntity> implements IAllotApplyDetailService {
}
