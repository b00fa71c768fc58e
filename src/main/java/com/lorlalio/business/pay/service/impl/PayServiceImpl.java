/*
 * Deposit-payment service built on the base CRUD implementation. It adds a lookup that returns the
 * first payment bill of a project as a view object and fails when the project has none.
 */
package com.lorlalio.business.pay.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.pay.bean.PayEntity;
import com.lorlalio.business.pay.mapper.PayMapper;
import com.lorlalio.business.pay.service.IPayService;
import com.lorlalio.business.pay.vo.PayVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

/**
 * 缴纳保证金 服务实现类
 *
 */
@Service("payService")
public class PayServiceImpl extends BaseServiceImpl<PayMapper, PayEntity> implements IPayService {

    @Override
    public PayVO queryDetailByProjectId(Long projectId) {
        QueryWrapper<PayEntity> wrapper = new QueryWrapper<>();
        // Matches on the raw column name project_id, so this string must change if the column is
        // renamed.
        wrapper.eq("project_id",projectId);
        List<PayEntity> list = super.list(wrapper);
        // An empty result throws a business error instead of returning null, so callers always get
        // a view or an exception.
        if (CollectionUtils.isEmpty(list)){
            throw new BusinessException("查不到对应缴纳单据信息！");
        }
        // No ordering is set, so with several bills per project the row returned is whichever the
        // query yields first.
        return BeanMapper.map(list.get(0), PayVO.class);
    }
}
