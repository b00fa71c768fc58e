/*
 * Provides the CheckDetailEntity service entirely through BaseServiceImpl, which is wired to
 * CheckDetailMapper, and exposes it as the Spring bean "checkDetailService".
 */
package com.lorlalio.business.wzxt.service.impl;

import com.lorlalio.business.wzxt.bean.CheckDetailEntity;
import com.lorlalio.business.wzxt.mapper.CheckDetailMapper;
import com.lorlalio.business.wzxt.service.ICheckDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("checkDetailService")
public class CheckDetailServiceImpl extends BaseServiceImpl<CheckDetailMapper, CheckDetailEntity> implements ICheckDetailService {
}
