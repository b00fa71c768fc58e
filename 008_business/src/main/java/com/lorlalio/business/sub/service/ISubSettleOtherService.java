package com.lorlalio.business.sub.service;

import com.lorlalio.business.sub.bean.SubSettleOtherEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 分包合同应用结算其他 服务类
 * </p>
 *
 */
public interface ISubSettleOtherService extends IBaseService<SubSettleOtherEntity> {

}
