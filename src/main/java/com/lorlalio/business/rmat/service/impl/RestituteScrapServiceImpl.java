/*
 * Service for scrap restitution entities. On top of what BaseServiceImpl provides, it adds two
 * report queries that return ReportCorpPcVO lists, and both delegate to RestituteScrapMapper
 * through baseMapper.
 */
package com.lorlalio.business.rmat.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.rmat.bean.RestituteScrapEntity;
import com.lorlalio.business.rmat.mapper.RestituteScrapMapper;
import com.lorlalio.business.rmat.service.IRestituteScrapService;
import com.lorlalio.business.rmat.vo.ReportCorpPcVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("restituteScrapService")
public class RestituteScrapServiceImpl extends BaseServiceImpl<RestituteScrapMapper, RestituteScrapEntity> implements IRestituteScrapService {

    /**
     * Passes the page, wrapper, organisation and project id lists and the date strings straight to
     * the mapper, and returns its list unchanged.
     */
    @Override
    public List<ReportCorpPcVO> queryPcList(IPage<ReportCorpPcVO> page, QueryWrapper queryWrapper, List<Long> orgIds, List<Long> projectIds, String beginDate, String endDate) {
        return baseMapper.queryPcList(page, queryWrapper, orgIds, projectIds, beginDate, endDate);
    }

    @Override
    public List<ReportCorpPcVO> linkPcList(IPage<ReportCorpPcVO> page, QueryWrapper queryWrapper, List<Long> orgIds, boolean secondFlag, String beginDate, String endDate) {
        // secondFlag chooses between two mapper queries with the same parameters: true runs
        // linkPcListSecond and false runs linkPcList. Unlike queryPcList, neither takes project
        // ids.
        if(secondFlag){
            return baseMapper.linkPcListSecond(page, queryWrapper, orgIds, beginDate, endDate);
        }else{
            return baseMapper.linkPcList(page, queryWrapper, orgIds, beginDate, endDate);
        }
    }
}
