/*
 * Handles workflow events for a site tracking bill and is registered as the bean "siteTracking".
 * After approval, it groups the bill's rectify content lines by parentId and turns each group into
 * an exception record header with one detail per line. Each record gets a generated bill code and
 * is saved twice. Before withdrawal, the bill is refused whenever it carries rectify content. The
 * remaining hooks return success unchanged, and the only state is the injected services plus the
 * bill code rule name.
 */
package com.lorlalio.business.costinspection.service.impl;

import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.lorlalio.business.costcheck.bean.ExceptionRecordDetailEntity;
import com.lorlalio.business.costcheck.bean.ExceptionRecordEntity;
import com.lorlalio.business.costcheck.controller.ExceptionRecordController;
import com.lorlalio.business.costcheck.service.IExceptionRecordService;
import com.lorlalio.business.costcheck.vo.ExceptionRecordVO;
import com.lorlalio.business.costinspection.bean.SiteTrackingEntity;
import com.lorlalio.business.costinspection.bean.SiteTrackingRectifyContentEntity;
import com.lorlalio.business.costinspection.service.ISiteTrackingService;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import org.mybatis.logging.Logger;
import org.mybatis.logging.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("siteTracking")
public class SiteTrackingBpmServiceImpl implements ICommonBusinessService {

    Logger logger = LoggerFactory.getLogger(SiteTrackingBpmServiceImpl.class);

    @Autowired
    private ISiteTrackingService service;
    @Autowired
    private ExceptionRecordController exceptionRecordController;
    @Autowired
    private IExceptionRecordService exceptionRecordService;

