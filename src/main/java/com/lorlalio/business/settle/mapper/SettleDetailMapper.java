/*
 * Queries settle detail rows for a contract: lists by settle type and date, a paged search,
 * contract-list node data and per-contract settle counts. Each method binds by name to a MyBatis
 * statement, and the @Param names are the keys that statement reads.
 */
package com.lorlalio.business.settle.mapper;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.settle.bean.SettleDetailEntity;
import com.lorlalio.business.settle.vo.SettleDetailVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface SettleDetailMapper extends BaseCrudMapper<SettleDetailEntity> {


    /**
     * Returns raw rows as column-name-to-value maps, so callers read results by column key rather
     * than through an entity.
     */
    List<Map<String, Object>> queryCountSettleNumByContractSettleType(@Param("tenantId") Long tenantId,
                                                                      @Param("settleType") Integer settleType,
                                                                      @Param("contractDetailIdList") List<Long> contractDetailIdList,
                                                                      @Param("settleDetailIdList") List<Long> settleDetailIdList);

    List<SettleDetailVO> selectDetailRecordAndTotalProcessNum(@Param("contractId") Long contractId);

    List<SettleDetailVO> selectDetailTotalNodeNum(@Param("contractId") Long contractId);

    List<SettleDetailEntity> queryDetailList(@Param("settleType") Integer settleType, @Param("contractId") Long contractId, @Param("settleDate") Date settleDate);

    /**
     * MyBatis-Plus pages the result with the Page argument and returns it filled. searchText and
     * oldDelIdList reach the statement as named parameters.
     */
    IPage<SettleDetailEntity> queryPageDetail(Page<SettleDetailEntity> page, @Param("settleType") Integer settleType, @Param("contractId") Long contractId, @Param("searchText") String searchText, @Param("oldDelIdList") List<String> oldDelIdList);

    List<SettleDetailEntity> queryContractDetail(@Param("contractId") Long contractId);

    /**
     * 根据合同id查询节点及施工数量
     *
     * @param contractId
     * @return
     */
    List<SettleDetailVO> queryNodeAndProcessNum(@Param("contractId") Long contractId);
}
