/*
 * Carries a rent-in contract change into its contract, and serves the change bill's signature,
 * watermark and price checks. effectiveSaveWriteContract does this in one transaction. It
 * snapshots the contract and its day, month and quantities rows as a new record, deletes those
 * rows, gives the contract the change's rows and header values, saves the contract and the change,
 * and pushes the contract. newRows and removeRows are the copy and delete steps repeated for the
 * three detail kinds. The other live methods store a signature status, hand off a watermark job,
 * and build price-control lines with the contract service's helper.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service.impl;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentContractChangeEntity;
import com.lorlalio.business.proequipmentcorprent.rent.mapper.RentContractChangeMapper;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentContractChangeService;
import com.lorlalio.business.proequipmentcorprent.rent.vo.RentContractChangeVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.IBaseService;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.assist.rmat.utils.PriceCtrlUtil;
import com.lorlalio.business.proequipmentcorprent.rent.bean.*;
import com.lorlalio.business.proequipmentcorprent.rent.enums.ChangeStatusEnum;
import com.lorlalio.business.proequipmentcorprent.rent.enums.SignatureStatusEnum;
import com.lorlalio.business.proequipmentcorprent.rent.service.*;
import com.lorlalio.business.proequipmentcorprent.rent.vo.RentContractVO;
import com.lorlalio.business.signaturemanage.api.ISignatureCommonApi;
import com.lorlalio.business.signaturemanage.vo.WatermarkVO;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.ParamRegisterSetVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.stream.Collectors;
import javax.servlet.http.HttpServletRequest;

/**
 * The service of RentContractChangeEntity. Members that nothing in this program calls are not rebuilt and
 * refuse with UnsupportedOperationException.
 */
@Service("rentContractChangeService")
public class RentContractChangeServiceImpl extends BaseServiceImpl<RentContractChangeMapper, RentContractChangeEntity> implements IRentContractChangeService {

    /**
     * Logs the record snapshot, the write-back and the watermark steps.
     */
    private final Logger logger = LoggerFactory.getLogger(getClass());

    /** The system parameter that turns watermarking on ("0"). */
    private static final String WATERMARK_CHECK_PARAM_NAME = "P-00a9W886";

    /** The rent-in contract change's bill type, passed when fetching its watermark config. */
    private static final String CHANGE_BILL_TYPE = "EJCBT202210000035";

    /**
     * Loads, saves and pushes the contract that a change belongs to.
     */
    @Autowired
    private IRentContractService rentContractService;

    /**
     * Stores contract records; its count of a contract's records sets the next version.
     */
    @Autowired
    private IRentContractRecordService recordService;

    /**
     * This and the next two services are used only to delete a contract's old rows through
     * removeRows.
     */
    @Autowired
    private IRentDayDetailedService rentDayDetailedService;

    @Autowired
    private IRentMonthDetailedService rentMonthDetailedService;

    @Autowired
    private IRentQuantitiesDetailedService rentQuantitiesDetailedService;

    /**
     * Supplies the committing user's code and name.
     */
    @Autowired
    private SessionManager sessionManager;

    /**
     * Reads the watermark switch and, through PriceCtrlUtil, the history price parameters.
     */
    @Autowired
    private IParamConfigApi paramConfigApi;

    @Autowired
    private ISignatureCommonApi signatureCommonApi;

    /**
     * Receives the watermark job together with copied request headers.
     */
    @Autowired
    private IRentContractChangeAsyncService changeAsyncService;

    @Override
    public RentContractChangeVO saveOrUpdates(RentContractChangeVO param) {
        throw new UnsupportedOperationException("IRentContractChangeService.saveOrUpdates");
    }

    @Override
    public RentContractChangeVO addConvertByConId(Long supId, Long conType) {
        throw new UnsupportedOperationException("IRentContractChangeService.addConvertByConId");
    }

    @Override
    public RentContractChangeVO queryDetailRecord(Long parseLong) {
        throw new UnsupportedOperationException("IRentContractChangeService.queryDetailRecord");
    }

    @Override
    public Boolean editChangeFlag(Long id) {
        throw new UnsupportedOperationException("IRentContractChangeService.editChangeFlag");
    }

