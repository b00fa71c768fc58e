/*
 * Serves the rent order lines. It deletes all lines of one order through the mapper, which the
 * order service calls right after it deletes the order itself. It also pages through the current
 * tenant's lines for a reference list, copying each page of entities into VOs.
 */
package com.lorlalio.business.supbusiness.proequipmentcorp.order.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.supbusiness.proequipmentcorp.order.bean.CorpRentOrderDetailEntity;
import com.lorlalio.business.supbusiness.proequipmentcorp.order.mapper.CorpRentOrderDetailMapper;
import com.lorlalio.business.supbusiness.proequipmentcorp.order.service.ICorpRentOrderDetailService;
import com.lorlalio.business.supbusiness.proequipmentcorp.order.vo.CorpRentOrderDetailVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * The lines of the rent orders, registered as corpRentOrderDetailService (the name the order's
 * line list gives).
 */
@Service("corpRentOrderDetailService")
public class CorpRentOrderDetailServiceImpl extends BaseServiceImpl<CorpRentOrderDetailMapper, CorpRentOrderDetailEntity> implements ICorpRentOrderDetailService {

    /**
     * Returns the mapper's result as is; the order service combines it with the order delete by
     * logical and.
     */
    @Override
    public boolean deleteOrderDetailByOrderId(Long orderId) {
        return baseMapper.deleteOrderDetailByOrderId(orderId);
    }

    @Override
    public IPage<CorpRentOrderDetailVO> refEquipmentOrderDetailData(Integer pageNumber, Integer pageSize, String condition, String searchObject, String searchText) {
        // pageNumber becomes the page index, and searchText and searchObject pass through
        // unchanged. The tenant filter is always added, so the query is limited to the current
        // tenant.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition);
        }
        IPage<CorpRentOrderDetailEntity> page = super.queryPage(param, false);
        // The page number, size and total are copied over and only the records are converted, so
        // the paging stays the same: page 2 of size 10 with a total of 35 stays 2, 10 and 35.
        IPage<CorpRentOrderDetailVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), CorpRentOrderDetailVO.class));
        return pageData;
    }
}
