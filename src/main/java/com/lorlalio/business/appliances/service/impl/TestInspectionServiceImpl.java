/*
 * Spring service bean "testInspectionService" for TestInspectionEntity records. It declares no
 * code of its own, so all its operations come from BaseServiceImpl bound to TestInspectionMapper.
 */
package com.lorlalio.business.appliances.service.impl;

import com.lorlalio.business.appliances.bean.TestInspectionEntity;
import com.lorlalio.business.appliances.mapper.TestInspectionMapper;
import com.lorlalio.business.appliances.service.ITestInspectionService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

 @Service("testInspectionService")
public class TestInspectionServiceImpl extends BaseServiceImpl<TestInspectionMapper, TestInspectionEntity> implements ITestInspectionService {

}
