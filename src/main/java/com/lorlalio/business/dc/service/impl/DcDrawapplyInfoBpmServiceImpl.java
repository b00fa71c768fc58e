/*
 * Connects the drawing application bill to the workflow engine, which calls these hooks around
 * submit, send-back, withdraw, approve and void with the bill id. Most hooks just return success.
 * After a withdrawal during approval, a node type of "pass_a" stamps the issue date and user on
 * the bill. After approval, a node type of "pass_b" reduces the drawing volume's stock for paper
 * copies, writes a distribution code with date and user, then creates or enlarges the applicant's
 * open distribution record. Both acting hooks read the node type from the task service by the bill
 * id as a string, and the current user from the session.
 */
package com.lorlalio.business.dc.service.impl;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.lorlalio.business.basem.service.impl.ActRuTaskService;
import com.lorlalio.business.dc.bean.DcDrawapplyInfoEntity;
import com.lorlalio.business.dc.bean.DcDrawdistributeRecordEntity;
import com.lorlalio.business.dc.bean.DcDrwgrpInfoEntity;
import com.lorlalio.business.dc.controller.DcDrawdistributeRecordController;
import com.lorlalio.business.dc.enumUtils.RecycleEnum;
import com.lorlalio.business.dc.enumUtils.YesOrNoEnum;
import com.lorlalio.business.dc.service.IDcDrawapplyInfoService;
import com.lorlalio.business.dc.service.IDcDrawdistributeRecordService;
import com.lorlalio.business.dc.service.IDcDrwgrpInfoService;
import com.lorlalio.business.dc.vo.DcDrawapplyInfoVO;
import com.lorlalio.business.ztpc.billcode.bean.DcDrawdistributeRecordVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 图纸流程服务实现类
 *
 */
@Service("dcDrawapplyInfo")
public class DcDrawapplyInfoBpmServiceImpl implements ICommonBusinessService {
    /**
     * Builds the distribution code in afterApprovalProcessor; an unsuccessful response aborts that
     * method with a BusinessException.
     */
    @Autowired
    private IBillCodeApi billCodeApi;
    /**
     * Source of the current user's code and name, written as the issue user and the distribution
     * user.
     */
    @Autowired
    private SessionManager sessionManager;
    /**
     * Gives the bill's current node type, which decides whether the two acting hooks write
     * anything.
     */
    @Autowired
    ActRuTaskService actRuTaskService;

    @Autowired
    private IDcDrawapplyInfoService dcDrawapplyInfoService;

    /**
     * Used to find the applicant's open record and to apply the conditional count increase to it.
     */
    @Autowired
    private IDcDrawdistributeRecordService dcDrawdistributeRecordService;

    /**
     * New distribution records are saved through this controller's saveOrUpdate as a VO, not
     * through the record service.
     */
    @Autowired
    private DcDrawdistributeRecordController dcDrawdistributeRecordController;


    /**
     * Holds the volume whose stock a paper application reduces on approval.
     */
    @Autowired
    private IDcDrwgrpInfoService dcDrwgrpInfoService;
    
    /**
     * Rule key passed to the bill-code service when building the distribution code.
     */
    private static final String BILL_CODE = "DC_DRAWAPPLY_DIST_CODE";

    /**
     * 流程提交前业务完成
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {

        //TODO 流程提交前检查业务单据是否具备提交条件，是否能正常提交流程
        return CommonResponse.success();
    }

    /**
     * 流程提交后业务完成
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {

        //TODO 可根据实际业务情况完成额外的业务
        return CommonResponse.success();
    }


    /**
     * 流程打回前业务完成
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {

        //TODO 流程打回前可进行业务检查
        return CommonResponse.success();
    }



    /**
     * 流程打回后业务完成
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {

        //TODO 流程打回后业务操作
        return CommonResponse.success();
    }



    /**
     * 流程审批中撤回前业务完成
     * @param billId
     * @param state
     * @param billTypeCode
     * @param sign
     * @return
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state,String billTypeCode, String sign) {
        //TODO 审批中撤回前可进行业务检查
        return CommonResponse.success();
    }

    /**
     * Runs after a withdrawal during approval; taskId, isEnd, sign and other are not read. When
     * the bill exists and its node type equals "pass_a", it sets the issue date to now and the
     * issue user to the session user. Otherwise nothing is written, and success is returned either
     * way.
     */
    @Override
    public CommonResponse<String> afterInApprovalBack(Long billId, Integer state,
            String billTypeCode, String taskId, Boolean isEnd, String sign, Map<String, Object> other) {
        //判断是否是审核通过节点
        String nodeType = actRuTaskService.getNodeType(String.valueOf(billId));
        // Fetched only to confirm the bill exists; the update below matches by id.
        DcDrawapplyInfoEntity entity = dcDrawapplyInfoService.getById(billId);
        if(entity != null && "pass_a".equals(nodeType)){
            // 下发日期
            dcDrawapplyInfoService.update(new UpdateWrapper<DcDrawapplyInfoEntity>().lambda()
                    .eq(BaseEntity::getId, billId)
                    .set(DcDrawapplyInfoEntity::getIssueDate,new Date())
                    .set(DcDrawapplyInfoEntity::getIssueUserCode,sessionManager.getUserContext().getUserCode())
                    .set(DcDrawapplyInfoEntity::getIssueUserName,sessionManager.getUserContext().getUserName())
            );
        }
        return CommonResponse.success();
    }

