/*
 * Saves and validates equipment start bills for outbound rental contracts, pushes a bill to the
 * supplier collaboration center to obtain a share link, and writes back the supplier's signature.
 * saveOrUpdates runs a chain of checks, each throwing BusinessException, before it persists the
 * bill. getBillShareLink pushes the bill only while billPushFlag shows it has not been pushed,
 * records a successful push, then requests the link. updateBillSupSignSyncInfo holds a Redis lock,
 * keyed by BILL_TYPE and the bill id, while it stores uploaded attachments and marks the bill
 * signed. releaseLock must run after it to free that lock and return the Jedis connection to
 * jedisPool.
 */
package com.lorlalio.business.proequipmentcorpout.outrent.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.proequipmentcorpout.outrent.bean.OutRentEquipmentStartEntity;
import com.lorlalio.business.proequipmentcorpout.outrent.bean.OutRentEquipmentStartSubEntity;
import com.lorlalio.business.proequipmentcorpout.outrent.bean.OutRentEquipmentStopEntity;
import com.lorlalio.business.proequipmentcorpout.outrent.mapper.OutRentEquipmentStartMapper;
import com.lorlalio.business.proequipmentcorpout.outrent.service.IOutRentEquipmentStartService;
import com.lorlalio.business.proequipmentcorpout.outrent.service.IOutRentEquipmentStartSubService;
import com.lorlalio.business.proequipmentcorpout.outrent.service.IOutRentEquipmentStopService;
import com.lorlalio.business.proequipmentcorprent.ac.enums.BillPushStatusEnum;
import com.lorlalio.business.proequipmentcorprent.ac.enums.SupplierSignStatusEnum;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentAcceptanceEntity;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentParameterEntity;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentAcceptanceService;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentParameterService;
import com.lorlalio.business.proequipmentcorprent.rent.vo.EquipmentNewDateVO;
import com.lorlalio.business.proequipmentcorprent.rent.vo.PushRentEquipmentStartSubVO;
import com.lorlalio.business.proequipmentcorprent.rent.vo.PushRentEquipmentStartVO;
import com.lorlalio.foundation.share.api.IProSupplierApi;
import com.lorlalio.foundation.share.api.IShareCooperateApi;
import com.lorlalio.foundation.share.utils.FileUtil;
import com.lorlalio.foundation.share.vo.CooperateVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.cache.utils.RedisTool;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartHttpServletRequest;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

@Service("outRentEquipmentStartService")
public class OutRentEquipmentStartServiceImpl extends BaseServiceImpl<OutRentEquipmentStartMapper, OutRentEquipmentStartEntity> implements IOutRentEquipmentStartService {
    @Autowired
    private OutRentEquipmentStartMapper outRentEquipmentStartMapper;
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IShareCooperateApi shareCooperateApi;
    @Autowired
    private JedisPool jedisPool;
    @Autowired
    private IRentParameterService rentParameterService;
    @Autowired
    private IOutRentEquipmentStartSubService outRentEquipmentStartSubService;

    @Autowired
    private IOutRentEquipmentStopService equipmentStopService;
    /**
     * Value stored under the Redis lock key in updateBillSupSignSyncInfo; the same value is handed
     * to releaseLock when the lock is freed.
     */
    private final String OPERATE = "EQUIPMENT-RENT-START";
    @Autowired
    private IRentAcceptanceService rentAcceptanceService;

    /**
     * One bill type code serves as the collaboration config lookup key, the pushed bill type, the
     * share link type and the prefix of the lock key.
     */
    private static final String BILL_TYPE = "BT220221000000003";

    /**
     * Returns the first bill of the contract whose dr and bill_state are both "0", or null when
     * none match; saveOrUpdates treats such a bill as the contract's pending start bill.
     */
    @Override
    public OutRentEquipmentStartEntity selectByContractIdEquipmentStart(Long contractId) {
        QueryWrapper<OutRentEquipmentStartEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("contract_id",contractId);
        queryWrapper.eq("dr", "0");
        queryWrapper.eq("bill_state", "0");

        List<OutRentEquipmentStartEntity> list = outRentEquipmentStartMapper.selectList(queryWrapper);

        if (CollectionUtils.isNotEmpty(list)){
            return list.get(0);
        }

        return null;
    }

