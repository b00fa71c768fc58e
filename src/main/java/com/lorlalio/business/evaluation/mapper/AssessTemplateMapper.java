package com.lorlalio.business.evaluation.mapper;

import com.lorlalio.business.evaluation.bean.AssessTemplateEntity;
import com.lorlalio.business.evaluation.vo.AssessTemplateDetailQueryVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 考核模板 Mapper 接口
 */
@Mapper
public interface AssessTemplateMapper extends BaseCrudMapper<AssessTemplateEntity> {

    /** The enabled template of the business type and tenant, one row a detail item (with its parent item). */
    List<AssessTemplateDetailQueryVO> selectTemplateWithDetails(@Param("businessType") String businessType, @Param("tenantId") Long tenantId);
}
