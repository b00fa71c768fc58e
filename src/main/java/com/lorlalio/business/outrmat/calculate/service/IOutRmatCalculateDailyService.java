package com.lorlalio.business.outrmat.calculate.service;

import com.lorlalio.business.outrmat.calculate.bean.OutRmatCalculateDailyEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName IOutRmatCalculateDailyService
 * @Description 日租租金计算Service
 */
public interface IOutRmatCalculateDailyService extends IBaseService<OutRmatCalculateDailyEntity> {
}
