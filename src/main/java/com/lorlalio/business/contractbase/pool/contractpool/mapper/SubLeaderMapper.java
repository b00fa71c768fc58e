/*
 * Declares the MyBatis mapper for sub-leader records, adding a count and a list query over one
 * report filter bean.
 */
package com.lorlalio.business.contractbase.pool.contractpool.mapper;

import com.lorlalio.business.contractbase.pool.contractpool.bean.SubLeaderEntity;
import com.lorlalio.business.contractbase.pool.contractpool.vo.SubLeaderReportVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface SubLeaderMapper extends BaseCrudMapper<SubLeaderEntity> {

    public Long countSubLeader(@Param("queryParams") SubLeaderReportVO queryParams);

    public List<SubLeaderReportVO> list(@Param("queryParams") SubLeaderReportVO queryParams);
}
