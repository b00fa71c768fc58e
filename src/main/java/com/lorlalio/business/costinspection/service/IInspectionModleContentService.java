package com.lorlalio.business.costinspection.service;

import com.lorlalio.business.costinspection.bean.InspectionModleContentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 检查表模版内容
 */
public interface IInspectionModleContentService extends IBaseService<InspectionModleContentEntity> {

}
