/*
 * Exposes a list query over the custom SjyzzQueryList mapper, returning its rows as SjyzzVO
 * objects.
 */
package com.lorlalio.business.constructor.service.impl;

import com.lorlalio.business.constructor.bean.SjyzzEntity;
import com.lorlalio.business.constructor.mapper.SjyzzQueryList;
import com.lorlalio.business.constructor.service.ISjyzzQueryListService;
import com.lorlalio.business.constructor.vo.SjyzzVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 支援单位自定义查询服务
 **/
@Service("zzQueryAll")
public class SjyzzQueryListServiceImpl extends BaseServiceImpl<SjyzzQueryList, SjyzzEntity> implements ISjyzzQueryListService {
    /**
     * The same mapper type as the generic parameter, injected here so queryAll can reach its
     * custom query.
     */
    @Autowired
    private SjyzzQueryList queryList;

    @Override
    public List<SjyzzVO> queryAll() {
        // The mapper's result is passed straight through, with no filtering or conversion here.
        return queryList.queryAll();
    }
}
