package com.lorlalio.business.procurement.plan.service.impl;

import com.lorlalio.business.procurement.plan.bean.AuthapplyEntity;
import com.lorlalio.business.procurement.plan.mapper.AuthapplyMapper;
import com.lorlalio.business.procurement.plan.service.IAuthapplyService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName: 授权申请
 */
@Service("authapplyService")
public class AuthapplyServiceImpl extends BaseServiceImpl<AuthapplyMapper, AuthapplyEntity> implements IAuthapplyService {

}
