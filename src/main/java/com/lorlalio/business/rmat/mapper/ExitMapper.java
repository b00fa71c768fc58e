package com.lorlalio.business.rmat.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.rmat.bean.ExitEntity;
import com.lorlalio.business.rmat.vo.ExitReportVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * The exit bills; the three report queries have no SQL (only the daily report, left out, calls
 * them).
 */
@Mapper
public interface ExitMapper extends BaseCrudMapper<ExitEntity> {

    List<ExitReportVO> queryExitReport(@Param("ew") QueryWrapper ew);

    List<ExitReportVO> queryZlReport(@Param("ew") QueryWrapper ew, @Param("projectId") Long projectId, @Param("supplierId") Long supplierId);

    List<ExitReportVO> queryCgReports(@Param("ew") QueryWrapper ew, @Param("projectId") Long projectId);
}
