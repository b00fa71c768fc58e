/*
 * Service contract over BondDownEntity that adds to IBaseService a save call, an id lookup
 * returning BondDownVO and a paged query driven by a MyBatis-Plus QueryWrapper the caller builds.
 */
package com.lorlalio.business.finance.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.finance.bean.BondDownEntity;
import com.lorlalio.business.finance.vo.BondDownVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IBondDownService extends IBaseService<BondDownEntity> {
    /**
     * Unlike the down-deal and down-back saves, this result comes wrapped in a CommonResponse.
     */
    CommonResponse<BondDownVO> insertOrUpdate(BondDownVO vo);

    BondDownVO queryDetail(Long id);

    IPage<BondDownEntity> selectPage(Page objectPage, QueryWrapper wrapper);
}
