package com.lorlalio.business.bid.service;

import com.lorlalio.business.bid.bean.EnrollEntity;
import com.lorlalio.business.bid.vo.EnrollVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 投标报名单
 */
public interface IEnrollService extends IBaseService<EnrollEntity> {

    /**
     * 开标日期在今天到 7 天后之间的报名单
     */
    List<EnrollVO> queryBidOpeningSoon();
}
