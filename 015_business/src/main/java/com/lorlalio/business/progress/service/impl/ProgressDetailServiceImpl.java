/*
 * Service for progress detail rows whose two methods hand their arguments straight to
 * ProgressDetailMapper: one deletes the details belonging to a progress id, the other returns
 * project progress as JSON objects chosen by the filter VO. Other persistence helpers come from
 * BaseServiceImpl.
 */
package com.lorlalio.business.progress.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.progress.bean.ProgressDetailEntity;
import com.lorlalio.business.progress.mapper.ProgressDetailMapper;
import com.lorlalio.business.progress.service.IProgressDetailService;
import com.lorlalio.business.progress.vo.ProgressFilterVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("progressDetailService")
public class ProgressDetailServiceImpl extends BaseServiceImpl<ProgressDetailMapper, ProgressDetailEntity> implements IProgressDetailService {

    @Autowired
    private ProgressDetailMapper progressDetailMapper;

    @Override
    public void deleteDetailByProgressId(Long progressId) {
        progressDetailMapper.deleteDetailByProgressId(progressId);
    }

    @Override
    public List<JSONObject> getProjectProgress(ProgressFilterVO progressFilterVO){
        return progressDetailMapper.getProjectProgress(progressFilterVO);
    }
}
