package com.lorlalio.business.procurement.perform.service.impl;

import com.lorlalio.business.procurement.perform.bean.GradeBackEntity;
import com.lorlalio.business.procurement.perform.mapper.GradeBackMapper;
import com.lorlalio.business.procurement.perform.service.IGradeBackService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 服务实现类
 * </p>
 *
 */
@Service("gradeBackService")
public class GradeBackServiceImpl extends BaseServiceImpl<GradeBackMapper, GradeBackEntity> implements IGradeBackService {

}
