package com.lorlalio.business.report.service;

import com.lorlalio.business.report.bean.AccumulationSocialVWEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName: IAccumulationSocialVWService
 */
public interface IAccumulationSocialVWService extends IBaseService<AccumulationSocialVWEntity> {
}