    @Transactional
    @Override
    public void saveOrUpdates(OutRentEquipmentStartEntity entity) {


        // type is forced to 1 on every save, whatever value the caller sent.
        entity.setType(1);

        if (null != entity.getId()) {

            // For an existing bill whose contract was changed, the old bill's sub rows are removed
            // by id so rows of the previous contract are not left attached.
            OutRentEquipmentStartEntity oldEntity = super.selectById(entity.getId());
            if (!entity.getContractId().equals(oldEntity.getContractId())){

                logger.info("启用单新旧合同不一致");
                // 判断合同是否修改 修改删除原来子表
                outRentEquipmentStartSubService.removeByIds(oldEntity.getOutRentEquipmentStartSubList().stream().map(BaseEntity::getId).collect(Collectors.toList()));
            }

        }

        // 判断合同是否存在验收未生效的
        RentAcceptanceEntity validaAcceptanceEntity = rentAcceptanceService.selectByContractId(entity.getContractId());

        // 存在验收未生效的
        if (validaAcceptanceEntity != null){
            // Any acceptance record returned for the contract blocks the save, for new and edited
            // bills alike.
            throw new BusinessException("该合同存在未生效的单据");
        }


        // 合同是否存在未生效的启用单 无id是新增
        OutRentEquipmentStartEntity startEntity = selectByContractIdEquipmentStart(entity.getContractId());

        // A pending start bill on the same contract is tolerated only when it is this very bill; a
        // new bill has a null id, so equals(null) is false and any pending bill, say id 7, makes
        // it throw.
        if (startEntity != null){
            if (!startEntity.getId().equals(entity.getId()))
            throw new BusinessException("该合同存在未生效的启用单据");
        }

        // 校验之前的停用单是否生效 未生效不允许成效
        CommonResponse<String> commonResponse = rentParameterService.selectValidationNewDate(entity.getContractId(), entity.getTypeDate(),entity.getId());
        // Date validation is delegated to rentParameterService, which also receives this bill's
        // id; a failed response's message becomes the exception text.
        if (!commonResponse.isSuccess()){
            throw new BusinessException(commonResponse.getMsg());
        }


        // Looks up a stop bill for the same contract; when one is returned, its contract id is
        // compared with this bill's before the save goes on.
        OutRentEquipmentStopEntity vStopEntity = equipmentStopService.selectByEquipmentStop(entity.getContractId());

        if (vStopEntity != null){

            if (vStopEntity.getContractId()!=entity.getContractId()){
                throw new BusinessException("该合同存在未生效的设备停用单据");
            }

        }


        // The sub-line date check runs only when sub lines are present; with no reference date
        // from selectValidationNewDateSub every line passes.
        if (CollectionUtils.isNotEmpty(entity.getOutRentEquipmentStartSubList())) {
            // 校验设备清单日期大于最新的日期
            EquipmentNewDateVO subDate = rentParameterService.selectValidationNewDateSub(entity.getContractId());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            for (OutRentEquipmentStartSubEntity startSubEntity : entity.getOutRentEquipmentStartSubList()) {
                if (subDate != null) {
                    // The comparison is strictly less-than, so a line dated exactly on performDate
                    // passes; a line at 1000 ms against a performDate of 2000 ms is rejected, and
                    // sdf only formats the date shown in the message.
                    if (startSubEntity.getTypeDate().getTime() < subDate.getPerformDate().getTime())
                        throw new BusinessException("设备清单日期不是最新日期,最新日期:" + sdf.format(subDate.getPerformDate()));
                }


            }


        }

        // Reached only after every check passed. saveOrUpdates declares no throws clause, so
        // BusinessException is unchecked and Spring's @Transactional rolls back the sub-row
        // removal above when a later check throws.
        super.saveOrUpdate(entity, false);
    }

    @Override
    public void test() {
        Long log = 561965741571194920L;

        OutRentEquipmentStartEntity startEntity = super.selectById(log);
        List<OutRentEquipmentStartSubEntity> subEntityList = startEntity.getOutRentEquipmentStartSubList();

        List<RentParameterEntity> parameterList = new ArrayList<>();
        for (OutRentEquipmentStartSubEntity subEntity : subEntityList) {
            RentParameterEntity parameterEntity = rentParameterService.selectById(subEntity.getSourceId());
            parameterEntity.setStartDate(subEntity.getTypeDate());
            parameterEntity.setOperationDate(new Date());
            parameterEntity.setEquipmentState(3);
            parameterList.add(parameterEntity);
        }
    }

