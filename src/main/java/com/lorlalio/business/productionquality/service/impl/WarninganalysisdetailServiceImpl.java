/*
 * Spring service warninganalysisdetailService: the BaseServiceImpl operations plus listDetail,
 * which forwards a list of Long values to WarninganalysisdetailMapper and returns its result.
 */
package com.lorlalio.business.productionquality.service.impl;

import com.lorlalio.business.productionquality.bean.WarninganalysisdetailEntity;
import com.lorlalio.business.productionquality.mapper.WarninganalysisdetailMapper;
import com.lorlalio.business.productionquality.service.IWarninganalysisdetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("warninganalysisdetailService")
public class WarninganalysisdetailServiceImpl extends BaseServiceImpl<WarninganalysisdetailMapper, WarninganalysisdetailEntity> implements IWarninganalysisdetailService {

    @Resource
    WarninganalysisdetailMapper warninganalysisdetailMapper;

    /**
     * The list is passed on unchanged and bound as idlist, and the mapper's list is returned
     * directly with no filtering or copying.
     */
    @Override
    public List<WarninganalysisdetailEntity> listDetail(List<Long> ls) {
        return warninganalysisdetailMapper.listDetail(ls);
    }
}
