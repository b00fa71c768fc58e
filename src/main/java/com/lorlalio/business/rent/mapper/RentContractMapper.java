/*
 * Mapper for the main rental contract table, adding custom queries to the inherited CRUD
 * operations. A count and an equipment list are driven by a parameter map. The change and
 * settlement lists take a list of contract ids bound as "contractIds". Three void operations are
 * each keyed by a single id.
 */
package com.lorlalio.business.rent.mapper;

import com.lorlalio.business.rent.bean.RentContractEntity;
import com.lorlalio.business.rent.vo.RentContractChangeVO;
import com.lorlalio.business.rent.vo.RentContractEquipmentAllVO;
import com.lorlalio.business.rent.vo.RentSettlementVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 设备租赁合同主表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface RentContractMapper extends BaseCrudMapper<RentContractEntity> {

    Integer countNumber(Map<String,Object> map);

    List<RentContractEquipmentAllVO> queryEquipmentSubList(Map<String, Object> params);

    List<RentContractChangeVO> getRentContractChangeList(@Param("contractIds") List<Long> contractIds);
    List<RentSettlementVO> getRentSettlementList(@Param("contractIds") List<Long> contractIds);

    void delChangeById(Long id);

    void delRecordById(Long id);

    void delById(Long id);

}
