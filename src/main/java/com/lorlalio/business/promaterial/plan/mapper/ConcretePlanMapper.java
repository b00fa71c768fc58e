/*
 * MyBatis mapper for ConcretePlanEntity that adds a lookup by material list ids returning
 * ConcretePlanDetailRefVO rows.
 */
package com.lorlalio.business.promaterial.plan.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.lorlalio.business.promaterial.plan.bean.ConcretePlanEntity;
import com.lorlalio.business.promaterial.plan.vo.ConcretePlanDetailRefVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ConcretePlanMapper extends BaseCrudMapper<ConcretePlanEntity> {
    /**
     * The list is bound as materialListId while the Java parameter is materialListIds, so the
     * mapped SQL must use the bound name.
     */
    List<ConcretePlanDetailRefVO> getPlanByMaterialId(@Param("materialListId") List<Long> materialListIds, @Param(Constants.WRAPPER) QueryWrapper queryWrapper);
}
