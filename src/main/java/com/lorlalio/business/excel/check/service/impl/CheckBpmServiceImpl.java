package com.lorlalio.business.excel.check.service.impl;

import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * 验收单的审批回调：各环节均放行
 */
@Service("check")
public class CheckBpmServiceImpl implements ICommonBusinessService {

}
