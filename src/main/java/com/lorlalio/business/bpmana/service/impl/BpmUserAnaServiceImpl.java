/*
 * A Spring service registered as bpmUserAnaService. BaseServiceImpl supplies baseMapper, typed as
 * BpmUserAnaMapper, and the single override forwards to it.
 */
package com.lorlalio.business.bpmana.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.bpmana.bean.BpmUserAnaEntity;
import com.lorlalio.business.bpmana.mapper.BpmUserAnaMapper;
import com.lorlalio.business.bpmana.service.IBpmUserAnaService;
import com.lorlalio.business.bpmana.vo.BpmUserAnaVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("bpmUserAnaService")
public class BpmUserAnaServiceImpl extends BaseServiceImpl<BpmUserAnaMapper, BpmUserAnaEntity> implements IBpmUserAnaService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Override
    public List<BpmUserAnaVO> queryUserAnaList(Page<BpmUserAnaVO> page, QueryWrapper queryWrapper) {
        // Passes the page and wrapper through unchanged, and the mapper's paged query fills the
        // list. MyBatis-Plus pagination records paging details such as the total on that same Page
        // object, so callers read totals from the page rather than from the list.
        return this.baseMapper.queryUserAnaList(page, queryWrapper);
    }
}