    /**
     * Issues the bill code that each new exception record must carry before it is saved.
     */
    @Autowired
    private IBillCodeApi billCodeApi;
    /**
     * Code rule name passed to the bill code API for every exception record built here; changing
     * it changes which numbering rule the codes come from.
     */
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Builds and saves one exception record per rectify category of the approved bill. A bill with
     * a null or empty rectify list creates nothing and returns success. A failed bill code request
     * throws, and a failed first save turns the final response into an error.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        SiteTrackingEntity siteTrackingEntity = service.selectById(billId);
        if(CollectionUtils.isNotEmpty(siteTrackingEntity.getSiteTrackingRectifyContentList())){
            // Held in an AtomicReference because the forEach lambda below cannot reassign a local
            // variable; it flips to false if any group's first save fails.
            AtomicReference<Boolean> flag = new AtomicReference<>(true);
            // Example: lines with parentIds 7, 7 and 9 give two groups, {7: two lines} and {9: one
            // line}, so two exception records are created. groupingBy throws on a null key, so
            // every line needs a parentId. The default map promises no order for the groups.
            Map<Long, List<SiteTrackingRectifyContentEntity>> collect = siteTrackingEntity.getSiteTrackingRectifyContentList().stream().collect(Collectors.groupingBy(SiteTrackingRectifyContentEntity::getParentId));
            collect.entrySet().forEach(sametype ->{
                List<SiteTrackingRectifyContentEntity> value = sametype.getValue();
                // groupingBy never creates an empty list, so every group reaches this branch and
                // produces a record.
                if(value.size() > 0){
                    ExceptionRecordEntity exceptionRecordEntity = new ExceptionRecordEntity();
                    exceptionRecordEntity.setProjectId(siteTrackingEntity.getProjectId());
                    exceptionRecordEntity.setProjectName(siteTrackingEntity.getProjectName());
                    // Department and org fields are both filled from the bill's org, so the two
                    // sets are identical on records made here.
                    exceptionRecordEntity.setDepartmentId(siteTrackingEntity.getOrgId());
                    exceptionRecordEntity.setDepartmentCode(siteTrackingEntity.getOrgCode());
                    exceptionRecordEntity.setDepartmentName(siteTrackingEntity.getOrgName());
                    exceptionRecordEntity.setOrgId(siteTrackingEntity.getOrgId());
                    exceptionRecordEntity.setOrgCode(siteTrackingEntity.getOrgCode());
                    exceptionRecordEntity.setOrgName(siteTrackingEntity.getOrgName());
                    exceptionRecordEntity.setRecorderId(siteTrackingEntity.getInspectionPersonId());
                    exceptionRecordEntity.setRecorderName(siteTrackingEntity.getInspectionPersonName());
                    // All lines in a group share this parentId, so the first line supplies the
                    // record type; its checkType is taken as the type name for the whole group.
                    exceptionRecordEntity.setRecordTypeId(value.get(0).getParentId());
                    exceptionRecordEntity.setRecordTypeName(value.get(0).getCheckType());
                    // Every record from this path gets the same fixed inspection type id and the
                    // name "项目巡检".
                    exceptionRecordEntity.setInspectionTypeId(2030887004123697153L);
                    exceptionRecordEntity.setInspectionTypeName("项目巡检");
                    exceptionRecordEntity.setRecordContent(siteTrackingEntity.getMemo());
                    exceptionRecordEntity.setSource("巡检整改");
                    // Points each record back to the site tracking bill it came from, with source
                    // "巡检整改" and the referenced-by-inspection flag set to 0.
                    exceptionRecordEntity.setSourceDocumentId(siteTrackingEntity.getId());
                    exceptionRecordEntity.setIsReferencedByInspection(0);
                    value.forEach(rectifyContent ->{
                        ExceptionRecordDetailEntity exceptionRecordDetailEntity = new ExceptionRecordDetailEntity();
                        exceptionRecordDetailEntity.setRecordTypeId(rectifyContent.getParentId());
                        exceptionRecordDetailEntity.setRecordTypeName(rectifyContent.getCheckType());
                        exceptionRecordDetailEntity.setRecordTypeDetailId(rectifyContent.getCheckTypeId());
                        exceptionRecordDetailEntity.setRecordTypeDetailName(rectifyContent.getCheckContent());
                        // An edit flag of 1 gives "已处理", and any other value gives "未处理";
                        // RectificationNoticeBpmServiceImpl later rewrites this status with the
                        // same mapping.
                        exceptionRecordDetailEntity.setProcessStatus(rectifyContent.getEditFlag() == 1 ? "已处理" : "未处理");
                        exceptionRecordDetailEntity.setIsPushToHandle(rectifyContent.getIsPushToHandle());
                        exceptionRecordDetailEntity.setIsPushToRisk(rectifyContent.getIsPushToRisk());
                        exceptionRecordDetailEntity.setRiskIndicatorId(rectifyContent.getRiskIndicatorId());
                        exceptionRecordDetailEntity.setRiskIndicatorName(rectifyContent.getRiskIndicatorName());
                        exceptionRecordDetailEntity.setRiskLevel(rectifyContent.getRiskLevel());
                        // Stores the rectify content id so a rectification notice line with that
                        // id as its sourceId can later find and update this detail.
                        exceptionRecordDetailEntity.setSourceDetailId(rectifyContent.getId());
                        exceptionRecordEntity.getExceptionRecordDetailList().add(exceptionRecordDetailEntity);
                    });
                    //插入异常信息登记表
                    BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), BeanMapper.map(exceptionRecordEntity, ExceptionRecordVO.class));
                    CommonResponse<String> billCode1 = billCodeApi.generateBillCode(billCodeParam);
                    // An unsuccessful response throws BusinessException, which leaves the forEach,
                    // so groups not yet reached get no record.
                    if (!billCode1.isSuccess()){
                        throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
                    }
                    exceptionRecordEntity.setBillCode(billCode1.getData());
                    // Only the first save's result is checked. The second save persists the record
                    // again after its bill state is set to 3.
                    boolean save = exceptionRecordService.saveOrUpdate(exceptionRecordEntity,false);
                    exceptionRecordEntity.setBillState(3);
                    exceptionRecordService.saveOrUpdate(exceptionRecordEntity);
                    if(!save){
                        flag.set(false);
                    }
                }
            });
            // Checked only after every group has been processed, so records saved for other groups
            // remain when the error is returned.
            if(!flag.get()){
                return CommonResponse.error("推送异常信息登记表失败");
            }
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Blocks withdrawal of any bill that has at least one rectify content line, regardless of
        // how many records were pushed; a bill with none may be withdrawn.
        SiteTrackingEntity siteTrackingEntity = service.selectById(billId);
        if(CollectionUtils.isNotEmpty(siteTrackingEntity.getSiteTrackingRectifyContentList())){
            return CommonResponse.error("已推送异常信息表，无法撤回！");
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
