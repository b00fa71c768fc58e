/*
 * Declares five paged read queries that each return CostDesktopVO rows. Each takes a MyBatis-Plus
 * QueryWrapper bound as ew, which supplies its filter conditions, and an IPage bound as page. When
 * MyBatis-Plus pagination is enabled, that IPage's current page and size limit each list to one
 * slice.
 */
package com.lorlalio.business.outputvalcount.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.outputvalcount.vo.CostDesktopVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CostDesktopWarnMapper {
    /**
     * Every method here shares this parameter shape, so callers build conditions in the wrapper
     * and paging in the page object.
     */
    List<CostDesktopVO> queryOutputvalLessHalf(@Param("ew") QueryWrapper<Object> queryWrapper, @Param("page") IPage<CostDesktopVO> iPage);

    List<CostDesktopVO> queryCostOverPercent90(@Param("ew") QueryWrapper<Object> queryWrapper, @Param("page") IPage<CostDesktopVO> page);

    List<CostDesktopVO> queryNoTargetcostOver60Day(@Param("ew") QueryWrapper<Object> queryWrapper, @Param("page") IPage<CostDesktopVO> page);

    List<CostDesktopVO> queryNoContractJjfOver10Percent(@Param("ew") QueryWrapper<Object> queryWrapper, @Param("page") IPage<CostDesktopVO> page);

    List<CostDesktopVO> queryOtherOver1Percent(@Param("ew") QueryWrapper<Object> queryWrapper, @Param("page") IPage<CostDesktopVO> page);
}
