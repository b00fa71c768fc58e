package com.lorlalio.business.rmat.service;

import com.lorlalio.business.rmat.bean.PeriodPriceEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 周转材料租赁计价租赁价格-明细表 服务类
 * </p>
 *
 */
public interface IPeriodPriceService extends IBaseService<PeriodPriceEntity> {

}
