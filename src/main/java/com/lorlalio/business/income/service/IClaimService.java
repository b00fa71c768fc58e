/*
 * Declares the claim service on top of the base service for ClaimEntity. A save that checks the
 * contract version and then stores the claim head and its detail tree returns the re-read claim.
 * Other calls read one claim, delete claims with their details, total a contract's claims by
 * change type, and page claims through a caller-built wrapper.
 */
package com.lorlalio.business.income.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.income.bean.ClaimEntity;
import com.lorlalio.business.income.history.ClaimHistoryVo;
import com.lorlalio.business.income.vo.ClaimVo;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 收入管理 - 索赔单服务接口类。
 */
public interface IClaimService extends IBaseService<ClaimEntity> {

    CommonResponse<ClaimVo> saveOrUpdate(ClaimVo claimVo);

    ClaimVo queryDetail(Long id);

    void deleteClaim(List<ClaimVo> claimVos);

    ClaimHistoryVo queryClaimHistory(Long contractId);

    IPage selectPage(Page<ClaimEntity> page, QueryWrapper wrapper);
}
