package com.lorlalio.business.bid.service.impl;

import com.lorlalio.business.bid.bean.StopApplyEntity;
import com.lorlalio.business.bid.mapper.StopApplyMapper;
import com.lorlalio.business.bid.service.IStopApplyService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 投标停止申请服务
 */
@Service("stopApplyService")
public class StopApplyServiceImpl extends BaseServiceImpl<StopApplyMapper, StopApplyEntity> implements IStopApplyService {
}
