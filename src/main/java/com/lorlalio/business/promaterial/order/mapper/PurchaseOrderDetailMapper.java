/*
 * MyBatis mapper for purchase order detail rows; it declares no methods, so it offers only what
 * the generic CRUD mapper provides.
 */
package com.lorlalio.business.promaterial.order.mapper;

import com.lorlalio.business.promaterial.order.bean.PurchaseOrderDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PurchaseOrderDetailMapper extends BaseCrudMapper<PurchaseOrderDetailEntity> {

}
