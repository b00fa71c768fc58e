package com.lorlalio.business.scene.service;

import com.lorlalio.business.zyscene.bean.SceneCheckEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISceneCheckService extends IBaseService<SceneCheckEntity> {

    /**
     * After a check is approved: each of its problems is to be rectified, and a check record tells so.
     */
    void checkSubmitHandle(Long id);

    /**
     * Whether the check may be taken back: none of its problems has a rectification record yet.
     */
    boolean checkRevokeBeforeHandle(Long id);

    /**
     * After a check is taken back: its problems are no longer to be rectified, their check records go.
     */
    void checkRevokeAfterHandle(Long id);
}
