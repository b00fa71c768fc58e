package com.lorlalio.business.honesty.service;

import com.lorlalio.business.honesty.bean.EnterpriseInfoEntity;
import com.lorlalio.business.honesty.vo.EnterprisePerformanceVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;

import java.util.List;

public interface IEnterpriseInfoService extends IBaseService<EnterpriseInfoEntity> {

    /**
     * The enterprise performances that the wrapper selects, a page of them; page gets the total.
     */
    List<EnterprisePerformanceVO> queryPerformanceList(Page<EnterprisePerformanceVO> page, QueryWrapper wrapper);
}
