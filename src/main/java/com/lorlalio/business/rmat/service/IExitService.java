/*
 * Declares the exit service for ExitEntity. It covers saving and reading an ExitVO, supplier rows,
 * the confirm flag, and pushing confirmation and deletion. It also runs exit reports filtered by a
 * MyBatis-Plus QueryWrapper, validates time, updates numbers by contract ids, and builds an
 * ApplyVO of the op module.
 */
package com.lorlalio.business.rmat.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.op.vo.ApplyVO;
import com.lorlalio.business.rmat.bean.ExitEntity;
import com.lorlalio.business.rmat.vo.ExitReportVO;
import com.lorlalio.business.rmat.vo.ExitSupplierVO;
import com.lorlalio.business.rmat.vo.ExitVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 退场主 服务类
 * </p>
 *
 */
public interface IExitService extends IBaseService<ExitEntity> {

    ExitVO saveOrUpdate(ExitVO exitVO);

    ExitVO queryDetail(Long id);

    List<ExitSupplierVO> querySupplier(Long supplierId,Long id);


    CommonResponse<ExitVO> updateConfirmFlag(ExitVO check);

    CommonResponse<String> pushConfirmEntity(Map<String, String> paramData, ExitEntity entity);

    CommonResponse<String> pushDelete(Map<String, String> paramData, ExitEntity entity);

    List<ExitReportVO> queryExitReport(@Param("ew") QueryWrapper ew);

    /**
     * The three report queries share a wrapper argument. The Zl and Cg variants add a supplier id,
     * and Zl also takes an org id.
     */
    List<ExitReportVO> queryZlReports(@Param("ew") QueryWrapper ew, Long orgId, Long supplierId);

    List<ExitReportVO> queryCgReports(@Param("ew") QueryWrapper ew, Long supplierId);

    String validateTime(ExitVO exitVO, String currentOrgName);

    Boolean updatenums(List<Long> contIds);

    /**
     * Returns an ApplyVO for the exit with the given id.
     */
    ApplyVO pushOpApply(Long id);
}
