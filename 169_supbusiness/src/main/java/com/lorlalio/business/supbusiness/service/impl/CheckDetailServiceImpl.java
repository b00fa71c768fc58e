package com.lorlalio.business.supbusiness.service.impl;

import com.lorlalio.business.supbusiness.bean.CheckDetailEntity;
import com.lorlalio.business.supbusiness.mapper.CheckDetailMapper;
import com.lorlalio.business.supbusiness.service.ICheckDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 考核项明细表 服务实现类
 * </p>
 *
 */
@Service("checkDetailService")
public class CheckDetailServiceImpl extends BaseServiceImpl<CheckDetailMapper, CheckDetailEntity> implements ICheckDetailService {

}
