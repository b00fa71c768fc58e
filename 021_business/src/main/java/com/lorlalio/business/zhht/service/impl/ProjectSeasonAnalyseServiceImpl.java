/*
 * Adds two project-level season analysis reads to the generic BaseServiceImpl. One fetches a
 * single summary view by project id, and the other returns a page of summary views. Both delegate
 * to ProjectSeasonAnalyseMapper queries.
 */
package com.lorlalio.business.zhht.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.zhht.bean.ProjectSeasonAnalyseEntity;
import com.lorlalio.business.zhht.mapper.ProjectSeasonAnalyseMapper;
import com.lorlalio.business.zhht.service.IProjectSeasonAnalyseService;
import com.lorlalio.business.zhht.vo.ProjectSeasonAnalyseVO;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("projectSeasonAnalyseService")
public class ProjectSeasonAnalyseServiceImpl extends BaseServiceImpl<ProjectSeasonAnalyseMapper, ProjectSeasonAnalyseEntity> implements IProjectSeasonAnalyseService {

    @Override
    public ProjectSeasonAnalyseVO queryProjectSituation(Long projectId) {
        ProjectSeasonAnalyseVO vo = baseMapper.queryProjectSituation(projectId);
        return vo;
    }

    @Override
    public IPage<ProjectSeasonAnalyseVO> queryDatePage(IPage pages, QueryParam param) {
        // changeToQueryWrapper is inherited; the cast throws ClassCastException if it returns a
        // wrapper that is not a QueryWrapper.
        QueryWrapper<ProjectSeasonAnalyseEntity> qw = (QueryWrapper<ProjectSeasonAnalyseEntity>) this.changeToQueryWrapper(param);
        // When the mapper's query applies this wrapper, grouping by project_id yields one row per
        // project, so the page counts projects rather than detail rows.
        qw.groupBy( "project_id");
        return baseMapper.queryDatePage(pages, qw);
    }
}
