package com.lorlalio.business.salary.service.impl;

import com.lorlalio.business.salary.bean.ResendDetailEntity;
import com.lorlalio.business.salary.mapper.ResendDetailMapper;
import com.lorlalio.business.salary.service.IResendDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 重发明细表
 *
 */
@Service("resendDetailService")
public class ResendDetailServiceImpl extends BaseServiceImpl<ResendDetailMapper, ResendDetailEntity> implements IResendDetailService {

}
