package com.lorlalio.business.prjdocs.mapper;

import com.lorlalio.business.prjdocs.bean.PrjCompletionAssessmentItemEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 竣工验收评估检查明细 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface PrjCompletionAssessmentItemMapper extends BaseCrudMapper<PrjCompletionAssessmentItemEntity> {

}
