package com.lorlalio.business.report.service;

import com.lorlalio.business.report.bean.SalaryListVWEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName: ISalaryListVWService
 */
public interface ISalaryListVWService extends IBaseService<SalaryListVWEntity> {
}