    @Override
    public ExecutionVO targetCost(RentContractChangeVO master, Long id) {
        throw new UnsupportedOperationException("IRentContractChangeService.targetCost");
    }

    @Override
    public void queryBpm(Long id) {
        throw new UnsupportedOperationException("IRentContractChangeService.queryBpm");
    }

    /**
     * 变更生效回写合同：变更前的合同存为一版记录（含租赁明细），变更的名称、金额和租赁明细写入合同，
     * 合同为已变更，变更为已签章、生效，再推送合同池。commitState 为 true 时记下提交人。
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<String> effectiveSaveWriteContract(Long id, String billTypeCode, Boolean commitState) {
        // Both lookups below return an error before anything is written, so a missing change or
        // contract leaves the database as it was. The transaction is set to roll back on any
        // Exception, checked ones included.
        RentContractChangeEntity changeEntity = selectById(id);
        if (changeEntity == null) {
            return CommonResponse.error("变更单不存在！");
        }
        // A null commitState counts as false, so only an explicit true stamps the commit date and
        // user.
        if (Boolean.TRUE.equals(commitState)) {
            changeEntity.setCommitDate(new Date());
            // Requires a user context in the session manager.
            changeEntity.setCommitUserCode(sessionManager.getUserContext().getUserCode());
            changeEntity.setCommitUserName(sessionManager.getUserContext().getUserName());
        }
        RentContractEntity contractEntity = rentContractService.selectById(changeEntity.getContractId());
        // If the contract is missing, the commit fields set above stay in memory and are never
        // saved.
        if (contractEntity == null) {
            return CommonResponse.error("变更单对应的合同不存在！");
        }
        // 变更前的合同存为记录，版次为已有记录数加一
        RentContractRecordEntity recordEntity = BeanMapper.map(contractEntity, RentContractRecordEntity.class);
        // The mapped record still carries the contract's id. Clearing it makes the save insert a
        // new record instead of updating a record row with that id.
        recordEntity.setId(null);
        recordEntity.setContractId(contractEntity.getId());
        recordEntity.setChangeId(id);
        recordEntity.setChangeDate(new Date());
        // The count is taken before the save, so the new record is not included: a contract with
        // two earlier records gets version 3.
        recordEntity.setChangeVersion((int) recordService.count(new LambdaQueryWrapper<RentContractRecordEntity>()
                .eq(RentContractRecordEntity::getContractId, contractEntity.getId())) + 1);
        // A null draft type stays null, because Integer.valueOf cannot take it.
        recordEntity.setDraftType(contractEntity.getDraftType() == null ? null : Integer.valueOf(contractEntity.getDraftType()));
        // The record gets copies of the contract's current rows, each without id or version. Each
        // of the three lists must be non-null, since newRows iterates it.
        recordEntity.setRentDayDetailedList(newRows(contractEntity.getRentDayDetailedList(), RentDayRecordEntity.class));
        recordEntity.setRentMonthDetailedList(newRows(contractEntity.getRentMonthDetailedList(), RentMonthRecordEntity.class));
        recordEntity.setRentQuantitiesDetailedList(newRows(contractEntity.getRentQuantitiesDetailedList(), RentQuantitiesRecordEntity.class));
        recordService.saveOrUpdate(recordEntity, false);
        logger.info("变更生效，合同【{}】变更前数据存为记录【{}】", contractEntity.getId(), recordEntity.getId());

        // 变更数据回写合同：原租赁明细删除，变更的明细作为合同明细新增
        removeRows(contractEntity.getRentDayDetailedList(), rentDayDetailedService);
        removeRows(contractEntity.getRentMonthDetailedList(), rentMonthDetailedService);
        removeRows(contractEntity.getRentQuantitiesDetailedList(), rentQuantitiesDetailedService);
        // The change's rows become contract rows of the detail entity types. Lacking id and
        // version, they are saved as new rows, and the change's own rows stay untouched.
        contractEntity.setRentDayDetailedList(newRows(changeEntity.getRentDayDetailedList(), RentDayDetailedEntity.class));
        contractEntity.setRentMonthDetailedList(newRows(changeEntity.getRentMonthDetailedList(), RentMonthDetailedEntity.class));
        contractEntity.setRentQuantitiesDetailedList(newRows(changeEntity.getRentQuantitiesDetailedList(), RentQuantitiesDetailedEntity.class));
        // Only the name, the mny, tax mny and tax values and changeStatus are taken over; every
        // other contract field keeps its value.
        contractEntity.setContractName(changeEntity.getContractName());
        contractEntity.setContractMny(changeEntity.getContractMny());
        contractEntity.setContractTaxMny(changeEntity.getContractTaxMny());
        contractEntity.setContractTax(changeEntity.getContractTax());
        contractEntity.setChangeStatus(ChangeStatusEnum.已变更.getCode());
        rentContractService.saveOrUpdate(contractEntity, false);

        changeEntity.setSignatureState(SignatureStatusEnum.已签章.getCode());
        changeEntity.setEffectiveDate(new Date());
        // The change is saved after the contract, together with any commit fields set at the
        // start.
        saveOrUpdate(changeEntity, false);
        logger.info("变更【{}】生效，回写合同【{}】成功", id, contractEntity.getId());

        // The push runs inside the transaction after every save, on a VO mapped from the updated
        // contract; if it throws, those saves are rolled back.
        rentContractService.pushContract(BeanMapper.map(contractEntity, RentContractVO.class));
        return CommonResponse.success("变更单生效，回写合同成功！");
    }

    /** The rows as new rows of another table: no id, no parent yet. */
    private static <T extends BaseEntity> List<T> newRows(List<? extends BaseEntity> rows, Class<T> type) {
        // Each row is mapped to the target type and loses its id and version, so saving the copies
        // inserts fresh rows; three day rows give three copies in the same order. An empty list
        // gives an empty result, and a null list throws NullPointerException.
        List<T> result = new ArrayList<>();
        for (BaseEntity row : rows) {
            T copy = BeanMapper.map(row, type);
            copy.setId(null);
            copy.setVersion(null);
            result.add(copy);
        }
        return result;
    }

