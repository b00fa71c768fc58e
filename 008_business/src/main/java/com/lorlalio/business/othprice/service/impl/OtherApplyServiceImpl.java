/*
 * Spring service bean named otherApplyService that answers the apply list queries. Each method
 * turns the incoming QueryParam into a MyBatis-Plus QueryWrapper with the inherited
 * changeToQueryWrapper and passes that wrapper to the mapper. The mapper's list is returned
 * without further processing.
 */
package com.lorlalio.business.othprice.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.othprice.bean.OtherApplyEntity;
import com.lorlalio.business.othprice.mapper.OtherApplyMapper;
import com.lorlalio.business.othprice.service.IOtherApplyService;
import com.lorlalio.business.othprice.vo.OtherApplySubVO;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("otherApplyService")
public class OtherApplyServiceImpl extends BaseServiceImpl<OtherApplyMapper, OtherApplyEntity> implements IOtherApplyService {


    @Override
    public List<OtherApplySubVO> queryApplySubList(IPage<OtherApplySubVO> page, QueryParam queryParam) {
        // The wrapper built here reaches the mapper query under the parameter name ew.
        QueryWrapper queryWrapper = this.changeToQueryWrapper(queryParam);
        List<OtherApplySubVO> list = baseMapper.queryApplySubList(queryWrapper);
        return list;
    }

    @Override
    public List<OtherApplySubVO> queryAllApplyData(IPage<OtherApplySubVO> page, QueryParam queryParam,Long projectId) {
        QueryWrapper queryWrapper = this.changeToQueryWrapper(queryParam);
        // The page object is passed to the mapper together with the wrapper and the project id, so
        // this query can be paged.
        List<OtherApplySubVO> list = baseMapper.queryAllApplyData(page,queryWrapper,projectId);
        return list;
    }
}
