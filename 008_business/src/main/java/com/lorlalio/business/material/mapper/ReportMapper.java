package com.lorlalio.business.material.mapper;

import com.lorlalio.business.material.vo.BuyPriceDetailVO;
import com.lorlalio.business.material.vo.BuyPriceVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ReportMapper {

    /**
     * The only argument is a tenant id, so no date range or name filter can be passed here.
     */
    List<BuyPriceVO> queryBuyPriceList(@Param("tenantId") Long tenantId);

    /**
     * This also takes only a tenant id.
     */
    List<BuyPriceDetailVO> queryBuyPriceDetailList(@Param("tenantId") Long tenantId);

    /**
     * 查询材料价格
     * @param tenantId 租户id
     * @param materialTypeIds 物资分类id
     * @param startDate 开始日期
     * @param endDate 结束日期
     * @param materialTypeName 物资分类名称
     * @param materialName 物资名称
     * @param model 型号
     * @param unit 计量单位
     */
    List<BuyPriceVO> queryBuyPrice(@Param("tenantId") Long tenantId,
                                   @Param("materialTypeIds") List<Long> materialTypeIds,
                                   @Param("startDate") String startDate,
                                   @Param("endDate") String endDate,
                                   @Param("materialTypeName") String materialTypeName,
                                   @Param("materialName") String materialName,
                                   @Param("model") String model,
                                   @Param("unit") String unit);
}
