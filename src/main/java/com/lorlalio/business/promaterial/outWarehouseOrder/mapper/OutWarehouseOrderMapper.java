/*
 * MyBatis mapper for out-warehouse order headers that extends the base CRUD mapper with export,
 * paging, lookup and check queries.
 */
package com.lorlalio.business.promaterial.outWarehouseOrder.mapper;

import com.lorlalio.business.promaterial.outWarehouseOrder.bean.OutWarehouseOrderDetailEntity;
import com.lorlalio.business.promaterial.outWarehouseOrder.bean.OutWarehouseOrderEntity;
import com.lorlalio.business.promaterial.outWarehouseOrder.vo.OutWarehouseOrderExportVO;
import com.lorlalio.business.promaterial.outWarehouseOrder.vo.OutWarehouseOrderVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.math.BigDecimal;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface OutWarehouseOrderMapper extends BaseCrudMapper<OutWarehouseOrderEntity> {

    /**
     * Takes the order VO itself as the filter object, where the service method of the same name
     * takes a generic QueryParam, and returns export VOs.
     */
    List<OutWarehouseOrderExportVO> queryExcelExport(OutWarehouseOrderVO queryParam);

    BigDecimal getNumByCheckDetailId(Long id);

    /**
     * 分页查询数据
     * @param current
     * @param size
     * @return
     */
    List<OutWarehouseOrderDetailEntity> selectOutWarehouseOrderPageList(
        @Param( "current" ) long current, @Param( "size" ) long size);

    /**
     * 查询数据总数
     * @return
     */
    Long countOutWarehouseOrder();

    /**
     * 通过ID查询数据
     * @param idList
     * @return
     */
    List<OutWarehouseOrderEntity> selectOutWarehouseOrderList(@Param( "idList" ) List<Long> idList);

    List<Long> checkIsBill(@Param("id") Long id);

    /**
     * Both arguments are bound by name. The approve time is passed as a String rather than a Date,
     * so callers must supply it in the format the query expects. The result is an Integer, unlike
     * the boolean of the service method with the same name.
     */
    Integer checkIsAudit(@Param("orgId") Long orgId, @Param("approveTime") String approveTime);
}
