package com.lorlalio.business.pro.income.service;

import com.lorlalio.business.pro.income.bean.SettleReportDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName: ISettleReportDetailService
 * @Description: 迁改结算记录清单接口
 */
public interface ISettleReportDetailService extends IBaseService<SettleReportDetailEntity> {
}
