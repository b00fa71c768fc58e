/*
 * Declares the service contract for check-detail records: one save that inserts or updates from a
 * view object, and a handler run once a detail bill is approved.
 */
package com.lorlalio.business.zyscene.service;

import com.lorlalio.business.zyscene.bean.SceneCheckDetailEntity;
import com.lorlalio.business.zyscene.vo.SceneCheckDetailVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISceneCheckDetailService extends IBaseService<SceneCheckDetailEntity> {

    CommonResponse<SceneCheckDetailVO> insertOrUpdate(SceneCheckDetailVO vo);

    /**
     * Called by the check-detail approval bridge when approval completes, with the bill id.
     */
    void checkDetailSubmitHandler(Long id);
}
