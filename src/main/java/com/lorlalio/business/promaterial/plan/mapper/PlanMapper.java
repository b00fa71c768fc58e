package com.lorlalio.business.promaterial.plan.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.lorlalio.business.promaterial.plan.bean.PlanEntity;
import com.lorlalio.business.promaterial.plan.vo.PlanDetailRefVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface PlanMapper extends BaseCrudMapper<PlanEntity> {

    /**
     * The id list reaches the SQL as materialListId, singular. The wrapper is bound under
     * Constants.WRAPPER.
     */
    List<PlanDetailRefVO> getPlanByMaterialId(@Param("materialListId") List<Long> materialListIds, @Param(Constants.WRAPPER) QueryWrapper queryWrapper);

    /**
     * The users (id, code and name) that hold the role of the given name.
     */
    List<Map<String, String>> selectUserList(@Param("roleName") String roleName);

    /**
     * The planned quantity of the plan detail rows of the ids.
     */
    BigDecimal selectNumByIds(@Param("ids") List<Long> ids);
}
