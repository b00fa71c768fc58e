/*
 * Handles equipment start bills for rental contracts in three flows: checks before saving a bill,
 * pushes a bill to the supplier collaboration center and returns a share link, and writes the
 * supplier's signature and files back to the bill. A save is refused while the same contract has a
 * pending acceptance bill, another pending start bill, or a pending stop bill. A bill is pushed at
 * most until one push succeeds, because the push flag is saved only after success. The signature
 * write-back runs under a Redis lock keyed by bill type and bill id, and the lock and connection
 * are always handed back in releaseLock.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.proequipmentcorprent.ac.enums.BillPushStatusEnum;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentAcceptanceEntity;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentEquipmentStartEntity;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentEquipmentStartSubEntity;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentEquipmentStopEntity;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentParameterEntity;
import com.lorlalio.business.proequipmentcorprent.rent.mapper.RentEquipmentStartMapper;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentAcceptanceService;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentEquipmentStartService;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentEquipmentStopService;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentParameterService;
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
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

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

@Service("rentEquipmentStartService")
public class RentEquipmentStartServiceImpl extends BaseServiceImpl<RentEquipmentStartMapper, RentEquipmentStartEntity> implements IRentEquipmentStartService{
    @Autowired
    private RentEquipmentStartMapper rentEquipmentStartMapper;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IShareCooperateApi shareCooperateApi;

    @Autowired
    private JedisPool jedisPool;

    @Autowired
    private IRentParameterService rentParameterService;

    @Autowired
    private IRentEquipmentStopService equipmentStopService;

    private final String OPERATE = "EQUIPMENT-RENT-START";

    @Autowired
    private IRentAcceptanceService rentAcceptanceService;

    private static final String BILL_TYPE = "BT220221000000003";

    private SessionManager sessionManager;

    @Autowired
    private IProSupplierApi proSupplierApi;

    @Override
    public RentEquipmentStartEntity selectByContractIdEquipmentStart(Long contractId){
        QueryWrapper<RentEquipmentStartEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("contract_id",contractId);
        queryWrapper.eq("dr","0");
        queryWrapper.eq("bill_state","0");
        List<RentEquipmentStartEntity> list = this.rentEquipmentStartMapper.selectList(queryWrapper);
        if(CollectionUtils.isNotEmpty(list)){
            return list.get(0);
        }else {
            return null;
        }
    }

    @Override
    @Transactional
    public void saveOrUpdates(RentEquipmentStartEntity entity){
        // The type is forced to 1 on every save, before any check runs.
        entity.setType(1);
        RentAcceptanceEntity validaAcceptanceEntity = rentAcceptanceService.selectByContractId(entity.getContractId());
        //判断该合同下是否存在未生效的验收单
        if(null!= validaAcceptanceEntity){
            throw new BusinessException("该合同存在未生效的单据");
        }
        //判断合同是否存在未生效的设备启用单据
        RentEquipmentStartEntity startEntity = this.selectByContractIdEquipmentStart(entity.getContractId());
        // An existing pending bill passes only when it is the bill being edited. For a new bill
        // with null id and a pending bill with id 5, 5.equals(null) is false, so it throws;
        // editing bill 5 itself passes.
        if((null!= startEntity)&& (!(startEntity.getId().equals(entity.getId())))){
            throw new BusinessException("该合同存在为生效的启用单据");
        }
        //判断该合同下是否存在未生效的停用单据
        RentEquipmentStopEntity vStopEntity = equipmentStopService.selectByEquipmentStop(entity.getContractId());
        if(null!= vStopEntity){
            throw new BusinessException("该合同存在未生效的设备停用单据");
        }
        // Checks run in order acceptance, start, stop; the first hit throws before anything is
        // written, and the transaction rolls back.
        super.saveOrUpdate(entity,false);
    }

    @Override
    public void test(){
        Long log = 561965741571194920L;
        RentEquipmentStartEntity startEntity = this.selectById(log);
        List<RentEquipmentStartSubEntity> subEntityList = startEntity.getRentEquipmentStartSubList();
        List<RentParameterEntity> parameterList = new ArrayList<>();
        for(RentEquipmentStartSubEntity subEntity:subEntityList){
            RentParameterEntity parameterEntity=rentParameterService.selectById(subEntity.getSourceId());
            parameterEntity.setStartDate(subEntity.getTypeDate());
            parameterEntity.setOperationDate(new Date());
            parameterEntity.setEquipmentState(3);
            parameterList.add(parameterEntity);
        }
    }

    private static final String PUSH_SAVE_URL = "/ejc-supbusiness-web/openapi/equipmentStart/saveStart";

    private final String mobileBillShareFrontUrl = "/ejc-supbusiness-mobile/#/proEquipments/stareUse/card";

    @Override
    public CommonResponse<JSONObject> getBillShareLink(Long id) {
        RentEquipmentStartEntity entity = super.selectById(id);
        //判断是否开通协同
        CommonResponse<Boolean> supplierResp = proSupplierApi.whetherSupplierCoo(entity.getSupplierId());
        if (!supplierResp.isSuccess()) {
            logger.error("根据供应商主键-{}查询失败，{}", entity.getSupplierId(),supplierResp.getMsg());
            return CommonResponse.error("获取供应商信息失败！");
        }
        Boolean flag = supplierResp.getData();
        if (!flag) {
            return CommonResponse.error("该供应商未开通协同权限，无法协同启用单。 请先到供应商库—生成协同账号再进行协同操作。");
        }
        //判断单据是否未推送成功
        if (BillPushStatusEnum.未成功推送.getStatus().equals(entity.getBillPushFlag())) {
            //获取协同配置记录
            CommonResponse<CooperateVO> cooperateResp = shareCooperateApi.queryCooperateBybillTypeCode(BILL_TYPE);
            if (!cooperateResp.isSuccess()) {
                logger.error("根据单据类型-{}查询其协同配置信息失败, 不进行单据推送操作，{}", BILL_TYPE, cooperateResp.getMsg());
                return CommonResponse.error("单据推送供方失败，生成分享连接失败！");
            }
            // The push payload copies the bill's fields and records the bill's own id as its
            // source id.
            PushRentEquipmentStartVO supplierPushCheckVO = BeanMapper.map(entity, PushRentEquipmentStartVO.class);
            //原始单据主键ID
            supplierPushCheckVO.setSourceId(entity.getId());
            //原始单据明细
            List<PushRentEquipmentStartSubVO>  pushRentEquipmentStartSubVOS = BeanMapper.mapList(entity.getRentEquipmentStartSubList(),PushRentEquipmentStartSubVO.class);
            // Each detail keeps the bill id as sourceId, moves its own id into sourceDetailId,
            // then has its id cleared, so the payload carries only source ids.
            for (PushRentEquipmentStartSubVO supplierPushCheckDetailVO : pushRentEquipmentStartSubVOS) {
                supplierPushCheckDetailVO.setSourceId(entity.getId());
                supplierPushCheckDetailVO.setSourceDetailId(supplierPushCheckDetailVO.getId());
                supplierPushCheckDetailVO.setId(null);
            }
            supplierPushCheckVO.setEquipmentStartDetailList(pushRentEquipmentStartSubVOS);
            CommonResponse<String> ejcCloudSystemCode = proSupplierApi.getEjcCloudSystemCode();
            if (!ejcCloudSystemCode.isSuccess()){
                return CommonResponse.error("获取当前系统编码失败" + ejcCloudSystemCode.getMsg());
            }
            // The current system code is added to the payload; if it cannot be fetched, nothing is
            // pushed.
            supplierPushCheckVO.setSystemId(ejcCloudSystemCode.getData());
            String dataInfo = JSONObject.toJSONString(supplierPushCheckVO);
            // The serialized JSON, supplier id, bill id, bill type, collaboration config and save
            // URL are all handed to the acceptance service, which performs the push.
            boolean pushResult = rentAcceptanceService.pushBillToSupCenter(dataInfo,
                    entity.getSupplierId(), entity.getId(), BILL_TYPE, cooperateResp.getData(), PUSH_SAVE_URL);
            if (!pushResult) {
                logger.error("单据-{}推送给供应商supplierId-{}失败！", id, entity.getSupplierId());
                return CommonResponse.error("单据推送供方失败，生成分享连接失败！");
            }
            // The flag is updated and saved only after a successful push; a failed push returns an
            // error without saving, so the next call tries again.
            entity.setBillPushFlag(BillPushStatusEnum.推送成功.getStatus());
            super.saveOrUpdate(entity , false);
        }
        // The link is built from the bill id, bill type, supplier id as text and the mobile card
        // page path.
        return shareCooperateApi.getShareLink(id,BILL_TYPE, entity.getSupplierId().toString(),mobileBillShareFrontUrl,null);
    }

    @Override
    public String updateBillSupSignSyncInfo(HttpServletRequest request) {
        String authority = request.getHeader("authority");
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        String billId = request.getParameter("billId");
        String supOperatorName = request.getParameter("supOperatorName");
        String supOperatorPhone = request.getParameter("supOperatorPhone");
        String supOperatorUserCode = request.getParameter("supOperatorUserCode");
        // supOperateTime is read as epoch milliseconds; a missing or non-numeric value throws
        // here, outside the try, before any lock is taken.
        Date supOperateTime = new Date(Long.parseLong(request.getParameter("supOperateTime")));
        String nameSourceTypeMapping = request.getParameter("nameSourceTypeMapping");
        // nameSourceTypeMapping is a JSON object whose map is passed to the file handler below.
        Map<String, String> mp = JSONObject.parseObject(nameSourceTypeMapping, Map.class);

        // The operator fields are set here but only persisted inside the locked block; any early
        // return leaves them unsaved.
        RentEquipmentStartEntity checkEntity = super.selectById(billId);
        checkEntity.setSupOperateTime(supOperateTime);
        checkEntity.setSupOperatorName(supOperatorName);
        checkEntity.setSupOperatorPhone(supOperatorPhone);
        checkEntity.setSupOperatorUserCode(supOperatorUserCode);

        // For bill id 42 the key is the bill type followed by "::42", so concurrent write-backs
        // for the same bill share one lock.
        String key = BILL_TYPE + "::" + checkEntity.getId().toString();
        try {
            jedis = jedisPool.getResource();
            // The lock value is the OPERATE constant and 600 is passed as the lock's time
            // argument; the same value must be given when releasing.
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                logger.error("单据id-{}签字信息回写加锁失败！", checkEntity.getId());
                // This early return still runs the finally block, which with locked false only
                // closes the connection.
                return "单据签字信息回写加锁失败";
            }
            // The request is cast to a multipart request; a plain request throws here, is caught
            // below and becomes the failure message.
            Map<String, List<Long>> attachIdsMap = FileUtil.getInstance().handleReqFile((MultipartHttpServletRequest) request,
                    mp, BILL_TYPE, authority,checkEntity.getId().toString());
            List<Long> attchIdsList = new ArrayList<>();
            // All attachment id lists are merged into one, skipping null or empty lists; for
            // {a:[1,2], b:[]} the result is [1,2].
            for (List<Long> attachIds : attachIdsMap.values()) {
                if (CollectionUtils.isNotEmpty(attachIds)) {
                    attchIdsList.addAll(attachIds);
                }
            }
            checkEntity.setAttachIds(attchIdsList);
            // The attachment ids and signed status 1 are saved together with the operator fields
            // in one update.
            checkEntity.setSignStatus(1);
            super.saveOrUpdate(checkEntity, false);
        } catch (Exception e) {
            logger.error("单据id-{}签字信息回写异常，", checkEntity.getId(), e);
            msg = "单据签字信息回写失败！";
            return msg;
        } finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
        // On success msg is still null, so null means the write-back succeeded.
        return msg;
    }

    /**
     * 释放锁并将jedis还给连接池
     */
    public void releaseLock(Jedis jedis, boolean locked, String key, String OPERATE) {
        // Release is attempted only when this call acquired the lock, so a failed tryLock never
        // removes a lock held by another caller.
        try {
            if (locked) {
                RedisTool.releaseLock(jedis, key, OPERATE);
            }
        } finally {
            // The connection is closed in an inner finally so it returns to the pool even if
            // releasing the lock throws; jedis is null when getResource itself failed.
            if (null != jedis) {
                //将jedis对象归还给连接池
                jedis.close();
            }
        }
    }
}
