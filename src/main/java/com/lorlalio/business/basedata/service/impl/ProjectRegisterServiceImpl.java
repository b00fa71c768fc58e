/*
 * Saves, imports, deletes and switches the status of registered projects, and keeps project codes
 * unique. saveProject asks codeUsedCheck first, and saveImportProject runs saveProject for each
 * row inside one transaction.
 */
package com.lorlalio.business.basedata.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.basedata.bean.ProjectRegisterEntity;
import com.lorlalio.business.basedata.mapper.ProjectRegisterMapper;
import com.lorlalio.business.basedata.service.IProjectRegisterService;
import com.lorlalio.business.basedata.vo.ProjectRegisterVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("projectRegisterService")
public class ProjectRegisterServiceImpl extends BaseServiceImpl<ProjectRegisterMapper, ProjectRegisterEntity> implements IProjectRegisterService {

    @Override
    public CommonResponse<ProjectRegisterVO> saveProject(ProjectRegisterVO projectRegisterVO) {
        if (codeUsedCheck(projectRegisterVO)) {
            throw new BusinessException("项目编码【" + projectRegisterVO.getCode() + "】已被使用");
        }
        ProjectRegisterEntity entity = BeanMapper.map(projectRegisterVO, ProjectRegisterEntity.class);
        saveOrUpdate(entity, false);
        // The response maps the entity back after the save, so it carries whatever the save filled
        // in.
        return CommonResponse.success("保存成功！", BeanMapper.map(entity, ProjectRegisterVO.class));
    }

    @Override
    public boolean codeUsedCheck(ProjectRegisterVO projectRegisterVO) {
        LambdaQueryWrapper<ProjectRegisterEntity> qw = Wrappers.lambdaQuery();
        qw.eq(ProjectRegisterEntity::getCode, projectRegisterVO.getCode())
                .ne(projectRegisterVO.getId() != null, ProjectRegisterEntity::getId, projectRegisterVO.getId());
        return count(qw) > 0;
    }

    @Override
    public void changeValidStatus(ProjectRegisterVO projectRegisterVO) {
        // Builds a bare entity that holds only the id and the new status, instead of loading the
        // stored row.
        ProjectRegisterEntity entity = new ProjectRegisterEntity();
        entity.setId(projectRegisterVO.getId());
        entity.setValidStatus(projectRegisterVO.getValidStatus());
        updateById(entity);
    }

    @Override
    public String delProject(Long id) {
        // removeById reports false when no row was removed, and that becomes the not-found
        // message.
        return removeById(id) ? "删除成功！" : "项目不存在";
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveImportProject(List<ProjectRegisterVO> projectRegisterVOList) {
        // Rows are saved one by one in the same transaction, so a code repeated within the import
        // fails at its second row and the first row's save is rolled back too.
        for (ProjectRegisterVO vo : projectRegisterVOList) {
            saveProject(vo);
        }
    }
}
