package com.lorlalio.foundation.share.service;

import com.lorlalio.foundation.share.api.IUnitApi;
import com.lorlalio.foundation.share.mapper.UnitMapper;
import com.lorlalio.foundation.share.vo.UnitShareVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the platform's share centre units of measure: answers from the table ejc_share_unit.
 */
@Service
public class UnitApiImpl implements IUnitApi {

    @Autowired
    private UnitMapper mapper;

    @Override
    public CommonResponse<List<UnitShareVO>> findAllEnabledList(List<String> unitNames) {
        return CommonResponse.success("查询成功", unitNames == null || unitNames.isEmpty() ? new ArrayList<>() : mapper.selectEnabledByNames(unitNames));
    }

    @Override
    public CommonResponse<List<UnitShareVO>> getAllByIds(List<Long> ids) {
        return CommonResponse.success("查询成功", ids == null || ids.isEmpty() ? new ArrayList<>() : mapper.selectByIds(ids));
    }
}
