package com.lorlalio.business.innerSettle.service;

import com.lorlalio.business.innerSettle.bean.InnerSettleEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName IInnerSettleService
 * @Description 内部结算
 */
public interface IInnerSettleService extends IBaseService<InnerSettleEntity> {

}
