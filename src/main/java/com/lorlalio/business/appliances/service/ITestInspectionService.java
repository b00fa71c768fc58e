package com.lorlalio.business.appliances.service;

import com.lorlalio.business.appliances.bean.TestInspectionEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 试验检验服务
 */
public interface ITestInspectionService extends IBaseService<TestInspectionEntity> {
}
