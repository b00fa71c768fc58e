/*
 * A MyBatis mapper for order detail entities, adding two queries to what BaseCrudMapper supplies.
 */
package com.lorlalio.business.zdsmaterial.erp.mapper;

import com.lorlalio.business.zdsmaterial.erp.bean.OrderDetailEntity;
import com.lorlalio.business.zdsmaterial.material.vo.OrderQueryVo;
import com.lorlalio.business.zdsmaterial.material.vo.PurchaseAnalysisVo;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OrderDetailMapper extends BaseCrudMapper<OrderDetailEntity> {
    /**
     * Both queries take a single unnamed map, so in MyBatis their statements refer to the map's
     * keys directly.
     */
    List<PurchaseAnalysisVo> countNum(Map<String, Object> params);

    List<OrderQueryVo> orderList(Map<String, Object> params);
}
