/*
 * MyBatis mapper for settle detail rows, adding count, total, list and paged queries, mostly keyed
 * by contract id, to the inherited CRUD. No query here carries an annotation, so each is bound to
 * SQL by statement id.
 */
package com.lorlalio.business.steelstructure.prosub.settle.mapper;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.settle.vo.SettleDetailVO;
import com.lorlalio.business.settle.bean.SettleDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface SettleDetailMapper extends BaseCrudMapper<SettleDetailEntity> {
    /**
     * Each result row comes back as a column-name-to-value map whose keys are set by the SQL's
     * column aliases. The two id lists are passed whole for the SQL to use.
     */
    List<Map<String, Object>> queryCountSettleNumByContractSettleType(@Param("tenantId") Long tenantId, @Param("settleType") Integer settleType, @Param("contractDetailIdList") List<Long> contractDetailIdList, @Param("settleDetailIdList") List<Long> settleDetailIdList);

    List<SettleDetailVO> selectDetailRecordAndTotalProcessNum(@Param("contractId") Long contractId);

    List<SettleDetailVO> selectDetailTotalNodeNum(@Param("contractId") Long contractId);

    /**
     * orderType is bound as settleType in the SQL, as in the deduct, odd-job and picking mappers.
     */
    List<SettleDetailEntity> queryDetailList(@Param("settleType")Integer orderType, @Param("contractId")Long contractId,@Param("settleDate") Date settleDate);

    /**
     * The MyBatis-Plus Page supplies the page number and size, and the returned IPage carries the
     * rows and the total. searchZttext binds as searchText.
     */
    IPage<SettleDetailEntity> queryPageDetail(Page<SettleDetailEntity> page, @Param("settleType")Integer settleType, @Param("contractId")Long contractId, @Param("searchText")String searchZttext,@Param("oldDelIdList") List<String> oldDelIdList);

    List<SettleDetailEntity> queryContractDetail(@Param("contractId")Long contractId);

    List<SettleDetailVO> queryNodeAndProcessNum(@Param("contractId")Long contractId);
}
