/*
 * Implements the review service on top of BaseServiceImpl and adds one guard. The guard counts a
 * project's review bills that are in neither the committed nor the passed state, and fails the
 * call when any exist.
 */
package com.lorlalio.business.review.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.review.bean.ReviewEntity;
import com.lorlalio.business.review.mapper.ReviewMapper;
import com.lorlalio.business.review.service.IReviewService;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.Arrays;

import org.springframework.stereotype.Service;

@Service("reviewService")
public class ReviewServiceImpl extends BaseServiceImpl<ReviewMapper, ReviewEntity> implements IReviewService {

    @Override
    public void checkOnlyOne(Long projectId) {
        QueryWrapper<ReviewEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("project_id", projectId);
        // Only bills outside COMMITED_STATE and PASSED_STATE are counted; under SQL NOT IN, rows
        // whose bill_state is null are not counted either.
        queryWrapper.notIn("bill_state", Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode()));
        // A single matching bill is enough to throw. For example, one uncommitted bill gives a
        // count of 1, so callers must run this before inserting a new bill.
        if (super.count(queryWrapper) > 0) {
            throw new BusinessException("当前项目已存在未生效的单据！");
        }
    }
}
