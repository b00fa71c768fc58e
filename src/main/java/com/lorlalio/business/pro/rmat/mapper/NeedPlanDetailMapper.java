/*
 * Mapper for NeedPlanDetailEntity that adds one paged query returning NeedPlanDetailVO rows
 * filtered by a QueryWrapper the caller builds.
 */
package com.lorlalio.business.pro.rmat.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.pro.rmat.bean.NeedPlanDetailEntity;
import com.lorlalio.business.pro.rmat.vo.NeedPlanDetailVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface NeedPlanDetailMapper extends BaseCrudMapper<NeedPlanDetailEntity> {



    /**
     * ew is the MyBatis-Plus key the statement reads wrapper conditions from, and the Page
     * argument carries the paging when the MyBatis-Plus pagination interceptor is registered.
     */
    List<NeedPlanDetailVO> geMaterialDetail(Page<NeedPlanDetailVO> page,@Param("ew") QueryWrapper wrapper);
}
