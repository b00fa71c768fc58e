/*
 * Spring bean totalPlanService over TotalPlanMapper and TotalPlanEntity. Each override here throws
 * UnsupportedOperationException named after its own method, so only members inherited from
 * BaseServiceImpl do any work.
 */
package com.lorlalio.business.plan.service.impl;

import com.lorlalio.business.plan.bean.TotalPlanEntity;
import com.lorlalio.business.plan.mapper.TotalPlanMapper;
import com.lorlalio.business.plan.service.ITotalPlanService;
import com.lorlalio.business.plan.vo.TotalPlanVO;
import com.lorlalio.business.plan.vo.XmlVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Service;

/**
 * 总计划: the total plan hook and handler read and update plans through the base service. The
 * save, detail, export and check methods are called by no job of the build: they throw
 * UnsupportedOperationException.
 */
@Service("totalPlanService")
public class TotalPlanServiceImpl extends BaseServiceImpl<TotalPlanMapper, TotalPlanEntity> implements ITotalPlanService {

    @Override
    public CommonResponse<TotalPlanVO> saveOrUpdate(TotalPlanVO totalPlanvo) {
        // Unchecked, so the exception escapes to the caller rather than returning a failed
        // CommonResponse.
        throw new UnsupportedOperationException("saveOrUpdate");
    }

    @Override
    public TotalPlanVO queryDetail(Long id) {
        throw new UnsupportedOperationException("queryDetail");
    }

    @Override
    public Map getDetail(Long id) {
        // No map is returned for any id, not even an empty one.
        throw new UnsupportedOperationException("getDetail");
    }

    @Override
    public void exportxml(HttpServletResponse response, XmlVO xmlVO) {
        // Throws before the response is touched, so no bytes are written.
        throw new UnsupportedOperationException("exportxml");
    }

    @Override
    public CommonResponse<HashMap> getxml(HttpServletRequest request) {
        // The request is never read.
        throw new UnsupportedOperationException("getxml");
    }

    @Override
    public TotalPlanVO getTotalPlanByProjectId(Long projectId) {
        // Throws for every projectId, so a caller never gets null back to signal a project without
        // a plan.
        throw new UnsupportedOperationException("getTotalPlanByProjectId");
    }
}
