/*
 * Stores expert applications through the base service and adds a guard to saveOrUpdate. A bill
 * whose trimmed id number is already used by another row with dr = 0 is rejected with
 * BusinessException before anything is written.
 */
package com.lorlalio.business.proexpert.expertApply.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.proexpert.expertApply.bean.ExpertApplyEntity;
import com.lorlalio.business.proexpert.expertApply.mapper.ExpertApplyMapper;
import com.lorlalio.business.proexpert.expertApply.service.IExpertApplyService;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @Description 专家申请
 *
 */
@Service("expertApplyService")
public class ExpertApplyServiceImpl extends BaseServiceImpl<ExpertApplyMapper, ExpertApplyEntity> implements IExpertApplyService {
    @Override
    public boolean saveOrUpdate(ExpertApplyEntity entity, boolean useBatch) {
        // A null or blank id number skips the check.
        if (entity.getIdNum() != null && !entity.getIdNum().trim().isEmpty()) {
            QueryWrapper<ExpertApplyEntity> queryWrapper = new QueryWrapper<>();
            // The trimmed value is compared, so " 123 " clashes with a stored "123"; the entity
            // itself is saved untrimmed.
            queryWrapper.eq("id_num", entity.getIdNum().trim());
            queryWrapper.eq("dr", 0);
            // An edit excludes the bill's own row. A null or zero id counts as new, so every
            // matching row is counted.
            if (entity.getId() != null && entity.getId() != 0) {
                queryWrapper.ne("id", entity.getId());
            }
            Integer count = (int) this.count(queryWrapper);
            if (count > 0) {
                throw new BusinessException("身份证号码已存在，请检查！");
            }
        }
        return super.saveOrUpdate(entity, useBatch);
    }

}
