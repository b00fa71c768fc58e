package com.lorlalio.business.pricelib.mapper;

import com.lorlalio.business.pricelib.bean.RentPriceContractEntity;
import com.lorlalio.business.rent.bean.RentContractEntity;
import com.lorlalio.business.rent.bean.RentDayDetailedEntity;
import com.lorlalio.business.rent.bean.RentMonthDetailedEntity;
import com.lorlalio.business.rent.bean.RentQuantitiesDetailedEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

import java.util.Date;
import java.util.List;

/**
 * MyBatis mapper for the price library's contract rows and the rent contracts they are taken from.
 */
@Mapper
public interface RentPriceContractMapper extends BaseCrudMapper<RentPriceContractEntity> {

    /**
     * The approved live rent contracts changed (or created) on or after the given time.
     */
    List<RentContractEntity> getContractListByTime(@Param("time") Date time);

    List<RentDayDetailedEntity> getDayDetailListByContractId(@Param("contractIdList") List<Long> contractIdList);

    List<RentMonthDetailedEntity> getMonthDetailListByContractId(@Param("contractIdList") List<Long> contractIdList);

    List<RentQuantitiesDetailedEntity> getQuantitiesDetailListByContractId(@Param("contractIdList") List<Long> contractIdList);
}
