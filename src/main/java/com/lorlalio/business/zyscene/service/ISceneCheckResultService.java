/*
 * Declares a standalone query service, not built on the base service, that returns scene check
 * bills one page at a time.
 */
package com.lorlalio.business.zyscene.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.zyscene.bean.SceneCheckEntity;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;

public interface ISceneCheckResultService {

    /**
     * Filters by proLineId, organisation ids, colType, check statuses and category ids, and
     * returns one page of check entities.
     */
    IPage<SceneCheckEntity> queryCheckResultList(Long proLineId,
                                                 List<Long> orgIds,
                                                 String colType,
                                                 List<String> checkStatus,
                                                 List<String> categoryIds,
                                                 QueryParam param);
}
