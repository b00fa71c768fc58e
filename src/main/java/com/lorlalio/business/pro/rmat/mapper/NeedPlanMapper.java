/*
 * Mapper for NeedPlanEntity that adds one query combining an id list with QueryWrapper conditions
 * to return NeedPlanDetailRefVO rows.
 */
package com.lorlalio.business.pro.rmat.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.pro.rmat.bean.NeedPlanEntity;
import com.lorlalio.business.pro.rmat.vo.NeedPlanDetailRefVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface NeedPlanMapper extends BaseCrudMapper<NeedPlanEntity> {



    /**
     * The list reaches the statement as materialListId, not planIds, and the wrapper as ew, so any
     * change to the SQL must use those names.
     */
    List<NeedPlanDetailRefVO> getPlanByMaterialId(@Param("materialListId") List<Long> planIds,@Param("ew") QueryWrapper wrapper);
}
