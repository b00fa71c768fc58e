/*
 * Serves material order rows: removing all rows of one order through the mapper, and a paged query
 * of the current tenant's rows with optional fuzzy filters on material code, name and
 * specification, returned as VOs.
 */
package com.lorlalio.business.supbusiness.promaterial.order.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.supbusiness.promaterial.order.bean.MaterialOrderDetailEntity;
import com.lorlalio.business.supbusiness.promaterial.order.mapper.MaterialOrderDetailMapper;
import com.lorlalio.business.supbusiness.promaterial.order.service.IMaterialOrderDetailService;
import com.lorlalio.business.supbusiness.promaterial.order.vo.MaterialOrderDetailVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 材料订单明细 服务实现类
 */
@Service("materialOrderDetailService")
public class MaterialOrderDetailServiceImpl extends BaseServiceImpl<MaterialOrderDetailMapper, MaterialOrderDetailEntity> implements IMaterialOrderDetailService {

    @Override
    public boolean deleteOrderDetailByOrderId(Long orderId) {
        // True only when the mapper returns Boolean.TRUE; false or null both give false.
        return Boolean.TRUE.equals(baseMapper.deleteOrderDetailByOrderId(orderId));
    }

    @Override
    public IPage<MaterialOrderDetailVO> refMaterialOrderDetailData(Integer pageNo, Integer pageSize, String materialCode, String materialName, String specification) {
        QueryParam param = new QueryParam();
        param.setPageIndex(pageNo);
        param.setPageSize(pageSize);
        // The tenant filter is always set, so no page reaches beyond the caller's tenant.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Blank or null values add no filter, so three blanks page through all of the tenant's
        // rows.
        if (StringUtils.isNotBlank(materialCode)) {
            param.getParams().put("materialCode", new Parameter("like", materialCode));
        }
        if (StringUtils.isNotBlank(materialName)) {
            param.getParams().put("materialName", new Parameter("like", materialName));
        }
        if (StringUtils.isNotBlank(specification)) {
            param.getParams().put("specification", new Parameter("like", specification));
        }
        IPage<MaterialOrderDetailEntity> page = super.queryPage(param, false);
        // Copies current, size and total into a new Page so the VO page keeps the paging figures;
        // the records are mapped on the next line.
        IPage<MaterialOrderDetailVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), MaterialOrderDetailVO.class));
        return pageData;
    }
}
