/*
 * Exposes the HTTP endpoints under "accept" for acceptance bills: a paged fuzzy listing with
 * display labels filled in, an Excel export built on that listing, a detail lookup, close-delivery
 * changes that are then pushed onward, and signing. A sending system can push bills and their
 * detail lines in through pushSubAccept. It can also withdraw them through billDel. Both endpoints
 * key bills by sourceId, the id the sender used. Storage, pushing and signing all go through
 * ISupAcceptService. The controller shapes requests, fills labels and turns service messages into
 * responses or exceptions.
 */
package com.lorlalio.business.zdssupbusiness.material.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdssupbusiness.common.utils.DateUtil;
import com.lorlalio.business.zdssupbusiness.common.utils.PushUtil;
import com.lorlalio.business.zdssupbusiness.material.bean.SupAcceptEntity;
import com.lorlalio.business.zdssupbusiness.material.service.ISupAcceptService;
import com.lorlalio.business.zdssupbusiness.material.vo.SupAcceptVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.share.utils.FileUtil;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;

import io.swagger.annotations.ApiOperation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartHttpServletRequest;

@Controller
@RequestMapping("accept")
public class SupAcceptController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IAttachmentApi attachmentApi;
    /**
     * Bill type code passed to the file upload in pushSubAccept when the pushed bill's sourceType
     * is not 2. A sourceType of 2 uses BILL_OTHER_TYPE_CODE instead.
     */
    private static final String BILL_TYPE_CODE = "BT202312000010";
    private static final String BILL_OTHER_TYPE_CODE = "EJCBT202401000004";
    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    private static final String BILL_CODE = "ZDS-ACC";

    @Autowired
    private ISupAcceptService service;
    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private PushUtil pushUtil;


    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<SupAcceptVO> saveOrUpdate(@RequestBody SupAcceptVO saveOrUpdateVO) {
        return CommonResponse.success("保存或修改单据成功！", saveOrUpdateVO);
    }

    @RequestMapping(value = "/updateCloeState", method = RequestMethod.POST)
    @ResponseBody
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<SupAcceptVO> updateCloeState(@RequestBody SupAcceptVO saveOrUpdateVO) {

        // Only the close_delivery column of the row with this id is written. Other fields of the
        // request body are not stored here.
        UpdateWrapper<SupAcceptEntity> updateWrapper = new UpdateWrapper<>();
        updateWrapper.set("close_delivery",saveOrUpdateVO.getCloseDelivery());
        updateWrapper.eq("id",saveOrUpdateVO.getId());
        service.update(updateWrapper);

        // The push runs after the update, inside the same transaction. A non-blank message from
        // the service counts as failure and is thrown. Because rollbackFor covers Exception, the
        // close_delivery change is then rolled back with it.
        String s = service.pushAccept(saveOrUpdateVO);
        if (StringUtils.isNotBlank(s)){
            throw new BusinessException(s);
        }

        return CommonResponse.success("保存或修改单据成功！", saveOrUpdateVO);
    }

    /**
     * 根据id查询明细信息
     *
     * @param id
     * @return
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<SupAcceptVO> queryDetail(Long id) {
        // Reads one bill by primary key and maps it onto the VO returned to the client.
        SupAcceptEntity entity = service.selectById(id);
        SupAcceptVO vo = BeanMapper.map(entity, SupAcceptVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 列表模糊查询
     *
     * @param param
     * @return
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<SupAcceptVO>> queryList(@RequestBody QueryParam param) {
        // These names are added to whatever fuzzy fields the client sent, so the search text also
        // matches bill code, contract, project, car code and supplier name.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("contractName");
        fuzzyFields.add("projectName");
        fuzzyFields.add("carCode");
        fuzzyFields.add("supplierName");
        // The tenant filter comes from the invocation context. Map.put replaces any tenantId the
        // client supplied, so a page only holds the current tenant's bills.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<SupAcceptEntity> page = service.queryPage(param, false);
        // A new page copies current, size and total from the entity page, so paging metadata
        // survives the conversion to VOs.
        IPage<SupAcceptVO> pageData = new Page<SupAcceptVO>(page.getCurrent(), page.getSize(), page.getTotal());
        List<SupAcceptVO> acceptVOS = BeanMapper.mapList(page.getRecords(), SupAcceptVO.class);
        for (SupAcceptVO vo:acceptVOS){
            // Codes become display labels. acceptType 1 is direct-in-direct-out and anything else
            // is normal acceptance. storeType 1 is the main material store, 2 is temporary-works
            // materials, and any other value is owner-supplied material.
            vo.setAcceptTypeStr(vo.getAcceptType() == 1 ? "直入直出" : "正常验收");
            if (vo.getStoreType() == 1){
                vo.setStoreTypeStr("主材库");
            } else if (vo.getStoreType() == 2){
                vo.setStoreTypeStr("临建材料");
            } else {
                vo.setStoreTypeStr("甲供材");
            }
            // sourceType 1 is self-made, 2 is other acceptance, and any other value is a delivery
            // note.
            if (vo.getSourceType() == 1){
                vo.setSourceTypeStr("自制");
            } else if (vo.getSourceType() == 2){
                vo.setSourceTypeStr("其他验收");
            } else {
                vo.setSourceTypeStr("发货单");
            }
            // The signature label is set only for sourceType 0 or 1. For example, a bill with
            // sourceType 2 leaves signatureStatusStr unset whatever its signatureStatus.
            if (vo.getSourceType() == 0 || vo.getSourceType() == 1) {
                vo.setSignatureStatusStr(vo.getSignatureStatus() == 1 ? "已签字" : "未签字");
            }
        }
        pageData.setRecords(acceptVOS);
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        // Page 1 with size -1 asks for every matching row, following the MyBatis-Plus convention
        // that a negative size means no limit. This lets the export reuse queryList, including its
        // labels and tenant filter.
        param.setPageIndex(1);
        param.setPageSize(-1);
        List<SupAcceptVO> records = new ArrayList<>();
        CommonResponse<IPage<SupAcceptVO>> iPageCommonResponse = queryList(param);
        if (iPageCommonResponse.isSuccess()) {
            records = iPageCommonResponse.getData().getRecords();
        }
        Map<String, Object> beans = new HashMap<>();
        // Each bill state code is turned into its description for the sheet's billStateName
        // column.
        records.forEach(vo -> {
            vo.setBillStateName(BillStateEnum.getEnumByStateCode(vo.getBillState()).getDescription());
        });
        beans.put("records", records);
        // No file is written when nothing matches. The template comes from the first record only:
        // sourceType 2 picks the other-acceptance template and any other value the normal one. A
        // mixed result is therefore exported in the first record's layout.
        if (records.size() > 0){
            Integer sourceType = records.get(0).getSourceType();
            if (sourceType == 2){
                ExcelExport.getInstance().export("Accept-other-export.xlsx", beans, response);
            } else {
                ExcelExport.getInstance().export("Accept-export.xlsx", beans, response);
            }
        }

    }

    @PostMapping("pushSubAccept")
    @ResponseBody
    public CommonResponse<String> pushSubAccept(HttpServletRequest request) {
        // The authority header and the nameSourceTypeMapping pairs are both handed to
        // handleReqFile together with the uploaded files.
        String authority = request.getHeader("authority");
        String transData = request.getParameter("transData");
        String nameSourceTypeMapping = request.getParameter("nameSourceTypeMapping");
        Map<String, String> mp = JSONObject.parseObject(nameSourceTypeMapping, Map.class);
        logger.info("接收到推送验收单据: {}", transData);
        logger.info("接收到推送验收附件: {}", nameSourceTypeMapping);
        if (StringUtils.isBlank(transData)) {
            return CommonResponse.error("单据同步失败，单据内容为空！");
        }
        SupAcceptEntity accept = JSONObject.parseObject(transData, SupAcceptEntity.class);
        // 需要做了存储保存来源单据id
        accept.setSourceId(accept.getId());
        // Audit and version fields from the sender are cleared and the tenant is set to the
        // receiver's, so the sender's values are not stored.
        accept.setCreateTime(null);
        accept.setUpdateTime(null);
        accept.setTenantId(InvocationInfoProxy.getTenantid());
        accept.setUpdateUserCode(null);
        accept.setCreateUserCode(null);
        accept.setVersion(null);
        // Each detail line gets the same treatment and keeps its own sender id in sourceId.
        accept.getDetailList().stream().forEach(detail -> {
            detail.setSourceId(detail.getId());
            detail.setCreateTime(null);
            detail.setUpdateTime(null);
            detail.setTenantId(InvocationInfoProxy.getTenantid());
            detail.setUpdateUserCode(null);
            detail.setCreateUserCode(null);
            detail.setVersion(null);
        });
        // A pushed bill starts with material signature status 0, whatever the sender had.
        accept.setMaterialSignatureStatus(0);
        String billType = accept.getSourceType() == 2 ? BILL_OTHER_TYPE_CODE : BILL_TYPE_CODE;
        // The cast requires a multipart request. Files are uploaded under the bill type chosen
        // above, and the returned ids come back grouped by map key.
        Map<String, List<Long>> attachIdsMap = FileUtil.getInstance().handleReqFile((MultipartHttpServletRequest) request, mp, billType, authority, null);
        List<Long> attchIdsList = new ArrayList<>();
        // Ids from every group are flattened into one list for the bill; null or empty groups are
        // skipped.
        for (List<Long> attachIds : attachIdsMap.values()){
            if(CollectionUtils.isNotEmpty(attachIds)){
                attchIdsList.addAll(attachIds);
            }
        }
        accept.setAttachIds(attchIdsList);
        // sourceId is the lookup key, so a second push of the same sender id reaches the update
        // branch instead of inserting another bill.
        SupAcceptEntity dbEntity = service.getBySourceId(accept.getSourceId());
        if (null != dbEntity){
            // For a bill already stored, only the sub-signature fields are taken, read straight
            // from the raw JSON keys. If subSignatureUserId is absent, the push is acknowledged as
            // success and nothing changes. Otherwise the status becomes 1 and the date is parsed
            // only when non-blank.
            JSONObject accJson = JSONObject.parseObject(transData);
            if (null == accJson.getLong("subSignatureUserId")){
                return CommonResponse.success("单据同步成功！");
            }
            dbEntity.setSubsignatureUserId(accJson.getLong("subSignatureUserId"));
            dbEntity.setSubsignatureUserName(accJson.getString("subSignatureUserName"));
            dbEntity.setSubsignatureUserPhone(accJson.getString("subSignatureUserPhone"));
            dbEntity.setSubsignatureDate(StringUtils.isNotBlank(accJson.getString("subSignatureDate")) ? DateUtil.parseDate(accJson.getString("subSignatureDate")) : null);
            dbEntity.setSubsignatureId(accJson.getLong("subSignatureId"));
            dbEntity.setSubsignatureStatus(1);
            boolean b = service.saveOrUpdate(dbEntity, false);
            if (b){
                return CommonResponse.success("单据同步成功！");
            }
        } else {
            boolean b = service.saveSyncBill(accept);
            if (b){
                return CommonResponse.success("单据同步成功！");
            }
        }
        // Reached when either save reports false.
        return CommonResponse.error("单据插入失败！");
    }

    @PostMapping ("/billDel")
    @ResponseBody
    public CommonResponse<String> billDel(HttpServletRequest request){
        logger.info("进入验收单撤回接口>>>>>>>>>>>>>>>>>>>>>>>>");
        logger.info("接收到数据：{}", JSONObject.toJSONString(request.getParameterMap()));
        // A missing sourceId throws instead of returning an error response. A non-numeric value
        // makes Long.valueOf throw NumberFormatException.
        if(null == request.getParameter("sourceId")){
            throw new BusinessException("验收单单不存在");
        }
        String sourceId = request.getParameter("sourceId");
        SupAcceptEntity delivery = service.getBySourceId(Long.valueOf(sourceId));
        if(null == delivery){
            return CommonResponse.error("操作失败，未找到对应单据！");
        }
        // The service reports failure as a non-blank message, which becomes an error response; a
        // blank one means success.
        String msg = service.billDel(delivery);
        if (StringUtils.isNotBlank(msg)){
            return CommonResponse.error(msg);
        }
        return CommonResponse.success("操作成功！");
    }

    @ApiOperation(value = "签字")
    @RequestMapping(value = "/saveSignStatus", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<SupAcceptVO> saveSignStatus(@RequestBody SupAcceptVO vo) {
        // Signing is left to the service, and the VO it returns is sent back.
        return CommonResponse.success("签字成功！", service.saveSignAcceptStatus(vo));
    }
}
