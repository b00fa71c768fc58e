package com.lorlalio.business.steelstructure.income.service;

import com.lorlalio.business.steelstructure.income.bean.ProjectSetEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The project set's margin warning flags, written by the income contract, review and confession
 * hooks (1 yes, 0 no).
 */
public interface IProjectSetService extends IBaseService<ProjectSetEntity> {

    void updateIncomeContract(Long projectId, Integer flag);

    void updateIncomeContractReview(Long projectId, Integer flag);

    void updateConfess(Long projectId, Integer flag);
}
