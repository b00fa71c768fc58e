/*
 * Mapper for OrderEntity that adds a joined delete of an order and its details, plus two batch
 * updates fed from outrmat order VOs.
 */
package com.lorlalio.business.pro.rmat.mapper;

import com.lorlalio.business.outrmat.order.vo.OutRmatOrderDetailVO;
import com.lorlalio.business.outrmat.order.vo.OutRmatOrderVO;
import com.lorlalio.business.pro.rmat.bean.OrderEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface OrderMapper extends BaseCrudMapper<OrderEntity> {

    /**
     * MySQL multi-table delete. The LEFT JOIN still removes an order that has no detail rows, and
     * the void return hides how many rows went.
     */
    @Delete("DELETE m,s FROM ejc_prormat_order m LEFT JOIN ejc_prormat_order_detail s ON m.id = s.order_id WHERE m.id = #{id}")
    void delById(@Param("id") Long id);

    /**
     * The whole list is bound under the name list, so one call hands every order VO to a single
     * statement.
     */
    void updateBatch(@Param("list") List<OutRmatOrderVO> requestLogVOList);

    /**
     * Detail VOs are bound the same way, under the name list, in one call.
     */
    void updateBatchByDetail(@Param("list") List<OutRmatOrderDetailVO> vo);
}
