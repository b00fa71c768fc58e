package com.lorlalio.business.scene.service;

import com.lorlalio.business.zyscene.bean.SceneQualityCheckCategoryEntity;
import com.lorlalio.business.zyscene.vo.SceneQualityCheckCategoryVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.ArrayList;
import java.util.List;

public interface ISceneQualityCheckCategoryService extends IBaseService<SceneQualityCheckCategoryEntity> {

    /**
     * The categories of the caller's tenant with these codes.
     */
    List<SceneQualityCheckCategoryEntity> queryByCodes(ArrayList<String> codes);

    /**
     * The category and all categories below it.
     */
    List<SceneQualityCheckCategoryVO> queryAllByPid(Long pid);
}
