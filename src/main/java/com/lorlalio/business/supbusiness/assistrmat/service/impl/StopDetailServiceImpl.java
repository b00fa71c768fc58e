package com.lorlalio.business.supbusiness.assistrmat.service.impl;

import com.lorlalio.business.supbusiness.assistrmat.bean.StopDetailEntity;
import com.lorlalio.business.supbusiness.assistrmat.mapper.StopDetailMapper;
import com.lorlalio.business.supbusiness.assistrmat.service.IStopDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @Description 停用
 */
@Service("assistrmatStopDetailService")
public class StopDetailServiceImpl extends BaseServiceImpl<StopDetailMapper, StopDetailEntity> implements IStopDetailService {

}
