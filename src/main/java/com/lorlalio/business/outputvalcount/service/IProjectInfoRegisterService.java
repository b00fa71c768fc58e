package com.lorlalio.business.outputvalcount.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.outputvalcount.bean.ProjectInfoRegisterEntity;
import com.lorlalio.business.outputvalcount.vo.ProjectInfoRegisterVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 项目每日信息填报服务
 */
public interface IProjectInfoRegisterService extends IBaseService<ProjectInfoRegisterEntity> {

    /**
     * 门户的通知：项目在该核查状态下的填报单，type（审批管理、争议索赔、项目文书往来）为其一类事项时，
     * 取有该类事项的填报单
     */
    List<Long> getDesktopZhuIds(Long projectId, String type, String checkStatus);

    /** 这些填报单中符合条件的一页 */
    List<ProjectInfoRegisterVO> queryListPage(Page<ProjectInfoRegisterVO> page, QueryWrapper wrapper, List<Long> ids);
}
