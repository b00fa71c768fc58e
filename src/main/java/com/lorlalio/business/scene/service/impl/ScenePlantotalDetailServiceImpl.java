/*
 * Serves scenePlantotalDetail records through BaseServiceImpl and adds three queries that pass
 * their arguments unchanged to ScenePlantotalDetailMapper through the inherited baseMapper field.
 * getFinshTime lists the records for one plan detail id. The two ScenePlantotalDetailPage
 * overloads page the records with department, sort and search filters.
 */
package com.lorlalio.business.scene.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.scene.bean.ScenePlantotalDetailEntity;
import com.lorlalio.business.scene.mapper.ScenePlantotalDetailMapper;
import com.lorlalio.business.scene.service.IScenePlantotalDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("scenePlantotalDetailService")
public class ScenePlantotalDetailServiceImpl extends BaseServiceImpl<ScenePlantotalDetailMapper, ScenePlantotalDetailEntity> implements IScenePlantotalDetailService {

    /**
     * The list comes straight from the mapper query; this method adds no filtering or null
     * handling.
     */
    @Override
    public List<ScenePlantotalDetailEntity> getFinshTime(Long planDetailId) {
        return this.baseMapper.getFinshTime(planDetailId);
    }

    @Override
    public IPage<ScenePlantotalDetailEntity> ScenePlantotalDetailPage(IPage<ScenePlantotalDetailEntity> page, List<Long> departmentIds, String orderName, String orderType, String searchStr, String searchText, String detailFlag) {
        return this.baseMapper.ScenePlantotalDetailPage(page,departmentIds,orderName,orderType,searchStr,searchText,detailFlag);
    }

    /**
     * Leaving out detailFlag switches to the separate mapper query ScenePlantotalDetailPageYCL, so
     * this is not the same query with a default flag.
     */
    @Override
    public IPage<ScenePlantotalDetailEntity> ScenePlantotalDetailPage(IPage<ScenePlantotalDetailEntity> page, List<Long> departmentIds, String orderName, String orderType, String searchStr, String searchText) {
        return this.baseMapper.ScenePlantotalDetailPageYCL(page,departmentIds,orderName,orderType,searchStr,searchText);
    }


}
