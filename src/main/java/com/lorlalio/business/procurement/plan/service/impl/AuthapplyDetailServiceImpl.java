package com.lorlalio.business.procurement.plan.service.impl;

import com.lorlalio.business.procurement.plan.bean.AuthapplyDetailEntity;
import com.lorlalio.business.procurement.plan.mapper.AuthapplyDetailMapper;
import com.lorlalio.business.procurement.plan.service.IAuthapplyDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName: 授权申请清单
 */
@Service("authapplyDetailService")
public class AuthapplyDetailServiceImpl extends BaseServiceImpl<AuthapplyDetailMapper, AuthapplyDetailEntity> implements IAuthapplyDetailService {

}
