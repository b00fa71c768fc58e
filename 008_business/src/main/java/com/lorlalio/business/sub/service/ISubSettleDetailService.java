package com.lorlalio.business.sub.service;

import com.lorlalio.business.sub.bean.SubSettleDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 分包合同应用结算清单 服务类
 * </p>
 *
 */
public interface ISubSettleDetailService extends IBaseService<SubSettleDetailEntity> {

}
