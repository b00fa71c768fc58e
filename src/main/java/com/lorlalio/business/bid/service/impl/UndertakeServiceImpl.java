/*
 * Undertaking registration service over UndertakeMapper. Besides the inherited BaseServiceImpl
 * operations, each query method hands its arguments straight to a custom mapper query and returns
 * that result unchanged. The QueryWrapper methods take whatever conditions the caller built, and
 * the year methods pass the year to the mapper as text.
 */
package com.lorlalio.business.bid.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.bid.bean.UndertakeEntity;
import com.lorlalio.business.bid.mapper.UndertakeMapper;
import com.lorlalio.business.bid.service.IUndertakeService;
import com.lorlalio.business.bid.vo.DeptOrderApiVO;
import com.lorlalio.business.bid.vo.UndertakeApiVO;
import com.lorlalio.business.bid.vo.UndertakeTargetVO;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 承接登记服务。queryUndertakeInfoList、queryDeptOrderList、queryOutputDeptOrderList、
 * queryUndertakeCostMonth 与 pageList 没有调用者（029 的 UndertakeApi 的接口在任何控制器里都没有）。
 */
@Service("undertakeService")
public class UndertakeServiceImpl extends BaseServiceImpl<UndertakeMapper, UndertakeEntity> implements IUndertakeService {

    @Override
    public List<UndertakeApiVO> queryUndertakeInfoList(QueryWrapper queryWrapper) {
        // The QueryWrapper is passed through untouched, so filtering and ordering are whatever the
        // caller set on it.
        return baseMapper.queryUndertakeInfoList(queryWrapper);
    }

    @Override
    public List<DeptOrderApiVO> queryDeptOrderList(QueryWrapper queryWrapper) {
        return baseMapper.queryDeptOrderList(queryWrapper);
    }

    @Override
    public List<DeptOrderApiVO> queryOutputDeptOrderList(QueryWrapper wrapper) {
        return baseMapper.queryOutputDeptOrderList(wrapper);
    }

    @Override
    public JSONObject pageList(QueryParam queryParam) {
        throw new UnsupportedOperationException("pageList: no caller");
    }

    @Override
    public List<String> queryUndertakeCostMonth(Integer year, List<Long> orgId) {
        // String.valueOf turns the year number into its decimal text, and turns a null year into
        // the four letters null rather than a SQL null.
        return baseMapper.queryUndertakeCostMonth(String.valueOf(year), orgId);
    }

    @Override
    public UndertakeTargetVO queryUndertakeYearTarget(Integer year) {
        // Uses the same year-to-text conversion as queryUndertakeCostMonth, and the mapper's
        // single row comes back as one UndertakeTargetVO.
        return baseMapper.queryUndertakeYearTarget(String.valueOf(year));
    }
}
