/*
 * Looks up the check detail rows that belong to one parent check by filtering the chek_id column,
 * and returns them through the list query inherited from the generic base service.
 */
package com.lorlalio.business.supbusiness.prormat.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.supbusiness.prormat.bean.CheckDetailEntity;
import com.lorlalio.business.supbusiness.prormat.mapper.CheckDetailMapper;
import com.lorlalio.business.supbusiness.prormat.service.ICheckDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("checkDetailService")
public class CheckDetailServiceImpl extends BaseServiceImpl<CheckDetailMapper, CheckDetailEntity> implements ICheckDetailService {

    @Override
    public List<CheckDetailEntity> queryListByMeasureId(Long checkId) {
        QueryWrapper<CheckDetailEntity> query = new QueryWrapper<>();
        // The parameter is matched against the raw column name chek_id, so every detail row stored
        // under that id is returned.
        query.eq("chek_id", checkId);
        return super.list(query);
    }

}
