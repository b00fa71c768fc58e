/*
 * Extends the base service for OddEntity with a detail lookup by id and a notice step that takes
 * an entity plus a pass flag.
 */
package com.lorlalio.business.fbxt.odd.service;

import com.lorlalio.business.fbxt.odd.bean.OddEntity;
import com.lorlalio.business.fbxt.odd.vo.OddVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 零星用工服务类。
 */
public interface IOddService extends IBaseService<OddEntity> {

    /**
     * @Description 根据零星用工id查询详情
     */
    OddVO queryDetail(Long id);

    void sendMsg(OddEntity oddEntity, Integer passFlag);
}
