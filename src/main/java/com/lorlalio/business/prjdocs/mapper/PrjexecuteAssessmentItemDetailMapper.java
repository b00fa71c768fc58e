package com.lorlalio.business.prjdocs.mapper;

import com.lorlalio.business.prjdocs.bean.PrjexecuteAssessmentItemDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 评定检查项目明细 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface PrjexecuteAssessmentItemDetailMapper extends BaseCrudMapper<PrjexecuteAssessmentItemDetailEntity> {

}