    /**
     * 审批前业务完成,审批前触发且审批完成后触发
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        //TODO 审批前触发且审批完成后触发
        return CommonResponse.success();
    }

    /**
     * 审批后业务完成
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        //判断是否是审核通过节点
        String nodeType = actRuTaskService.getNodeType(String.valueOf(billId));
        DcDrawapplyInfoEntity entity = dcDrawapplyInfoService.getById(billId);
        // All work below needs an existing bill and node type "pass_b"; in any other case the
        // method returns plain success. The thrown BusinessExceptions fall under rollbackFor,
        // while the error responses are returned, not thrown.
        if(entity != null && "pass_b".equals(nodeType)){
            // 如果申请单的剩余份数>0&&是否纸质文件=是，则减掉该图纸的库存数量，并且申请份数不能大于库存量
            if(entity.getSurplusNum() > 0 && YesOrNoEnum.Y.getCode().equals(entity.getPaperFlag())) {
                // Only paper applications with remaining copies above zero get this stock step;
                // for example, a bill whose paper flag is not Y skips straight to the distribution
                // code.
                DcDrwgrpInfoEntity dcDrwgrpInfoEntity = dcDrwgrpInfoService.getById(entity.getDrwgrpId());
                // A missing volume skips the reduction without any error.
                if(dcDrwgrpInfoEntity != null) {
                    // Both counts are compared as BigDecimal: stock 2 against applied 3 gives -1
                    // and the error returns; stock 3 against applied 3 gives 0, so the reduction
                    // goes ahead.
                    if(BigDecimal.valueOf(dcDrwgrpInfoEntity.getSurplusNum())
                            .compareTo(BigDecimal.valueOf(entity.getNum())) < 0) {
                        // This error is returned before the distribution code and record below are
                        // written.
                        return CommonResponse.error("您申请的卷册号为【"+dcDrwgrpInfoEntity.getDrwgrpCode()+"】的份数【"+entity.getNum()+"】大于该卷册库存量【"+dcDrwgrpInfoEntity.getSurplusNum()+"】!");
                    }
                    // New stock is stock minus applied, e.g. 5 − 3 = 2; an equal amount leaves 0.
                    // The update applies only while the stock still holds the value read above.
                    boolean stockUpdated = dcDrwgrpInfoService.update(new UpdateWrapper<DcDrwgrpInfoEntity>().lambda()
                            .eq(BaseEntity::getId, entity.getDrwgrpId())
                            .eq(DcDrwgrpInfoEntity::getSurplusNum, dcDrwgrpInfoEntity.getSurplusNum())
                            .set(DcDrwgrpInfoEntity::getSurplusNum, dcDrwgrpInfoEntity.getSurplusNum()-entity.getNum())
                    );
                    // False means no row matched id and the read stock, so the stock changed after
                    // it was read.
                    if(!stockUpdated) {
                        // Returned rather than thrown, so no code, bill update or record follows
                        // for this call.
                        return CommonResponse.error("卷册号为【"+dcDrwgrpInfoEntity.getDrwgrpCode()+"】的库存已变更，请稍后再试");
                    }
                }
            }
            // 分发编码
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), BeanMapper.map(entity, DcDrawapplyInfoVO.class));
            // The bill, mapped to DcDrawapplyInfoVO, is sent with the rule key and the tenant id
            // from the invocation context.
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (!billCode.isSuccess()) {
                // Thrown, unlike the stock errors above, so rollbackFor covers the stock reduction
                // already made in this method.
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
             // 分发编码
            dcDrawapplyInfoService.update(new UpdateWrapper<DcDrawapplyInfoEntity>().lambda()
                    .eq(BaseEntity::getId, billId)
                    .set(DcDrawapplyInfoEntity::getDistCode,billCode.getData())
                    // 分发日期
                    .set(DcDrawapplyInfoEntity::getDistDate,new Date())
                    .set(DcDrawapplyInfoEntity::getDistUserCode,sessionManager.getUserContext().getUserCode())
                    .set(DcDrawapplyInfoEntity::getDistUserName,sessionManager.getUserContext().getUserName())
            );
             // 申请人没有未回收的该卷册分发记录则自动生成，否则累加份数
            DcDrawdistributeRecordEntity dcDrawdistributeRecordEntity = dcDrawdistributeRecordService.getOne(new QueryWrapper<DcDrawdistributeRecordEntity>()
                    .lambda()
                    .eq(DcDrawdistributeRecordEntity::getDrwgrpId,entity.getDrwgrpId())
                    .eq(DcDrawdistributeRecordEntity::getReceiveUserCode,entity.getCreateUserCode())
                    .eq(DcDrawdistributeRecordEntity::getRecycleSts, RecycleEnum.N.getCode())
                    .eq(BaseEntity::getDr,0));
            // An open record matches the volume, a receiver equal to the bill's creator, recycle
            // status N and dr 0; getOne expects at most one such row.
            DcDrawdistributeRecordEntity recordEntity;
            if(dcDrawdistributeRecordEntity == null){
                // The new record first copies the bill's matching fields, its count included, and
                // the lines below then set the rest.
                recordEntity = BeanMapper.map(entity, DcDrawdistributeRecordEntity.class);
                // Cleared because the mapping would otherwise carry the bill's id onto the record.
                recordEntity.setId(null);
                // The receiver is the bill's creator, the same value the lookup above matches, so
                // a later approval for this volume finds this record and adds to it.
                recordEntity.setReceiveDeptName(entity.getCreateDeptName());
                recordEntity.setReceiveUserCode(entity.getCreateUserCode());
                recordEntity.setReceiveUserName(entity.getCreateUserName());
    
                recordEntity.setRecycleSts(RecycleEnum.N.getCode());
                // Taken from the entity loaded at the start, so they hold whatever issue fields
                // the bill had when this hook began.
                recordEntity.setIssueDate(entity.getIssueDate());
                recordEntity.setIssueUserCode(entity.getIssueUserCode());
                recordEntity.setIssueUserName(entity.getIssueUserName());
                recordEntity.setSourceUnitid(entity.getSourceUnitid());
                recordEntity.setSourceUnitname(entity.getSourceUnitname());
                recordEntity.setSys(entity.getSys());
                recordEntity.setDrawArriveDate(entity.getDrawArriveDate());
                // Tenant and audit values copied from the bill are cleared so they are not carried
                // onto the new record.
                recordEntity.setTenantId(null);
                recordEntity.setCreateTime(null);
                recordEntity.setCreateUserCode(null);
                recordEntity.setUpdateTime(null);
                recordEntity.setUpdateUserCode(null);
                dcDrawdistributeRecordController.saveOrUpdate(BeanMapper.map(recordEntity, DcDrawdistributeRecordVO.class));
            }else{
                // An open record already exists: its count grows by the bill's count, e.g. 3 held
                // + 2 applied = 5, computed from the row read above.
                // The update applies only while the count still holds the value read above.
                recordEntity = dcDrawdistributeRecordEntity;
                boolean recordUpdated = dcDrawdistributeRecordService.update(new UpdateWrapper<DcDrawdistributeRecordEntity>().lambda()
                        .eq(DcDrawdistributeRecordEntity::getId,recordEntity.getId())
                        .eq(DcDrawdistributeRecordEntity::getNum,recordEntity.getNum())
                        .set(DcDrawdistributeRecordEntity::getNum,recordEntity.getNum()+entity.getNum())
                );
                // A false result means the count changed after it was read.
                if(!recordUpdated) {
                    // Thrown so that rollbackFor also applies to the stock and distribution code
                    // updates made earlier in this call.
                    throw new BusinessException("分发记录已变更，请稍后再试");
                }
            }
            
        }
        // Also reached when the bill is missing or the node type is not "pass_b".
        return CommonResponse.success();
    }

    /**
     * 流程作废前业务完成
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {

        // No check is made before voiding.
        return CommonResponse.success();
    }

    /**
     * 流程作废后业务完成
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {

        // Voiding here changes neither the volume stock nor any distribution record.
        return CommonResponse.success();
    }
}
