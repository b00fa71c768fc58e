/*
 * Serves concrete order lines. It deletes all lines of one order through the mapper, and it pages
 * lines by building a QueryParam with fuzzy search, a tenant filter and optional org and supplier
 * filters. The entity page is then converted into a VO page. Its bean name,
 * concreteOrderDetailService, is the one ConcreteOrderEntity's @SubEntity refers to.
 */
package com.lorlalio.business.supbusiness.promaterial.concreteorder.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.supbusiness.promaterial.concreteorder.bean.ConcreteOrderDetailEntity;
import com.lorlalio.business.supbusiness.promaterial.concreteorder.mapper.ConcreteOrderDetailMapper;
import com.lorlalio.business.supbusiness.promaterial.concreteorder.service.IConcreteOrderDetailService;
import com.lorlalio.business.supbusiness.promaterial.concreteorder.vo.ConcreteOrderDetailVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 混凝土订单明细 服务实现类
 */
@Service("concreteOrderDetailService")
public class ConcreteOrderDetailServiceImpl extends BaseServiceImpl<ConcreteOrderDetailMapper, ConcreteOrderDetailEntity> implements IConcreteOrderDetailService {

    @Override
    public boolean deleteOrderDetailByOrderId(Long orderId) {
        // Boolean.TRUE.equals returns false for any mapper result other than TRUE, including null,
        // so no unboxing error can occur here.
        return Boolean.TRUE.equals(baseMapper.deleteOrderDetailByOrderId(orderId));
    }

    @Override
    public IPage<ConcreteOrderDetailVO> refConcreteOrderDetailData(Integer pageNo, Integer pageSize, String queryKey, String orgId, String supplierId) {
        QueryParam param = new QueryParam();
        param.setPageIndex(pageNo);
        param.setPageSize(pageSize);
        param.setSearchText(queryKey);
        // The search text is matched loosely against both the material name and the material code.
        param.getFuzzyFields().add("materialName");
        param.getFuzzyFields().add("materialCode");
        // The current tenant from the invocation context is always added, so results never cross
        // tenants.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // A null or blank orgId or supplierId adds no filter, so all orgs or suppliers within the
        // tenant match.
        if (StringUtils.isNotBlank(orgId)) {
            param.getParams().put("orgId", new Parameter("eq", orgId));
        }
        if (StringUtils.isNotBlank(supplierId)) {
            param.getParams().put("supplierId", new Parameter("eq", supplierId));
        }
        IPage<ConcreteOrderDetailEntity> page = super.queryPage(param, false);
        // Copies current, size and total from the entity page. For example, page 2 of size 10 with
        // 35 rows stays 2, 10 and 35, and then holds at most 10 mapped VOs.
        IPage<ConcreteOrderDetailVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), ConcreteOrderDetailVO.class));
        return pageData;
    }
}
