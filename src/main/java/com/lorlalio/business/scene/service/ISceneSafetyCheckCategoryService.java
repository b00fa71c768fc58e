package com.lorlalio.business.scene.service;

import com.lorlalio.business.zyscene.bean.SceneSafetyCheckCategoryEntity;
import com.lorlalio.business.zyscene.vo.SceneSafetyCheckCategoryVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.ArrayList;
import java.util.List;

public interface ISceneSafetyCheckCategoryService extends IBaseService<SceneSafetyCheckCategoryEntity> {

    /**
     * The categories of the caller's tenant with these codes.
     */
    List<SceneSafetyCheckCategoryEntity> queryByCodes(ArrayList<String> codes);

    /**
     * The category and all categories below it.
     */
    List<SceneSafetyCheckCategoryVO> queryAllByPid(Long pid);
}
