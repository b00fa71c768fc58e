/*
 * Finds the material categories an employee is assigned to examine: it selects the employee's
 * examiner rows that are not flagged deleted and returns their category ids with duplicates
 * removed, in first-seen order.
 */
package com.lorlalio.business.zdsmaterial.material.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdsmaterial.material.bean.InvalidMatExaminerEntity;
import com.lorlalio.business.zdsmaterial.material.mapper.InvalidMatExaminerMapper;
import com.lorlalio.business.zdsmaterial.material.service.IInvalidMatExaminerService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

/**
 * 无效物资的审核人：人员负责的末级分类
 */
@Service("invalidMatExaminerService")
public class InvalidMatExaminerServiceImpl extends BaseServiceImpl<InvalidMatExaminerMapper, InvalidMatExaminerEntity> implements IInvalidMatExaminerService {

    @Override
    public List<Long> getLastCategoryIdsByEmpId(Long empId) {
        QueryWrapper<InvalidMatExaminerEntity> query = new QueryWrapper<>();
        query.eq("employee_id", empId);
        query.eq("dr", BaseVO.DR_UNDELETE);
        // distinct drops repeated category ids when one employee has several rows for the same
        // category; an employee with no rows gets an empty list.
        return super.list(query).stream().map(InvalidMatExaminerEntity::getCategoryId).distinct().collect(Collectors.toList());
    }
}
