/*
 * MyBatis mapper for lease contract lines and their rent price records. It reads by contract key,
 * and the price query can also take one line key. The CmContractInfoApi controller calls it.
 */
package com.lorlalio.business.dataexchange.mapper;

import com.lorlalio.business.dataexchange.vo.CmContractInfoVO;
import com.lorlalio.business.dataexchange.vo.LeaseInfoPriceRecordVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * NC 租赁合同的明细行与其租金单价记录（数据交换的中间表）
 */
@Mapper
public interface CmContractInfoMapper {

    List<CmContractInfoVO> queryLeaseContractInfoById(@Param("pkContract") String pkContract);

    List<LeaseInfoPriceRecordVO> queryLeasePriceById(@Param("pkContract") String pkContract, @Param("pkContractInfo") String pkContractInfo);
}
