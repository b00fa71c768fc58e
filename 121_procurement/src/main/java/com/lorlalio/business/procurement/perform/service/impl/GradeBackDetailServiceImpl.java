package com.lorlalio.business.procurement.perform.service.impl;

import com.lorlalio.business.procurement.perform.bean.GradeBackDetailEntity;
import com.lorlalio.business.procurement.perform.mapper.GradeBackDetailMapper;
import com.lorlalio.business.procurement.perform.service.IGradeBackDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 服务实现类
 * </p>
 *
 */
@Service("gradeBackDetailService")
public class GradeBackDetailServiceImpl extends BaseServiceImpl<GradeBackDetailMapper, GradeBackDetailEntity> implements IGradeBackDetailService {

}
