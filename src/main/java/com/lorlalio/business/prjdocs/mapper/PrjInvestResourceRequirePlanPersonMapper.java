package com.lorlalio.business.prjdocs.mapper;

import com.lorlalio.business.prjdocs.bean.PrjInvestResourceRequirePlanPersonEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 投入资源需求计划-人员资源投入计划 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface PrjInvestResourceRequirePlanPersonMapper extends BaseCrudMapper<PrjInvestResourceRequirePlanPersonEntity> {

}