    @Override
    public CommonResponse<JSONObject> getBillShareLink(Long id) {
        OutRentEquipmentStartEntity entity = super.selectById(id);
        //check是否供应商协同的供应商
        CommonResponse<Boolean> supplierResp = proSupplierApi.whetherSupplierCoo(entity.getSupplierId());
        // The supplier must pass the collaboration check before anything is pushed; both a failed
        // lookup and a false flag end with an error response.
        if (!supplierResp.isSuccess()) {
            logger.error("根据供应商主键-{}查询失败，{}", entity.getSupplierId(), supplierResp.getMsg());
            return CommonResponse.error("获取供应商信息失败！");
        }
        Boolean flag = supplierResp.getData();
        if (!flag) {
            return CommonResponse.error("该供应商未开通协同权限，无法协同启用单。 请先到供应商库—生成协同账号再进行协同操作。");
        }
        // The push happens only while billPushFlag equals the not-pushed status; once a push
        // succeeds the flag changes, so later calls skip straight to requesting the link.
        if (BillPushStatusEnum.未成功推送.getStatus().equals(entity.getBillPushFlag())) {
            CommonResponse<CooperateVO> cooperateResp = shareCooperateApi.queryCooperateBybillTypeCode(BILL_TYPE);
            if (!cooperateResp.isSuccess()) {
                logger.error("根据单据类型-{}查询其协同配置信息失败, 不进行单据推送操作，{}", BILL_TYPE, cooperateResp.getMsg());
                return CommonResponse.error("单据推送供方失败，生成分享连接失败！");
            }
            PushRentEquipmentStartVO supplierPushCheckVO = BeanMapper.map(entity, PushRentEquipmentStartVO.class);
            supplierPushCheckVO.setSourceId(entity.getId());
            List<PushRentEquipmentStartSubVO> pushRentEquipmentStartSubVOS = BeanMapper.mapList(entity.getOutRentEquipmentStartSubList(), PushRentEquipmentStartSubVO.class);
            // Each pushed detail carries the bill id as sourceId and its own former id as
            // sourceDetailId, and its id is then cleared.
            for (PushRentEquipmentStartSubVO supplierPushCheckDetailVO : pushRentEquipmentStartSubVOS) {
                supplierPushCheckDetailVO.setSourceId(entity.getId());
                supplierPushCheckDetailVO.setSourceDetailId(supplierPushCheckDetailVO.getId());
                supplierPushCheckDetailVO.setId(null);
            }
            supplierPushCheckVO.setEquipmentStartDetailList(pushRentEquipmentStartSubVOS);

            // The current system code is attached to the pushed payload as systemId; without it
            // the push is abandoned.
            CommonResponse<String> ejcCloudSystemCode=proSupplierApi.getEjcCloudSystemCode();
            if(!ejcCloudSystemCode.isSuccess()){
                return CommonResponse.error("获取当前系统编码失败"+ejcCloudSystemCode.getMsg());
            }

            supplierPushCheckVO.setSystemId(ejcCloudSystemCode.getData());
            String dataInfo = JSONObject.toJSONString(supplierPushCheckVO);
            //执行推送
            boolean pushResult = rentAcceptanceService.pushBillToSupCenter(dataInfo, entity.getSupplierId(),
                    entity.getId(),BILL_TYPE, cooperateResp.getData(), PUSH_SAVE_URL);
            // On failure the flag stays at not-pushed, so the next call tries the push again.
            if (!pushResult) {
                logger.error("单据-{}推送给供应商supplierId-{}失败！", id, entity.getSupplierId());
                return CommonResponse.error("单据推送供方失败，生成分享连接失败！");
            } else {
                entity.setBillPushFlag(BillPushStatusEnum.推送成功.getStatus());
                super.saveOrUpdate(entity, false);
            }
        }

        // The link is built from the bill id, BILL_TYPE, the supplier id as text and the mobile
        // card front path.
        return shareCooperateApi.getShareLink(id, BILL_TYPE, entity.getSupplierId().toString(), mobileBillShareFrontUrl, null);
    }



    /**
     * Path handed to pushBillToSupCenter as the target for saving the pushed start bill.
     */
    private static final String PUSH_SAVE_URL = "/ejc-supbusiness-web/openapi/equipmentStart/saveStart";

