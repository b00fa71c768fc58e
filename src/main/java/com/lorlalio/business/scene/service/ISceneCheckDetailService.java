package com.lorlalio.business.scene.service;

import com.lorlalio.business.zyscene.bean.SceneCheckDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISceneCheckDetailService extends IBaseService<SceneCheckDetailEntity> {

    /**
     * After a problem's rectification is approved: the problem is rectified, and a record tells by whom and how.
     */
    void checkDetailSubmitHandler(Long id);
}
