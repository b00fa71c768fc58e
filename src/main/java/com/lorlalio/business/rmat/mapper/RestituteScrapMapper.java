package com.lorlalio.business.rmat.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.rmat.bean.RestituteScrapEntity;
import com.lorlalio.business.rmat.vo.ReportCorpPcVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

/**
 * The company report's price queries have no caller in the program (its daily report stays in
 * 144_rmat), so no SQL is written for them.
 */
@Mapper
public interface RestituteScrapMapper extends BaseCrudMapper<RestituteScrapEntity> {

    List<ReportCorpPcVO> queryPcList(IPage<ReportCorpPcVO> page, QueryWrapper queryWrapper, List<Long> orgIds, List<Long> projectIds, String beginDate, String endDate);

    List<ReportCorpPcVO> linkPcList(IPage<ReportCorpPcVO> page, QueryWrapper queryWrapper, List<Long> orgIds, String beginDate, String endDate);

    List<ReportCorpPcVO> linkPcListSecond(IPage<ReportCorpPcVO> page, QueryWrapper queryWrapper, List<Long> orgIds, String beginDate, String endDate);
}
