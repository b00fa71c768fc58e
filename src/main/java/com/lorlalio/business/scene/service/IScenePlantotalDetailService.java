/*
 * Service contract for plan-total detail rows. It mirrors the mapper's finish-time lookup and its
 * paged searches. The two ScenePlantotalDetailPage overloads take the same arguments except
 * detailFlag, and each returns the page it was given, filled.
 */
package com.lorlalio.business.scene.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.scene.bean.ScenePlantotalDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IScenePlantotalDetailService extends IBaseService<ScenePlantotalDetailEntity> {

    List<ScenePlantotalDetailEntity> getFinshTime(Long planDetailId);

    /**
     * The page argument is filled and returned. The department ids, sort and search arguments
     * narrow and order the rows, as in the mapper.
     */
    IPage<ScenePlantotalDetailEntity> ScenePlantotalDetailPage(IPage<ScenePlantotalDetailEntity> page, List<Long> departmentIds, String orderName,
            String orderType, String searchStr, String searchText, String detailFlag);

    IPage<ScenePlantotalDetailEntity> ScenePlantotalDetailPage(IPage<ScenePlantotalDetailEntity> page, List<Long> departmentIds, String orderName,
            String orderType, String searchStr, String searchText);
}
