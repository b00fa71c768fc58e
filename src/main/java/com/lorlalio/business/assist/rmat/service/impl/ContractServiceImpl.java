/*
 * Binds the contract service to the contract table, but almost every operation throws
 * UnsupportedOperationException. Two methods do real work. One deletes a watermarked contract file
 * through the attachment API. The other lists contracts in the passed or committed bill state as
 * price-library entries, optionally limited to rows updated since a start-of-day cut-off.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.assist.rmat.bean.ContractEntity;
import com.lorlalio.business.assist.rmat.mapper.ContractMapper;
import com.lorlalio.business.assist.rmat.service.IContractService;
import com.lorlalio.business.assist.rmat.vo.ContractVO;
import com.lorlalio.business.assist.rmat.vo.record.SupplementRecordVO;
import com.lorlalio.business.pro.pricelib.vo.PriceContractVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import java.util.List;
import java.util.Map;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.assist.rmat.utils.DateUtil;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.ArrayList;
import java.util.Date;

@Service("contractService")
public class ContractServiceImpl extends BaseServiceImpl<ContractMapper, ContractEntity> implements IContractService {

    /**
     * Used only by delWatermarkContractFile.
     */
    @Autowired
    private IAttachmentApi attachmentApi;

    /**
     * Every method here that throws UnsupportedOperationException does so whatever its arguments.
     * The message is the interface and method name, so a caller routed here fails at run time.
     */
    @Override
    public ContractVO saveOrUpdate(ContractVO contractVO, String submitType) {
        throw new UnsupportedOperationException("IContractService.saveOrUpdate");
    }

    @Override
    public ContractVO queryDetail(Long id) {
        throw new UnsupportedOperationException("IContractService.queryDetail");
    }

    @Override
    public String delete(List<ContractVO> contractVOList) {
        throw new UnsupportedOperationException("IContractService.delete");
    }

    @Override
    public JSONObject pageList(QueryParam queryParam) {
        throw new UnsupportedOperationException("IContractService.pageList");
    }

    @Override
    public Map<String, Object> countContractAmount(QueryParam queryParam) {
        throw new UnsupportedOperationException("IContractService.countContractAmount");
    }

    @Override
    public Boolean addSupplementFlag(Long id) {
        throw new UnsupportedOperationException("IContractService.addSupplementFlag");
    }

    @Override
    public SupplementRecordVO querySupplementRecord(Long id) {
        throw new UnsupportedOperationException("IContractService.querySupplementRecord");
    }

    @Override
    public Boolean pushBillToSupCenter(ContractEntity contractEntity) {
        throw new UnsupportedOperationException("IContractService.pushBillToSupCenter");
    }

    @Override
    public Boolean delPushBill(ContractEntity contractEntity) {
        throw new UnsupportedOperationException("IContractService.delPushBill");
    }

    @Override
    public Boolean pushContract(ContractVO contractVO) {
        throw new UnsupportedOperationException("IContractService.pushContract");
    }

    @Override
    public String validateContract(Long id, String billCode, Long sectionId, String formType) {
        throw new UnsupportedOperationException("IContractService.validateContract");
    }

    @Override
    public Boolean delContractFromPool(Long id) {
        throw new UnsupportedOperationException("IContractService.delContractFromPool");
    }

    /**
     * A null id returns false without calling the attachment API, because && short-circuits.
     * Otherwise the id is sent as a decimal string, and the result is the response's success flag.
     */
    @Override
    public boolean delWatermarkContractFile(Long id) {
        // the watermarked copy is an attachment of the file centre
        return id != null && attachmentApi.delete(String.valueOf(id)).isSuccess();
    }

    /**
     * Runs one unpaged query. Each matching entity becomes one PriceContractVO carrying the id,
     * bill code, name, sign date and both amounts; the VO's other fields stay unset. No match
     * gives an empty list, not null.
     */
    @Override
    public List<PriceContractVO> queryPriceContractDataByAssistRmatIn(String assistRmatIds) {
        // 生效（审批通过、已提交）的租入合同；initFlag 不是 "1" 时只取今天改过的
        LambdaQueryWrapper<ContractEntity> wrapper = new LambdaQueryWrapper<>();
        // Only these two bill-state codes are kept; rows in any other state are excluded.
        wrapper.in(ContractEntity::getBillState, BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode());
        // The argument is only compared with the literal "1" and is never used as a list of ids.
        // Any other value, null included, adds the update-time filter. For example, a call with
        // "0" returns only rows whose update time is at or after the value beginOfDate returns for
        // the current moment.
        if (!"1".equals(assistRmatIds)) {
            // This is a SQL >= comparison, so rows with a null update time do not match.
            wrapper.ge(ContractEntity::getUpdateTime, DateUtil.beginOfDate(new Date()));
        }
        List<PriceContractVO> list = new ArrayList<>();
        for (ContractEntity entity : super.list(wrapper)) {
            PriceContractVO vo = new PriceContractVO();
            vo.setContractId(entity.getId());
            vo.setContractCode(entity.getBillCode());
            vo.setContractName(entity.getContractName());
            vo.setSignDate(entity.getSignDate());
            vo.setContractMny(entity.getContractMny());
            vo.setContractTaxMny(entity.getContractTaxMny());
            list.add(vo);
        }
        return list;
    }

    @Override
    public ParamsCheckVO checkParams(ContractVO contractVO) {
        throw new UnsupportedOperationException("IContractService.checkParams");
    }

    @Override
    public List<ParamsCheckVO> historyPriceCtrlContractPrice(ContractVO contractVO) {
        throw new UnsupportedOperationException("IContractService.historyPriceCtrlContractPrice");
    }
}
