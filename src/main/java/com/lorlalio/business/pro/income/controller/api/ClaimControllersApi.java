/*
 * Serves GET /api/claim/queryQzspMny, which returns the total of a tax-inclusive amount over the
 * ClaimEntity rows of one project whose bill state is 1 or 3. It builds a MyBatis-Plus lambda
 * query, loads the matching rows through IClaimService and sums one amount per row.
 */
package com.lorlalio.business.pro.income.controller.api;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.pro.income.bean.ClaimEntity;
import com.lorlalio.business.pro.income.service.IClaimService;
import com.lorlalio.framework.core.response.CommonResponse;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/api/claim")
public class ClaimControllersApi {

    @Autowired
    private IClaimService claimService;

    @GetMapping(value = "/queryQzspMny")
    public CommonResponse<BigDecimal> queryQzspMny(Long projectId) {
    	LambdaQueryWrapper<ClaimEntity> lambdaClaim = Wrappers.lambdaQuery();
		// Only bill states 1 and 3 are counted; rows in any other state are left out of the sum.
		lambdaClaim.in(ClaimEntity::getBillState, 1, 3);
		lambdaClaim.eq(ClaimEntity::getProjectId, projectId);
		List<ClaimEntity> claimEntities = claimService.list(lambdaClaim);
		BigDecimal qzspMny = BigDecimal.ZERO;
		for (ClaimEntity entity : claimEntities) {
			// The reply amount takes precedence over the claim amount: reply 40 with claim 50 adds
			// 40, while a null reply with claim 50 adds 50.
			BigDecimal taxMny = entity.getReplyTaxMny();
			if (taxMny == null) {
				taxMny = entity.getClaimTaxMny();
			}
			// A row whose two amounts are both null adds nothing, and when no rows match, the
			// response carries BigDecimal.ZERO.
			if (taxMny != null) {
				qzspMny = qzspMny.add(taxMny);
			}
		}
        return CommonResponse.success("查询成功", qzspMny);
    }

}
