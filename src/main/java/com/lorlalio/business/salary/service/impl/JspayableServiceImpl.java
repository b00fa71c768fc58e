/*
 * Implements the supplementary payable service on the framework's base service. It adds only
 * querySourceDetail, which delegates straight to JspayableMapper and returns the mapper's list as
 * is.
 */
package com.lorlalio.business.salary.service.impl;

import com.lorlalio.business.salary.bean.JspayableEntity;
import com.lorlalio.business.salary.mapper.JspayableMapper;
import com.lorlalio.business.salary.service.IJspayableService;
import com.lorlalio.business.salary.vo.SourceDetailVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @ClassName: JspayableServiceImpl
 * @Description: 应发补录
 **/
@Service("jspayableService")
public class JspayableServiceImpl extends BaseServiceImpl<JspayableMapper, JspayableEntity> implements IJspayableService {

    @Override
    public List<SourceDetailVO> querySourceDetail(String idCard, Date period, Long companyId) {
        // baseMapper is typed as JspayableMapper through BaseServiceImpl's generic parameter. The
        // SQL, and how it matches null arguments, live in that mapper.
        return baseMapper.querySourceDetail(idCard, period, companyId);
    }
}
