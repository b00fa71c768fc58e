package com.lorlalio.business.pay.service;

import com.lorlalio.business.pay.bean.PayBackRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 保证金退回记录 服务类
 *
 */
public interface IPayBackRecordService extends IBaseService<PayBackRecordEntity> {

}
