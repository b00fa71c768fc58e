/*
 * Writes one integer flag column on a project-set row. Each public method passes its column getter
 * and the caller's value to updateFlag, which issues a single update matched on id. No row is read
 * first, and nothing reports how many rows changed.
 */
package com.lorlalio.business.steelstructure.income.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.lorlalio.business.steelstructure.income.bean.ProjectSetEntity;
import com.lorlalio.business.steelstructure.income.mapper.ProjectSetMapper;
import com.lorlalio.business.steelstructure.income.service.IProjectSetService;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Sets one flag on the project's row; a project not in the set is left alone.
 */
@Service("projectSetService")
public class ProjectSetServiceImpl extends BaseServiceImpl<ProjectSetMapper, ProjectSetEntity> implements IProjectSetService {

    @Override
    public void updateIncomeContract(Long projectId, Integer flag) {
        updateFlag(ProjectSetEntity::getIncomeContractFlag, projectId, flag);
    }

    @Override
    public void updateIncomeContractReview(Long projectId, Integer flag) {
        updateFlag(ProjectSetEntity::getIncomeContractReviewFlag, projectId, flag);
    }

    @Override
    public void updateConfess(Long projectId, Integer flag) {
        updateFlag(ProjectSetEntity::getConfessFlag, projectId, flag);
    }

    /**
     * column is a MyBatis-Plus lambda getter that names the column to write, so adding another
     * flag method needs only a new getter.
     */
    private void updateFlag(SFunction<ProjectSetEntity, Integer> column, Long projectId, Integer flag) {
        LambdaUpdateWrapper<ProjectSetEntity> wrapper = new LambdaUpdateWrapper<>();
        // The value is written as given, so a null flag sets the column to NULL.
        wrapper.set(column, flag);
        // projectId is matched against the row's own id.
        wrapper.eq(BaseEntity::getId, projectId);
        update(wrapper);
    }
}
