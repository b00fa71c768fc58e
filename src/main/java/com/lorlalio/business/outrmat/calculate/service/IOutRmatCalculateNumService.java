package com.lorlalio.business.outrmat.calculate.service;

import com.lorlalio.business.outrmat.calculate.bean.OutRmatCalculateNumEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName IOutRmatCalculateNumService
 * @Description 工程量租租金计算Service
 */
public interface IOutRmatCalculateNumService extends IBaseService<OutRmatCalculateNumEntity> {
}
