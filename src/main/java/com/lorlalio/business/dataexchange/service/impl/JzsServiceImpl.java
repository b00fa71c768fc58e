/*
 * Spring bean jzsService that turns a page number into a row offset and hands the paged query to
 * JzsMapper, returning the mapper's result unchanged.
 */
package com.lorlalio.business.dataexchange.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.dataexchange.bean.JzsEntity;
import com.lorlalio.business.dataexchange.mapper.JzsMapper;
import com.lorlalio.business.dataexchange.service.IJzsService;
import com.lorlalio.business.dataexchange.vo.JzsVo;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("jzsService")
public class JzsServiceImpl extends BaseServiceImpl<JzsMapper, JzsEntity> implements IJzsService {

    @Autowired
    private JzsMapper jzsMapper;

    @Override
    public IPage<List<JzsVo>> queryConstructorInfo(Integer pageNumber, Integer pageSize) {
        // Pages start at 1, so page 3 with size 20 gives begin 40. Page 0 gives a negative begin,
        // and a null argument throws NullPointerException on unboxing.
        int begin = (pageNumber-1)*pageSize;
        return jzsMapper.queryConstructorInfo(begin,pageSize);
    }
}
