/*
 * Workflow callbacks for the compare bill, registered as the Spring bean "compare" and called
 * through ICommonBusinessService. Rejection and abstaining both set the bill's compareStatus back
 * to 0; rejection also deletes the bill's tender rows. Final approval loads the bill detail
 * through compareService.queryDetail and texts each winning supplier. It then gets an access token
 * and pushes one supplier notice per pair of quoting and winning supplier, each notice carrying
 * product details and quote attachments. The other hooks return success, and some of them only
 * log. Within the approval hook, one headers map is passed first to getAccessToken and then to
 * every pushNotice call.
 */
package com.lorlalio.business.ecxj.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.ecxj.bean.CompareEntity;
import com.lorlalio.business.ecxj.bean.CompareSupplierEntity;
import com.lorlalio.business.ecxj.bean.CompareSupplierTenderEntity;
import com.lorlalio.business.ecxj.mapper.CompareMapper;
import com.lorlalio.business.ecxj.mapper.CompareSupplierTenderMapper;
import com.lorlalio.business.ecxj.service.ICompareService;
import com.lorlalio.business.ecxj.service.ICompareSupplierService;
import com.lorlalio.business.ecxj.service.INoticeService;
import com.lorlalio.business.ecxj.util.AliyunSMSUtil;
import com.lorlalio.business.ecxj.vo.CompareSupplierTenderVO;
import com.lorlalio.business.ecxj.vo.CompareSupplierVO;
import com.lorlalio.business.ecxj.vo.CompareVO;
import com.lorlalio.business.ecxj.vo.FileVO;
import com.lorlalio.business.ecxj.vo.NoticeSuplProductVO;
import com.lorlalio.business.ecxj.vo.NoticeSuplVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.share.vo.SupplierVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.api.ISupplierApi;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service("compare")
public class CompareBpmServiceImpl implements ICommonBusinessService {
    /**
     * Two loggers are kept: log is bound to the declared class and logger to the runtime class,
     * and the methods write to both.
     */
    private static final Logger log = LoggerFactory.getLogger(CompareBpmServiceImpl.class);

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private ISupplierApi supplierApi;

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private INoticeService noticeService;

    @Autowired
    private ICompareService compareService;

    @Autowired
    private ICompareSupplierService compareSupplierService;

    @Autowired
    private IAttachmentApi attachmentApi;

    /**
     * Read from configuration and used only in a log line after final approval.
     */
    @Value("${common.env.base-host}")
    private String baseHost;

    /**
     * Both mappers are used directly for the reads and writes in the rejection and abstain hooks.
     */
    @Autowired
    CompareMapper compareMapper;

    @Autowired
    CompareSupplierTenderMapper compareSupplierTenderMapper;