    private static <T extends BaseEntity> void removeRows(List<T> rows, IBaseService<T> service) {
        // An empty list skips the delete; otherwise all rows go in one removeByIds call.
        if (!rows.isEmpty()) {
            service.removeByIds(rows.stream().map(BaseEntity::getId).collect(Collectors.toList()));
        }
    }

    @Override
    public CommonResponse<String> deleteById(Long id) {
        throw new UnsupportedOperationException("IRentContractChangeService.deleteById");
    }

    @Override
    public RentContractChangeVO saveOrUpdate(RentContractChangeVO changeVO, Boolean submit) {
        throw new UnsupportedOperationException("IRentContractChangeService.saveOrUpdate");
    }

    @Override
    public ParamsCheckVO targetCostCtrl(RentContractChangeVO rentChangeVo) {
        throw new UnsupportedOperationException("IRentContractChangeService.targetCostCtrl");
    }

    @Override
    public ParamsCheckVO viewTargetCostCtrlInfo(Long billId) {
        throw new UnsupportedOperationException("IRentContractChangeService.viewTargetCostCtrlInfo");
    }

    @Override
    public RentContractChangeVO queryDetail(Long id) {
        throw new UnsupportedOperationException("IRentContractChangeService.queryDetail");
    }

    @Override
    public Boolean changeSignStatus(Long id, int type, String code) {
        // The signature service answers with the change bill's id and its signature status.
        RentContractChangeEntity changeEntity = selectById(id);
        // An unknown id answers false without writing anything.
        if (changeEntity == null) {
            return false;
        }
        // The numeric status is stored as a string, so 2 becomes "2".
        changeEntity.setSignatureState(String.valueOf(type));
        return saveOrUpdate(changeEntity, false);
    }

    @Override
    public ParamsCheckVO checkParams(RentContractChangeVO param, ParamsCheckVO checkVo) {
        throw new UnsupportedOperationException("IRentContractChangeService.checkParams");
    }

    @Override
    public List<ParamsCheckVO> checkParamsMny(RentContractChangeVO param) {
        throw new UnsupportedOperationException("IRentContractChangeService.checkParamsMny");
    }

    @Override
    public List<ParamsCheckVO> checkParamsMnyPlan(RentContractChangeVO param) {
        throw new UnsupportedOperationException("IRentContractChangeService.checkParamsMnyPlan");
    }

