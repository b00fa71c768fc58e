/*
 * Extends IBaseService for MaterialContractEntity with VO save, detail, delete and paging, an
 * amount count, a push and pool removal, validation, supplement records, watermark file handling,
 * a price-contract query and a parameter check. Several methods take a loose QueryParam or search
 * string and return JSON or maps rather than typed VOs.
 */
package com.lorlalio.business.assist.material.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.assist.material.bean.MaterialContractEntity;
import com.lorlalio.business.assist.material.vo.MaterialContractVO;
import com.lorlalio.business.assist.material.vo.record.MaterialSupplementRecordVO;
import com.lorlalio.business.promaterial.pricelib.vo.PriceContractVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

public interface IMaterialContractService extends IBaseService<MaterialContractEntity> {

    /**
     * Takes a state string alongside the VO, so one method serves more than one save path.
     */
    MaterialContractVO saveOrUpdate(MaterialContractVO vo, String state);

    MaterialContractVO queryDetail(Long id);

    /**
     * Returns a String instead of void, giving the implementation a channel for a message back to
     * the caller.
     */
    String delete(List<MaterialContractVO> vos);

    /**
     * Returns a fastjson JSONObject rather than a typed page, so callers read it by key.
     */
    JSONObject pageList(QueryParam param);

    Map<String, Object> countContractAmount(QueryParam param);

    Boolean pushContract(MaterialContractVO vo);

    Boolean delContractFromPool(Long id);

    /**
     * Takes the project org id, contract code, contract id and order code together and reports the
     * outcome as a String.
     */
    String validateContract(Long proOrgId, String contractCode, Long contractId, String orderCode);

    MaterialSupplementRecordVO querySupplementRecord(Long id);

    /**
     * 作废物资合同的水印附件
     */
    boolean delWatermarkContractFile(Long id);

    /**
     * 过程分割视图获取物资采购合同
     */
    public List<PriceContractVO> queryPriceContractDataByAssistRmatPurchase(String searchParams);

    /**
     * 必输项校验接口
     */
    ParamsCheckVO priceCheckParams(MaterialContractVO materialContractVO);
}
