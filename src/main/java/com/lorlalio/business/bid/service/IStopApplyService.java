package com.lorlalio.business.bid.service;

import com.lorlalio.business.bid.bean.StopApplyEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 投标停止申请
 */
public interface IStopApplyService extends IBaseService<StopApplyEntity> {
}