    @Override
    public List<ParamsCheckVO> checkParamsConstruction(RentContractChangeVO param) {
        throw new UnsupportedOperationException("IRentContractChangeService.checkParamsConstruction");
    }

    @Override
    public Map queryChangeCompare(Long id) {
        throw new UnsupportedOperationException("IRentContractChangeService.queryChangeCompare");
    }

    /**
     * 获取水印配置信息，并添加异步任务，调用附件水印接口（系统参数为 0 时开启）
     */
    @Override
    public void asyncWatermarkById(Long id) {
        // The bill is loaded without a null check and is used only when watermarking is on.
        RentContractChangeEntity changeEntity = selectById(id);
        logger.info("开始获取水印参数信息，变更合同id：{}--------", id);
        CommonResponse<ParamRegisterSetVO> response = paramConfigApi.getByCode(WATERMARK_CHECK_PARAM_NAME);
        logger.info("获取水印系统参数请求结果：{}", JSONObject.toJSONString(response));
        // A failed call, or a success without data, ends in BusinessException carrying the
        // response's message.
        if (response.isSuccess() && response.getData() != null) {
            String valueData = response.getData().getValueData();
            // Spring's Assert throws IllegalArgumentException when the value is null, empty or
            // only whitespace.
            Assert.hasText(valueData, "获取的水印系统参数不能为空!");
            // Any value other than "0" returns without further work.
            if ("0".equals(valueData)) {
                WatermarkVO watermarkVO = signatureCommonApi.fetchWatermarkConfig(changeEntity.getContractFileId(),
                        changeEntity.getId(), changeEntity.getCode(), CHANGE_BILL_TYPE, "proRentContractChangeFile");
                Assert.notNull(watermarkVO, "获取水印系统参数失败!");
                // Requires a current servlet request: on a thread without one,
                // getRequestAttributes returns null and this line throws.
                HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder.getRequestAttributes()).getRequest();
                // The two headers are copied into a map as plain strings, so the job gets them
                // without holding the request; an absent header is stored as null.
                HashMap<String, String> headers = new HashMap<>();
                headers.put("authority", request.getHeader("authority"));
                headers.put("ejc-token", request.getHeader("ejc-token"));
                changeAsyncService.fetchWatermarkAttachment(headers, watermarkVO);
            }
        } else {
            throw new BusinessException("获取水印系统参数请求失败，失败原因：" + response.getMsg());
        }
    }

    /** 历史价控合同价：变更的日租、月租、工程量单价对其历史价格区间，与合同同一规则。 */
    @Override
    public List<ParamsCheckVO> historyPriceCtrlContractPrice(RentContractChangeVO contractChangeVO) {
        // Builds one line per detail row: day rows first, then month rows, then quantities rows,
        // so two day rows and one month row give three lines. Each list must be non-null.
        List<JSONObject> lines = new ArrayList<>();
        for (RentChangeDayDetailedEntity line : contractChangeVO.getRentDayDetailedList()) {
            lines.add(RentContractServiceImpl.priceLine(line.getName(), line.getDayRentPrice(), line.getHistoryPriceArea()));
        }
        for (RentChangeMonthDetailedEntity line : contractChangeVO.getRentMonthDetailedList()) {
            lines.add(RentContractServiceImpl.priceLine(line.getName(), line.getMonthRentPrice(), line.getHistoryPriceArea()));
        }
        for (RentChangeQuantitiesEntity line : contractChangeVO.getRentQuantitiesDetailedList()) {
            lines.add(RentContractServiceImpl.priceLine(line.getName(), line.getQuantitiesPrice(), line.getHistoryPriceArea()));
        }
        // The max and min parameter names come from RentContractServiceImpl. The change's orgId
        // and a fixed label travel with the lines to PriceCtrlUtil, and its list is returned as
        // is.
        return PriceCtrlUtil.historyPriceCtrl(paramConfigApi, RentContractServiceImpl.HISTORY_MAX_PRICE_CTRL_CON_PRICE,
                RentContractServiceImpl.HISTORY_MIN_PRICE_CTRL_CON_PRICE, contractChangeVO.getOrgId(), "设备租入合同变更", lines);
    }
}
