/*
 * MyBatis mapper for PurchasedetilEntity that adds one ShippingVO query to the inherited
 * BaseCrudMapper operations.
 */
package com.lorlalio.business.purchasingmanagement.mapper;

import com.lorlalio.business.purchasingmanagement.bean.PurchasedetilEntity;
import com.lorlalio.business.purchasingmanagement.vo.ShippingVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PurchasedetilMapper extends BaseCrudMapper<PurchasedetilEntity> {

    List<ShippingVO> selectPurchasedetilList(String billNum, String month,String org_id,String cols,String table);

}
