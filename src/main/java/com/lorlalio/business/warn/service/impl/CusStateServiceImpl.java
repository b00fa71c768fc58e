package com.lorlalio.business.warn.service.impl;

import com.lorlalio.business.warn.bean.CusStateEntity;
import com.lorlalio.business.warn.mapper.CusStateMapper;
import com.lorlalio.business.warn.service.ICusStateService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 预警状态配置：每个租户对一条预警的启停状态
 */
@Service
public class CusStateServiceImpl extends BaseServiceImpl<CusStateMapper, CusStateEntity> implements ICusStateService {

}
