/*
 * Serves rows of the rental order detail table through the base service and the detail mapper.
 * Deleting an order's lines is a single mapper call keyed by orderId. The reference lookup builds
 * a paged, tenant-scoped query from the request arguments and runs it through the inherited
 * queryPage. It then converts the entities to EquipmentOrderDetailVO and keeps the paging numbers.
 */
package com.lorlalio.business.supbusiness.proequipment.order.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.supbusiness.proequipment.order.bean.EquipmentOrderDetailEntity;
import com.lorlalio.business.supbusiness.proequipment.order.mapper.EquipmentOrderDetailMapper;
import com.lorlalio.business.supbusiness.proequipment.order.service.IEquipmentOrderDetailService;
import com.lorlalio.business.supbusiness.proequipment.order.vo.EquipmentOrderDetailVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * @ClassName: EquipmentOrderDetailServiceImpl
 * @Description: 设备租赁订单明细服务实现类
 */
@Service("equipmentOrderDetailService")
public class EquipmentOrderDetailServiceImpl extends BaseServiceImpl<EquipmentOrderDetailMapper, EquipmentOrderDetailEntity> implements IEquipmentOrderDetailService {

    @Override
    public boolean deleteOrderDetailByOrderId(Long orderId) {
        // Boolean.TRUE.equals returns true only when the mapper returns Boolean.TRUE. A null or
        // false result, or any other value, comes back as false.
        return Boolean.TRUE.equals(baseMapper.deleteOrderDetailByOrderId(orderId));
    }

    /**
     * 参照：本租户的订单明细，condition 中的各项为等值条件
     */
    @Override
    public IPage<EquipmentOrderDetailVO> refEquipmentOrderDetailData(Integer pageNumber, Integer pageSize, String condition, String searchObject, String searchText) {
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        // The current tenant id always becomes an equality filter, and it is added before the
        // condition entries.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // condition is a JSON object whose keys each become an equality filter. For example,
        // {"orderId":123} adds orderId eq 123. An empty or null string adds nothing, and malformed
        // JSON makes parseObject throw.
        if (StringUtils.isNotEmpty(condition)) {
            for (Map.Entry<String, Object> entry : JSONObject.parseObject(condition).entrySet()) {
                param.getParams().put(entry.getKey(), new Parameter("eq", entry.getValue()));
            }
        }
        IPage<EquipmentOrderDetailEntity> page = super.queryPage(param, false);
        // A new Page copies the current page, size and total from the entity page, and the mapped
        // VO list becomes its records.
        IPage<EquipmentOrderDetailVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), EquipmentOrderDetailVO.class));
        return pageData;
    }
}
