package com.lorlalio.business.costinspection.service.impl;

import com.lorlalio.business.costinspection.bean.InspectionModleContentEntity;
import com.lorlalio.business.costinspection.mapper.InspectionModleContentMapper;
import com.lorlalio.business.costinspection.service.IInspectionModleContentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 检查表模版内容
 */
@Service("inspectionModleContentService")
public class InspectionModleContentServiceImpl extends BaseServiceImpl<InspectionModleContentMapper, InspectionModleContentEntity> implements IInspectionModleContentService {

}
