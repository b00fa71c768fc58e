/*
 * Implements the paged filing query service by passing the caller's page and filter to the mapper
 * and wrapping the filled page in a success response.
 */
package com.lorlalio.business.pub.commonquery.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.lorlalio.business.pub.commonquery.mapper.ComQueryFilingMapper;
import com.lorlalio.business.pub.commonquery.param.ComQueryFilingParam;
import com.lorlalio.business.pub.commonquery.service.IComQueryFilingService;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CommonQueryFilingServiceImpl extends ServiceImpl<ComQueryFilingMapper, ComQueryFilingParam> implements IComQueryFilingService {

    /**
     * Injected as a separate field, it has the same mapper type that ServiceImpl already manages.
     */
    @Autowired
    private ComQueryFilingMapper mapper;

    @Override
    public CommonResponse<IPage<ComQueryFilingParam>> queryPageData(IPage<ComQueryFilingParam> page, ComQueryFilingParam param) {
        // The mapper returns the page that holds this query's records.
        IPage<ComQueryFilingParam> commonQueryParamIPage = mapper.queryPageData(page, param);
        // No check on the result, so an empty page is still reported as success.
        return CommonResponse.success("查询成功" , commonQueryParamIPage);
    }
}
