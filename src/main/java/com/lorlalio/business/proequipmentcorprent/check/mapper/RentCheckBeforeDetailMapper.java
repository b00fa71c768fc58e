package com.lorlalio.business.proequipmentcorprent.check.mapper;

import com.lorlalio.business.proequipmentcorprent.check.bean.RentCheckBeforeDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;
import com.lorlalio.business.proequipmentcorprent.check.vo.RentCheckBeforeDetailVO;
import java.util.List;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface RentCheckBeforeDetailMapper extends BaseCrudMapper<RentCheckBeforeDetailEntity> {

    /**
     * The lines of the contract's check bills (not deleted) with the given factory code.
     */
    List<RentCheckBeforeDetailVO> queryCodeDetailList(@Param("contractId") Long contractId, @Param("factoryCode") String factoryCode);
}
