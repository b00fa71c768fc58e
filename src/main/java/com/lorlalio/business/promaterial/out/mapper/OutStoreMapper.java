package com.lorlalio.business.promaterial.out.mapper;

import com.lorlalio.business.promaterial.out.bean.MaterialSummaryDto;
import com.lorlalio.business.promaterial.out.bean.OutStoreEntity;
import com.lorlalio.business.promaterial.out.bean.OutStoreSubEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 出库
 */
@Mapper
public interface OutStoreMapper extends BaseCrudMapper<OutStoreEntity> {

    /**
     * The original amount of the surplus material ledger rows that match the search text, the
     * process state and the creation dates.
     */
    BigDecimal countOriginalAmount(@Param("search") String search, @Param("processState") Integer processState,
                                   @Param("createStartTime") Date createStartTime, @Param("createEndTime") Date createEndTime);

    /**
     * The issued rows of the org's approved out-store bills within the days given.
     */
    List<MaterialSummaryDto> materialSummary(@Param("orgId") String orgId, @Param("startTime") Date startTime, @Param("endTime") Date endTime);

    /**
     * The rows of the out-store (requisition) bill of the id, which out-warehouse orders issue.
     */
    List<OutStoreSubEntity> getReceiveDetail(@Param("id") String id);
}
