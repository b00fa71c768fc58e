/*
 * MyBatis mapper for subcontract settlement rows, adding to base CRUD a paged list, a
 * settled-amount lookup and three detail-line queries.
 */
package com.lorlalio.business.sub.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.sub.bean.SubSettleEntity;
import com.lorlalio.business.sub.vo.SubSettleDetailVO;
import com.lorlalio.business.sub.vo.SubSettleVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 分包合同结算 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface SubSettleMapper extends BaseCrudMapper<SubSettleEntity> {

    /**
     * 查询分包合同结算列表
     *
     * @param page 分页参数
     * @param ew 查询参数
     * @return List<SubSettleVO>
     */
    List<SubSettleVO> querySubSettleVOList(Page page, @Param("ew") QueryWrapper ew);

    /**
     * 获取合同已结算金额、数量
     * @param ew 查询参数
     * @return List<SubSettleDetailVO>
     */
    List<SubSettleDetailVO> getSumSettleNumInfo(@Param("ew") QueryWrapper ew);

    /**
     * Takes the detail VO as its single unannotated parameter, so the SQL reads its properties by
     * name rather than through an ew wrapper.
     */
    List<SubSettleDetailVO> querySettleDetailHistory(SubSettleDetailVO subSettleDetailVO);

    /**
     * Uses the same VO parameter object as the history query.
     */
    List<SubSettleDetailVO> querySettleDetailList(SubSettleDetailVO subSettleDetailVO);

    /**
     * Returns the total as a String, so callers convert it to a number themselves.
     */
    String querySettleDetailSum(SubSettleDetailVO subSettleDetailVO);
}
