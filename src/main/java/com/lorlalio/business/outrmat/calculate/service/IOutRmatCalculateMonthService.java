package com.lorlalio.business.outrmat.calculate.service;

import com.lorlalio.business.outrmat.calculate.bean.OutRmatCalculateMonthEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName IOutRmatCalculateMonthService
 * @Description 月租租金计算Service
 */
public interface IOutRmatCalculateMonthService extends IBaseService<OutRmatCalculateMonthEntity> {
}
