package com.lorlalio.business.promaterial.out.mapper;

import java.math.BigDecimal;
import java.util.Date;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 出库
 */
@Mapper
public interface OutStoreMapper {

    /**
     * The original amount of the surplus material ledger rows that match the search text, the
     * process state and the creation dates.
     */
    BigDecimal countOriginalAmount(@Param("search") String search, @Param("processState") Integer processState,
                                   @Param("createStartTime") Date createStartTime, @Param("createEndTime") Date createEndTime);
}
