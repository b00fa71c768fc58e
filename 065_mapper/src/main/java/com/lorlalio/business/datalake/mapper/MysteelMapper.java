/*
 * Declares MyBatis query methods over market price data on top of the generic CRUD mapper for
 * MarketPriceEntity, and binds each argument by its @Param name in the matching SQL statement.
 */
package com.lorlalio.business.datalake.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.datalake.bean.MarketPriceEntity;
import com.lorlalio.business.datalake.vo.BrandRefVO;
import com.lorlalio.business.datalake.vo.MarketPriceVO;
import com.lorlalio.business.datalake.vo.RegionRefVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.math.BigDecimal;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface MysteelMapper extends BaseCrudMapper<MarketPriceEntity> {

    /**
     * The Page argument carries the paging bounds for MyBatis-Plus pagination, and the wrapper is
     * bound as "ew", the name MyBatis-Plus uses for wrapper conditions in SQL.
     */
    List<RegionRefVO> getRegionRef1(Page<RegionRefVO> page, @Param("ew") QueryWrapper wrapper, @Param("materialName") String materialName, @Param("checkDate") String checkDate);

    List<BrandRefVO> getBrandRef1(Page<BrandRefVO> page, @Param("ew") QueryWrapper wrapper, @Param("materialName") String materialName, @Param("region") String region, @Param("checkDate") String checkDate);

    /**
     * Returns a single BigDecimal, so the statement must yield at most one row.
     */
    BigDecimal getRecomPrice1(@Param("region") String region, @Param("brand") String brand, @Param("materialName") String materialName, @Param("checkDate") String checkDate);

    /**
     * Takes the same four filters as the price lookup but returns every matching row as an unpaged
     * list.
     */
    List<MarketPriceVO> getMarketPrice1(@Param("region") String region, @Param("brand") String brand, @Param("materialName") String materialName, @Param("checkDate") String checkDate);

}
