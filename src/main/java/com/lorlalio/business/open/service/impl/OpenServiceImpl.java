/*
 * Service for bid-opening record bills on the generic CRUD base. It adds the check that a project
 * holds at most one bill not yet in the committed or passed state.
 */
package com.lorlalio.business.open.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.open.bean.OpenEntity;
import com.lorlalio.business.open.mapper.OpenMapper;
import com.lorlalio.business.open.service.IOpenService;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

/**
 *  开标记录服务实现类
 */
@Service("openService")
public class OpenServiceImpl extends BaseServiceImpl<OpenMapper, OpenEntity> implements IOpenService {

    /**
     * Lists the project's bills whose bill_state is neither committed nor passed, and throws if
     * there is any. For example, a pending bill on project 3 blocks another, while zero pending
     * bills lets the caller proceed.
     */
    @Override
    public void checkOnlyOne(Long projectId) {
        QueryWrapper<OpenEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("project_id",projectId);
        queryWrapper.notIn("bill_state", Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode()));
        List<OpenEntity> entities = super.list(queryWrapper);
        if(CollectionUtils.isNotEmpty(entities)){
            throw new BusinessException("当前项目已存在未生效的单据！");
        }
    }
}
