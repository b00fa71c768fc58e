/*
 * MyBatis mapper for reimbursement shares that adds one aggregate query to inherited CRUD. The
 * query takes the current shareId and a list of reimburseIds, and returns its sums as
 * ReimburseShareCostDetailEntity rows.
 */
package com.lorlalio.business.finance.mapper;

import org.apache.ibatis.annotations.Mapper;
import java.util.List;
import com.lorlalio.business.finance.bean.ReimburseShareCostDetailEntity;
import org.apache.ibatis.annotations.Param;
import com.lorlalio.business.finance.bean.ReimburseShareEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

@Mapper
public interface ReimburseShareMapper extends BaseCrudMapper<ReimburseShareEntity> {

    /** 其他分摊单（非 shareId）对这些报销单的分摊合计：reimburseId, bodyReimburseShareMny */
    List<ReimburseShareCostDetailEntity> sumOrgReimburseMny(@Param("shareId") Long shareId, @Param("reimburseIds") List<Long> reimburseIds);
}
