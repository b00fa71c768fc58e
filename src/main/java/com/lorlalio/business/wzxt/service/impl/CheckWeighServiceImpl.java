/*
 * Provides the CheckWeighEntity service entirely through BaseServiceImpl, which is wired to
 * CheckWeighMapper, and exposes it as the Spring bean "checkWeighService".
 */
package com.lorlalio.business.wzxt.service.impl;

import com.lorlalio.business.wzxt.bean.CheckWeighEntity;
import com.lorlalio.business.wzxt.mapper.CheckWeighMapper;
import com.lorlalio.business.wzxt.service.ICheckWeighService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("checkWeighService")
public class CheckWeighServiceImpl extends BaseServiceImpl<CheckWeighMapper, CheckWeighEntity> implements ICheckWeighService {
}
