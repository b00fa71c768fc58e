package com.lorlalio.business.rmat.service;

import com.lorlalio.business.rmat.bean.DailyDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 周转材料租赁-日报表明细 服务类
 * </p>
 *
 */
public interface IDailyDetailService extends IBaseService<DailyDetailEntity> {

}
