/*
 * Service contract for project registration records, adding save, code-usage check, validity
 * change, delete by id and list import to IBaseService.
 */
package com.lorlalio.business.basedata.service;

import com.lorlalio.business.basedata.bean.ProjectRegisterEntity;
import com.lorlalio.business.basedata.vo.ProjectRegisterVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

import org.springframework.transaction.annotation.Transactional;

public interface IProjectRegisterService extends IBaseService<ProjectRegisterEntity> {
    /**
     * 项目立项保存信息
     *
     * @return CommonResponse<ProjectRegisterVO>
     */
    CommonResponse<ProjectRegisterVO> saveProject(ProjectRegisterVO projectRegisterVO);

    /**
     * 项目编码已被使用校验
     *
     * @return boolean true：已被使用；false：未被使用
     */
    boolean codeUsedCheck(ProjectRegisterVO projectRegisterVO);

    void changeValidStatus(ProjectRegisterVO projectRegisterVO);

    /**
     * rollbackFor = Exception.class makes Spring roll back on checked exceptions too, not only
     * unchecked ones.
     */
    @Transactional(rollbackFor = Exception.class)
    String delProject(Long id);

    /**
     * Takes a whole list of VOs, so one call saves several imported projects.
     */
    void saveImportProject(List<ProjectRegisterVO> projectRegisterVOList);
}
