package com.lorlalio.business.settle.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.settle.bean.SettleEntity;
import com.lorlalio.business.settle.vo.SettleVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Both checks report their outcome through a ParamsCheckVO rather than a boolean, so callers must
 * read the result object.
 */
public interface IProcessSettleService extends IBaseService<SettleEntity> {

    /**
     * 金额校验
     *
     * @param settleVO
     * @param saveFlag  false校验走前台控制数据走缓存，true表示直接取数据库里面的
     * @return
     */
    ParamsCheckVO mnyCtrl(SettleVO settleVO, Boolean saveFlag);

    /**
     * 结算时末级科目数量限额控制接口
     *
     * @param settleVO
     * @param saveFlag false校验走前台控制数据走缓存，true表示直接取数据库里面的
     * @return
     */
    ParamsCheckVO numCtrl(SettleVO settleVO, Boolean saveFlag);

    /**
     * 导入结算明细: the sheet's settle quantities for the contract's rows (or the bill's, when id is
     * given).
     */
    CommonResponse<JSONObject> excelImportDetail(HttpServletRequest request, HttpServletResponse response, Long contractId, Long id);

    /**
     * 导入审核数量: the sheet's approved quantities for the bill's rows.
     */
    CommonResponse<JSONObject> excelImportDetailApproveCount(HttpServletRequest request, HttpServletResponse response, Long contractId, Long id);

    /**
     * 导入审核单价: the sheet's approved prices for the bill's rows.
     */
    CommonResponse<JSONObject> excelImportDetailApprovePrice(HttpServletRequest request, HttpServletResponse response, Long contractId, Long id);
}
