package com.lorlalio.business.rmat.service;

import com.lorlalio.business.rmat.bean.PeriodDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 周转材料租赁计价在售-明细表 服务类
 * </p>
 *
 */
public interface IPeriodDetailService extends IBaseService<PeriodDetailEntity> {

}
