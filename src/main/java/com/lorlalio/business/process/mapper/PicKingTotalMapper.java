/*
 * MyBatis mapper for PicKingTotalEntity that keeps the inherited BaseCrudMapper operations and
 * adds one summary query, totalSumList, returning PicKingTotalVO rows for a contract and project.
 */
package com.lorlalio.business.process.mapper;

import com.lorlalio.business.process.bean.PicKingTotalEntity;
import com.lorlalio.business.process.vo.PicKingTotalVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 领料/退料汇总表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface PicKingTotalMapper extends BaseCrudMapper<PicKingTotalEntity> {
    List<PicKingTotalVO> totalSumList(@Param("contractId")Long contractId, @Param("projectId") Long projectId);

}
