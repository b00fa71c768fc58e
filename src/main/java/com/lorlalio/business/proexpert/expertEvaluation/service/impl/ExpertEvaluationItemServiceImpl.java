/*
 * Builds one page of expert score statistics for the current tenant. The caller's page settings
 * and optional filters go into one parameter map, which the mapper uses twice: countData gives the
 * total, and queryData runs only when that total is positive. Each returned row is copied into a
 * view object with a newly generated id. The view objects then go into a page object that carries
 * the total.
 */
package com.lorlalio.business.proexpert.expertEvaluation.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.proexpert.expertEvaluation.bean.ExpertEvaluationItemEntity;
import com.lorlalio.business.proexpert.expertEvaluation.bean.ExpertStatisticsDataEntity;
import com.lorlalio.business.proexpert.expertEvaluation.mapper.ExpertEvaluationItemMapper;
import com.lorlalio.business.proexpert.expertEvaluation.service.IExpertEvaluationItemService;
import com.lorlalio.business.proexpert.expertEvaluation.vo.ExpertStatisticsDataVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("expertEvaluationItemService")
public class ExpertEvaluationItemServiceImpl extends BaseServiceImpl<ExpertEvaluationItemMapper, ExpertEvaluationItemEntity> implements IExpertEvaluationItemService {
    @Autowired
    private ExpertEvaluationItemMapper expertEvaluationItemMapper;
    @Override
    public IPage<ExpertStatisticsDataVO> queryExpertScoreInquiry(QueryParam param) {
        //获取条件
        Map<String, Object> params = new HashMap();
        long pageIndex = param.getPageIndex();
        long pageSize = param.getPageSize();
        if (pageIndex > 0) {
            // Page numbers start at 1, so pageIndex 3 with pageSize 10 gives startLine 20; when
            // pageIndex is 0 or less, no paging keys are put in the map.
            long startLine = (pageIndex - 1) * pageSize;
            params.put("startLine", startLine);
            params.put("pageIndex", param.getPageIndex());
            params.put("pageSize", param.getPageSize());
        }
        // The tenant id is always added, so the count and data queries both receive it.
        params.put("tenantId", InvocationInfoProxy.getTenantid());
        // A filter that is missing from the request adds no key to the map.
        if (param.getParams().get("expertId") != null) {
            params.put("expertId", param.getParams().get("expertId").getValue());
        }
        if (param.getParams().get("projectId") != null) {
            params.put("projectId", param.getParams().get("projectId").getValue());
        }
        if (param.getParams().get("reviewDate") != null) {
            // reviewDate is "start,end". When no end date is given, only reviewDateStart is set.
            String[] reviewDate=param.getParams().get("reviewDate").getValue().toString().split(",");
            // String.split drops trailing empty parts, so "a,b" gives start a and end b, while
            // "a," gives one element and sets only the start.
            params.put("reviewDateStart", reviewDate[0]);
            if (reviewDate.length > 1) {
                params.put("reviewDateEnd", reviewDate[1]);
            }
        }

        //获取数量
        Integer count = expertEvaluationItemMapper.countData(params);
        List<ExpertStatisticsDataEntity> queryDataList = new ArrayList<>();
        //获取数据
        if (count != null && count > 0) {
            // When the count is null or zero, queryData is not called and the page is returned
            // with an empty record list.
            queryDataList = expertEvaluationItemMapper.queryData(params);
        }
        //组装page返回对象
        IPage<ExpertStatisticsDataVO> page = new Page<>(pageIndex, pageSize, count);
        if(queryDataList != null){
            List<ExpertStatisticsDataVO> voList=new ArrayList<>();
            for (ExpertStatisticsDataEntity expertStatisticsDataEntity : queryDataList) {
                ExpertStatisticsDataVO vo = BeanMapper.map(expertStatisticsDataEntity, ExpertStatisticsDataVO.class);
                // The id is generated during mapping, so the same row gets a different id on each
                // call.
                vo.setId(IdWorker.getId());
                voList.add(vo);
            }
            page.setRecords(voList);
        }
        return page;
    }
}
