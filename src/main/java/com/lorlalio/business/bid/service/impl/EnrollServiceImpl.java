/*
 * Lists the bid enroll bills whose bidding date falls in the coming days as EnrollVO objects,
 * using the list query that BaseServiceImpl provides over EnrollMapper.
 */
package com.lorlalio.business.bid.service.impl;

import cn.hutool.core.date.DateUtil;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.bid.bean.EnrollEntity;
import com.lorlalio.business.bid.mapper.EnrollMapper;
import com.lorlalio.business.bid.service.IEnrollService;
import com.lorlalio.business.bid.vo.EnrollVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 投标报名单服务
 */
@Service("enrollService")
public class EnrollServiceImpl extends BaseServiceImpl<EnrollMapper, EnrollEntity> implements IEnrollService {

    @Override
    public List<EnrollVO> queryBidOpeningSoon() {
        // Truncating to midnight keeps bills dated earlier today inside the range.
        Date today = DateUtil.beginOfDay(new Date());
        LambdaQueryWrapper<EnrollEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.ge(EnrollEntity::getBiddingDate, today);
        // The upper bound is exclusive. Starting from today at 00:00, the window ends just before
        // 00:00 eight days later, so it covers today plus the next seven days.
        wrapper.lt(EnrollEntity::getBiddingDate, DateUtil.offsetDay(today, 8));
        return BeanMapper.mapList(list(wrapper), EnrollVO.class);
    }
}
