/*
 * Spring service for SettlePickingEntity records that adds three queries to BaseServiceImpl, each
 * a direct call to SettlePickingMapper. The only transformation is turning a QueryParam into a
 * query wrapper for the list built for settlement.
 */
package com.lorlalio.business.settle.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.settle.bean.SettlePickingEntity;
import com.lorlalio.business.settle.mapper.SettlePickingMapper;
import com.lorlalio.business.settle.service.ISettlePickingService;
import com.lorlalio.business.settle.vo.SettlePickingVO;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("settlePickingService")
public class SettlePickingServiceImpl extends BaseServiceImpl<SettlePickingMapper, SettlePickingEntity> implements ISettlePickingService {
    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    SettlePickingMapper mapper;

    /**
     * The settle date is passed here as a Date, unlike the settlement query below, which takes it
     * as a String.
     */
    @Override
    public List<SettlePickingEntity> queryPickingList(Integer settleType, Long contractId, Date settleDate) {
        return mapper.queryPickingList(settleType, contractId, settleDate);
    }

    /**
     * Delegates to the mapper's selectPagePicking with the page, settle type and contract id, and
     * returns its page.
     */
    @Override
    public IPage<SettlePickingEntity> selectPageSalary(Page<SettlePickingEntity> page, Integer settleType, Long contractId) {
        return mapper.selectPagePicking(page, settleType, contractId);
    }

    /**
     * The inherited changeToQueryWrapper converts the filters in queryParam, which are passed
     * alongside the page and the other arguments. The result is a list of view objects, not the
     * page itself.
     */
    @Override
    public List<SettlePickingVO> queryPickingListForSettle(IPage<SettlePickingVO> page, Integer settleType, Long contractId, String settleDate, QueryParam queryParam) {
        return mapper.queryPickingListForSettle(page, settleType, contractId, settleDate, changeToQueryWrapper(queryParam));
    }
}
