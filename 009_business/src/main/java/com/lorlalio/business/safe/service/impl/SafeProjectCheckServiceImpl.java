/*
 * Declares the Spring bean safeProjectCheckService with an empty body, so all it offers is what
 * BaseServiceImpl provides for SafeProjectCheckMapper and SafeProjectCheckEntity under the
 * ISafeProjectCheckService interface.
 */
package com.lorlalio.business.safe.service.impl;

import com.lorlalio.business.safe.bean.SafeProjectCheckEntity;
import com.lorlalio.business.safe.mapper.SafeProjectCheckMapper;
import com.lorlalio.business.safe.service.ISafeProjectCheckService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("safeProjectCheckService")
public class SafeProjectCheckServiceImpl extends BaseServiceImpl<SafeProjectCheckMapper, SafeProjectCheckEntity> implements ISafeProjectCheckService{

}
