/*
 * Declares the Spring bean safeProjectCheckDetailService, which adds no members: its data
 * operations come from BaseServiceImpl, typed here by SafeProjectCheckDetailMapper and
 * SafeProjectCheckDetailEntity.
 */
package com.lorlalio.business.safe.service.impl;

import com.lorlalio.business.safe.bean.SafeProjectCheckDetailEntity;
import com.lorlalio.business.safe.mapper.SafeProjectCheckDetailMapper;
import com.lorlalio.business.safe.service.ISafeProjectCheckDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("safeProjectCheckDetailService")
public class SafeProjectCheckDetailServiceImpl extends BaseServiceImpl<SafeProjectCheckDetailMapper, SafeProjectCheckDetailEntity> implements ISafeProjectCheckDetailService{

}
