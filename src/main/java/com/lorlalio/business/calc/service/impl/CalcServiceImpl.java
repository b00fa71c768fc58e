/*
 * Adds two project-scoped queries to the generic calc bill service. One stops a project from
 * having a second unfinished bill, and the other loads the project's newest bill as a view object.
 */
package com.lorlalio.business.calc.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.calc.bean.CalcEntity;
import com.lorlalio.business.calc.mapper.CalcMapper;
import com.lorlalio.business.calc.service.ICalcService;
import com.lorlalio.business.calc.vo.CalcVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

/**
 *  标前接口
 */
@Service("calcService")
public class CalcServiceImpl extends BaseServiceImpl<CalcMapper, CalcEntity> implements ICalcService {

    /**
     * Throws if the project already has any bill whose state is neither committed nor passed, so a
     * new bill can start only after the earlier ones reach one of those two states. Example: one
     * passed bill lets the call return, while one bill in any other state makes it throw.
     */
    @Override
    public void checkOnlyOne(Long projectId) {
        QueryWrapper<CalcEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("project_id", projectId);
        queryWrapper.notIn("bill_state", Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode()));
        List<CalcEntity> entities = super.list(queryWrapper);
        if (CollectionUtils.isNotEmpty(entities)) {
            throw new BusinessException("当前项目已存在未生效的单据！");
        }
    }

    /**
     * Returns null when the project has no bills. Otherwise the bill with the highest id counts as
     * the latest; for bills with ids 5 and 9, bill 9 is mapped to a CalcVO.
     */
    @Override
    public CalcVO queryDetailByProjectId(Long projectId) {
        QueryWrapper<CalcEntity> wrapper = new QueryWrapper<>();
        wrapper.eq("project_id", projectId);
        wrapper.orderByDesc("id");
        // The project may have several calc bills or none; the latest one is used. The bill is
        // read again by the id of that row.
        List<CalcEntity> entities = super.list(wrapper);
        if (CollectionUtils.isEmpty(entities)) {
            return null;
        }
        return BeanMapper.map(super.selectById(entities.get(0).getId()), CalcVO.class);
    }
}
