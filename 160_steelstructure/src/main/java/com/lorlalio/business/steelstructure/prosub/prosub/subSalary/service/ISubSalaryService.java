package com.lorlalio.business.steelstructure.prosub.prosub.subSalary.service;

import com.lorlalio.business.steelstructure.prosub.prosub.subSalary.bean.SubSalaryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 劳务班组工资，服务接口
 */
public interface ISubSalaryService extends IBaseService<SubSalaryEntity> {

}
