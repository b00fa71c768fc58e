package com.lorlalio.business.prjdocs.mapper;

import com.lorlalio.business.prjdocs.bean.PrjInvestResourceRequirePlanEquipmentEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 投入资源需求计划-机械设备投入计划 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface PrjInvestResourceRequirePlanEquipmentMapper extends BaseCrudMapper<PrjInvestResourceRequirePlanEquipmentEntity> {

}