    /**
     * Front-end path passed to getShareLink for the mobile card view of the bill.
     */
    private final String mobileBillShareFrontUrl = "/ejc-supbusiness-mobile/#/proEquipments/stareUse/card";

    @Autowired
    private IProSupplierApi proSupplierApi;
    private SessionManager sessionManager;
    /**
     * 供应商处理分享连接单据数据，处理附件并修改为已签字状态
     */
    @Override
    public String updateBillSupSignSyncInfo(HttpServletRequest request) {
        // supOperateTime is read as epoch milliseconds; a missing or non-numeric value makes
        // Long.parseLong throw before any lock is taken.
        String authority = request.getHeader("authority");
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        String billId = request.getParameter("billId");
        String supOperatorName = request.getParameter("supOperatorName");
        String supOperatorPhone = request.getParameter("supOperatorPhone");
        String supOperatorUserCode = request.getParameter("supOperatorUserCode");
        Date supOperateTime = new Date(Long.parseLong(request.getParameter("supOperateTime")));
        String nameSourceTypeMapping = request.getParameter("nameSourceTypeMapping");
        // 附件请求名与附件来源类型的映射
        Map<String, String> mp = JSONObject.parseObject(nameSourceTypeMapping, Map.class);
        OutRentEquipmentStartEntity checkEntity = super.selectById(billId);
        //绑定签字信息
        checkEntity.setSupOperateTime(supOperateTime);
        checkEntity.setSupOperatorName(supOperatorName);
        checkEntity.setSupOperatorPhone(supOperatorPhone);
        checkEntity.setSupOperatorUserCode(supOperatorUserCode);

        // For a bill with id 42 the key is BILL_TYPE followed by "::42", so concurrent write-backs
        // of the same bill contend for one lock.
        String key = BILL_TYPE + "::" + checkEntity.getId().toString();
        try {
            //redis加锁
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            // When the lock is not acquired the method returns early, but finally still runs;
            // releaseLock then sees locked as false and only closes the connection.
            if (!locked) {
                logger.error("单据id-{}签字信息回写加锁失败！", checkEntity.getId());
                return "单据签字信息回写加锁失败";
            }
            //处理附件数据
            Map<String, List<Long>> attachIdsMap = FileUtil.getInstance().handleReqFile((MultipartHttpServletRequest) request, mp, BILL_TYPE, authority, checkEntity.getId().toString());
            List<Long> attchIdsList = new ArrayList<>();
            // Attachment ids from all request parts are flattened into one list, and null or empty
            // lists are skipped.
            for (List<Long> attachIds : attachIdsMap.values()) {
                if (CollectionUtils.isNotEmpty(attachIds)) {
                    attchIdsList.addAll(attachIds);
                }
            }
            checkEntity.setAttachIds(attchIdsList);
            // signStatus becomes 1 only after the files were handled, inside the locked section.
            checkEntity.setSignStatus(1);
            //保存单据
            super.saveOrUpdate(checkEntity, false);
        
        } catch (Exception e) {
            logger.error("单据id-{}签字信息回写异常，", checkEntity.getId(), e);
            msg = "单据签字信息回写失败！";
            return msg;
        } finally {
            //解锁
            releaseLock(jedis, locked, key, OPERATE);
        }
        // A null return means success; callers tell failure from success by a non-null message.
        return msg;
    }

    @Override
    public String updateBillSupSignSync(Map<String, String> map) {
        String billId = map.get("billId");
        OutRentEquipmentStartEntity entity = super.selectById(Long.valueOf(billId));
        entity.setSupOperateTime(new Date());
        entity.setSupOperatorPhone(map.get("supOperatorPhone"));
        entity.setSupOperatorName(map.get("supOperatorName"));
        entity.setSupOperatorUserCode(map.get("supOperatorUserCode"));
        entity.setSignStatus(SupplierSignStatusEnum.乙方已签字.getCode());
        super.saveOrUpdate(entity);
        logger.info("单据签字回写成功");
        return null;
    }

    /**
     * 释放锁
     */
    public void releaseLock(Jedis jedis, boolean locked, String key, String OPERATE) {
        try {
            if (locked) {
                RedisTool.releaseLock(jedis, key, OPERATE);
            }
        } finally {
            if (null != jedis) {
                jedis.close();
            }
        }
    }
}
