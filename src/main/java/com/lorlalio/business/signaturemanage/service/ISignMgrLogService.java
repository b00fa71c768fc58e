package com.lorlalio.business.signaturemanage.service;

import com.lorlalio.business.signaturemanage.bean.SignMgrLogEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 电子签章管理_签署日志 服务类
 *
 *
 */
public interface ISignMgrLogService extends IBaseService<SignMgrLogEntity> {

}