    /**
     * The submit hooks and beforeHasBpmBack do no work and always let the workflow continue.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {//提交之前回调
        return CommonResponse.success();
    }
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {//提交之后回调
        return CommonResponse.success();
    }
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    //驳回后：重置询价状态并删除中标数据
    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId,Integer state, String billTypeCode) {
        // Resets the bill's compareStatus to 0 and removes its tender rows. Any exception is
        // logged and rethrown, so this callback does not report success. An empty tender list
        // returns success without a delete.
        try {
        // selectList with an id filter gives an empty list rather than null when the bill is
        // missing, which the emptiness check below relies on.
        QueryWrapper<CompareEntity> queryWrapper=new QueryWrapper<>();

        queryWrapper.eq("id",billId);

        List<CompareEntity> compareEntities=compareMapper.selectList(queryWrapper);
        log.error("二次询价驳回Id====》"+billId);
        logger.info("logger.info二次询价驳回Id====》"+billId);
        if(CollectionUtils.isNotEmpty(compareEntities)) {
            // Only the first matching row is changed.
            CompareEntity compareEntity=compareEntities.get(0);
            compareEntity.setCompareStatus(0);
            log.error("找到二次询价驳回的实体====》"+billId);
            logger.info("logger.info找到二次询价驳回的实体====》"+billId);
            // Writes the new compareStatus back by primary key before the tender rows are touched,
            // so the status reset stands even if the delete removes nothing.
            compareMapper.updateById(compareEntity);
            // This logs the value just set, so it always prints 0.
            log.error("找到二次询价驳回的实体并设置其compareStatus为0====》"+compareEntity.getCompareStatus());
            logger.info("logger.info找到二次询价驳回的实体并设置其compareStatus为0====》"+compareEntity.getCompareStatus());
            logger.error("二次询价驳回后CompareStatus的值====》"+compareEntity.getCompareStatus());
            logger.error("logger.二次询价驳回后CompareStatus的值====》"+compareEntity.getCompareStatus());
            logger.error("二次询价驳回后billStatus的值====》"+compareEntity.getBillState());
            logger.error("logger.二次询价驳回后billStatus的值====》"+compareEntity.getBillState());
            QueryWrapper<CompareSupplierTenderEntity> compareSupplierTenderEntityQueryWrapper=new QueryWrapper<>();
            // Tender rows are linked to the bill through the compare_id column, which is matched
            // against billId.
            compareSupplierTenderEntityQueryWrapper.eq("compare_id",billId);
            List<CompareSupplierTenderEntity> compareSupplierTenderEntities=compareSupplierTenderMapper.selectList(compareSupplierTenderEntityQueryWrapper);
            if(CollectionUtils.isEmpty(compareSupplierTenderEntities)) {
                return CommonResponse.success();
            }
            int result=0;
            logger.info("logger.info找到中标实体的id值====》"+compareSupplierTenderEntities.get(0).getId());
            logger.info("logger.info找到中标实体的compare_id值====》"+compareSupplierTenderEntities.get(0).getCompareId());
            // The compare id is read from the first row, and it equals billId because of the
            // compare_id filter above.
            result=compareSupplierTenderMapper.deleteCompareSupplierTenderByCompareId(compareSupplierTenderEntities.get(0).getCompareId());
            logger.error("delete return count = " + result);
            // The returned row count only picks the log message; a count of 0 does not change the
            // success response.
            if(result>0){
                logger.error("logger.二次询价驳回后将compareSupplierTenderEntityQueryWrapper的中标值删除====》");
            }else{
                logger.error("logger.驳回后compareSupplierTenderEntityQueryWrapper中标值删除失败====》");
            }
        }else{
            log.error("没有找到二次询价驳回的实体===>" + billId);
            logger.info("logger.info没有找到二次询价驳回的实体===>" + billId);
        }
        }catch (Exception e){
            e.printStackTrace();
            log.error(e.getLocalizedMessage());
            // Wrapping the error as a RuntimeException lets it reach the workflow caller, so the
            // rejection is not reported as successful.
            throw new RuntimeException(e);
        }

        return CommonResponse.success();
    }

    //审批前
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode,String sign) {
        // Reads the bill only to log its compareStatus, and it returns success even when no bill
        // matches.
        QueryWrapper<CompareEntity> queryWrapper=new QueryWrapper<>();

        queryWrapper.eq("id",billId);
        List<CompareEntity> compareEntities=compareMapper.selectList(queryWrapper);

        log.error("二次询价审批前回调Id====》"+billId);
        if(CollectionUtils.isNotEmpty(compareEntities)) {
            CompareEntity compareEntity=compareEntities.get(0);
            log.error("找到二次询价审批前回调的实体====》"+billId);
            log.error("找到二次询价审批前回调的实体其compareStatus的值====》"+compareEntity.getCompareStatus());
        }

        return CommonResponse.success();
    }
    // 审核前
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {//审核做前回调
        // Like the in-approval hook, this only logs the bill's compareStatus before final
        // approval, and it never blocks the workflow.
        QueryWrapper<CompareEntity> queryWrapper=new QueryWrapper<>();

        queryWrapper.eq("id",billId);
        List<CompareEntity> compareEntities=compareMapper.selectList(queryWrapper);

        log.error("二次询价终审审核前回调Id====》"+billId);
        if(CollectionUtils.isNotEmpty(compareEntities)) {
            CompareEntity compareEntity=compareEntities.get(0);
            log.error("找到二次询价终审审核前回调的实体====》"+billId);
            log.error("找到二次询价终审审核前回调的实体其compareStatus的值====》"+compareEntity.getCompareStatus());
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {//审核后回调
        logger.info("---------------------------终审审核完回调！---------------------------");
        logger.info("---------------------------baseHost！---------------------------"+baseHost+"---------------------------------");
        // 短信提醒中标供方注册
        CompareVO vo = compareService.queryDetail(billId);
        // These bill-level values are read once and reused in every SMS.
        String corpName = vo.getCropName();
        String projectName = vo.getProjectName();
        String materialTypeName = vo.getMaterialTypeName();
        List<CompareSupplierTenderVO> compareSupplierTenderVOS = vo.getCompareSupplierTenderEntities();
        for (CompareSupplierTenderVO c : compareSupplierTenderVOS) {
            String linkman = c.getSupplierContractPerson();
            String phone = c.getSupplierContractPhone();
            // One SMS goes to each winning supplier's contact person. Texts are sent before the
            // token is fetched, so they go out even when the token or a later push fails.
            AliyunSMSUtil.sendSMSLogin1("TENDER", phone, linkman, projectName, materialTypeName, null, null, corpName);
        }

        // Starts empty; the same map goes to getAccessToken and then to each push.
        Map<String, String> headers = new HashMap<>();
        CommonResponse<String> tokenres = noticeService.getAccessToken(headers);
        // One notice object is built from the bill and changed in place on every pass. Fields set
        // on an earlier pass stay set when a later pass skips them, for example when the supplier
        // lookup finds nothing.
        NoticeSuplVO noticeSuplVO = BeanMapper.map(vo, NoticeSuplVO.class);
        List<CompareSupplierVO> compareSupplierVOS = vo.getCompareSupplierEntities();
        List<CompareSupplierTenderVO> TenderSupplierVOList = vo.getCompareSupplierTenderEntities();
        logger.info("获取供方token  tokenres.isSuccess() --" + tokenres.isSuccess());
        // Runs once per pair of quoting supplier and winning supplier. For example, 3 quoting and
        // 1 winning supplier give 3 passes, and each pass does a supplier lookup, a detail query
        // and an attachment query, and pushes the notice; a failed push is answered as it is.
        if (tokenres.isSuccess()) {
            for (CompareSupplierVO compareSupplierVO : compareSupplierVOS) {

                for (CompareSupplierTenderVO TenderSupplierVO : TenderSupplierVOList) {
                    // The winning supplier's name is set before the lookup, so it is updated even
                    // when the lookup fails.
                    noticeSuplVO.setTenderSupplier(TenderSupplierVO.getTenderSupplierName());
                    // Looks up the registered supplier by credit code and uses the first match for
                    // the source id and the credit code.
                    CommonResponse<List<SupplierVO>> supplier = supplierApi.queryByCreditCode(TenderSupplierVO.getSupplierCreditCode());
                    if (supplier.isSuccess() && CollectionUtils.isNotEmpty(supplier.getData())) {
                        SupplierVO supplierVO = supplier.getData().get(0);
                        noticeSuplVO.setSupplierSourceId(supplierVO.getSourceId());
                        noticeSuplVO.setSupplierName(TenderSupplierVO.getTenderSupplierName());
                        noticeSuplVO.setSupplierCreditCode(supplierVO.getSocialCreditCode());
                    }
                    //根据不同供货商 设置该供货商的物资详情
                    LambdaQueryWrapper<CompareSupplierEntity> queryWrapper = Wrappers.lambdaQuery();
                    queryWrapper.eq(CompareSupplierEntity::getCompareId, TenderSupplierVO.getCompareId());
                    queryWrapper.eq(CompareSupplierEntity::getSupplierCreditCode, TenderSupplierVO.getSupplierCreditCode());
                    // Finds the quote row for this bill and this winning supplier's credit code.
                    // If none is found, the getId call below throws a NullPointerException, which
                    // nothing here catches.
                    CompareSupplierEntity compareSupplierEntity = compareSupplierService.getOne(queryWrapper);
                    //根据主键获取含物资明细的详情
                    CompareSupplierEntity compareSupplierEntity1 = compareSupplierService.selectById(compareSupplierEntity.getId());
                    // The quoted products are converted into notice product entries with
                    // BeanMapper.
                    noticeSuplVO.setNoticeSuplProductEntities(BeanMapper.mapList(compareSupplierEntity1.getCompareProductEntities(), NoticeSuplProductVO.class));
                    List<FileVO> orderfileList = new ArrayList<>();
                    // Attachments are queried by bill id with a fixed bill type code and the
                    // "quoteFile" category, so every pass sends the same file list.
                    CommonResponse<List<AttachmentVO>> fileResponse = attachmentApi.queryListBySourceId(vo.getId(), "BT230327000000001", "quoteFile", null);
                    if (fileResponse.isSuccess() && fileResponse.getData() != null && fileResponse.getData().size() > 0) {
                        List<AttachmentVO> fileList = fileResponse.getData();
                        for (AttachmentVO fileVo : fileList) {
                            FileVO file = new FileVO();
                            file.setFileName(fileVo.getFileName());
                            file.setFilePath(fileVo.getFilePath());
                            // Takes the text after the last dot. For example, "quote.pdf" gives
                            // "pdf"; a name with no dot gives lastIndexOf -1, so the whole name is
                            // kept.
                            file.setFileType(fileVo.getFileName().substring(fileVo.getFileName().lastIndexOf(".") + 1, fileVo.getFileName().length()));
                            // The business key is the bill id as a string, and the remaining
                            // fields are fixed values set the same way for every file.
                            file.setFileBizPk(vo.getId().toString());
                            file.setDr(0);
                            file.setFileBiz("ecxj");
                            file.setBizType("0");
                            orderfileList.add(file);
                        }
                    }
                    // A new list is built on each pass, so the files from one pass never pile up
                    // in the next notice.
                    noticeSuplVO.setFileList(orderfileList);
                    CommonResponse<String> pushres = noticeService.pushNotice(headers, noticeSuplVO);
                    if (!pushres.isSuccess()) {
                        // The first failed push is returned as it is and stops the remaining
                        // pushes; notices already pushed and SMS already sent stay in place.
                        return pushres;
                    }
                }

            }
            // Success is reached only after every pair of suppliers has been pushed; with no
            // quoting or no winning suppliers, nothing is pushed.
            return CommonResponse.success();
        }
        // When getting the token fails, its response is returned unchanged and no notice is
        // pushed.
        return tokenres;
    }
    //弃权前
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {//弃权前回调

        return CommonResponse.success();
    }
    //弃权后
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {//弃权后回调
        // Resets compareStatus to 0 after abstaining, as rejection does. A missing bill is only
        // logged, and exceptions are logged and rethrown so the callback does not report success.
        LambdaUpdateWrapper<CompareEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.eq(BaseEntity::getId, billId);
        updateWrapper.set(CompareEntity::getCompareStatus, 0);
        Wrappers.update(updateWrapper);
        try {
            // The status reset here loads the bill and calls updateById, just as the rejection
            // hook does.
            QueryWrapper<CompareEntity> queryWrapper=new QueryWrapper<>();

            queryWrapper.eq("id",billId);

            List<CompareEntity> compareEntities=compareMapper.selectList(queryWrapper);
            log.error("二次询价驳回Id====》"+billId);
            if(CollectionUtils.isNotEmpty(compareEntities)) {
                // Unlike the rejection hook, this one leaves the tender rows in place and deletes
                // nothing.
                CompareEntity compareEntity=compareEntities.get(0);
                compareEntity.setCompareStatus(0);
                log.error("找到二次询价驳回的实体====》"+billId);
                // Writes the reset compareStatus back by primary key, so after this the bill's
                // compareStatus is 0.
                compareMapper.updateById(compareEntity);
                log.error("找到二次询价驳回的实体并设置其compareStatus为0====》"+billId);
                logger.error("二次询价驳回后CompareStatus的值====》"+compareEntity.getCompareStatus());
                logger.error("二次询价驳回后billStatus的值====》"+compareEntity.getBillState());
            }else{
                log.error("没有找到二次询价驳回的实体===>" + billId);
            }
        }catch (Exception e){
            e.printStackTrace();
            log.error(e.getLocalizedMessage());
            // Rethrowing lets the workflow caller see the failure instead of a success response.
            throw new RuntimeException(e);
        }


        return CommonResponse.success();
    }

}
