/*
 * Declares the settlement bill operations on top of the base service: receiving a bill with an
 * optional file, withdrawing it, paging the list and recording a supplier signature.
 */
package com.lorlalio.business.supbusiness.promaterial.settlement.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.supbusiness.promaterial.settlement.bean.SettlementEntity;
import com.lorlalio.business.supbusiness.promaterial.settlement.vo.SettlementVO;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.multipart.MultipartFile;

public interface ISettlementService extends IBaseService<SettlementEntity> {

    /**
     * Takes the raw request because the bill arrives as a form parameter next to the file.
     */
    boolean saveSettlement(HttpServletRequest request, MultipartFile file);

    boolean delSettlement(SettlementVO settlementVO);

    IPage<SettlementVO> querySettlementList(QueryParam queryParam);

    SettlementVO saveSignStatus(SettlementVO settlementVO);
}
