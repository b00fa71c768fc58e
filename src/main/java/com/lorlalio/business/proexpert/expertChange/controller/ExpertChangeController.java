/*
 * Serves a REST API for expert change bills: saving, viewing, listing, exporting to Excel and
 * deleting them, and drafting a new bill from an expert's current data. Drafting, by expert id or
 * by the logged-in user's mobile number, maps the expert into a change VO, gives it a fresh
 * IdWorker id and a code made of the expert code plus the next sequence number, and copies five
 * attachment source types from the expert bill to that id, without saving the bill itself. Saving
 * a new bill sets the expert's changeState to "2" and links the bill through changeId. Deleting a
 * bill resets changeState to "3" or "1" and clears changeId. The services injected below are the
 * only state the handlers share.
 */
package com.lorlalio.business.proexpert.expertChange.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.proexpert.expert.bean.ExpertEntity;
import com.lorlalio.business.proexpert.expert.service.IExpertService;
import com.lorlalio.business.proexpert.expertChange.bean.ExpertChangeEntity;
import com.lorlalio.business.proexpert.expertChange.service.IExpertChangeService;
import com.lorlalio.business.proexpert.expertChange.vo.ExpertChangeVO;
import com.lorlalio.business.proexpert.expertRecord.bean.ExpertRecordEntity;
import com.lorlalio.business.proexpert.expertRecord.service.IExpertRecordService;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.support.idworker.util.IdWorker;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("expertChange")
public class ExpertChangeController implements Serializable {

    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IExpertChangeService service;

    /**
     * Used only by delete, to decide which change state an expert returns to.
     */
    @Autowired
    private  IExpertRecordService recordService;

    @Autowired
    private IExpertService expertService;

    @Autowired
    private IAttachmentApi attachmentApi;

    /**
     * Supplies the logged-in user's mobile number, which is the only link from a session to an
     * expert.
     */
    @Autowired
    private SessionManager sessionManager;

    /**
     * 保存或修改接口
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<ExpertChangeVO> saveOrUpdate(@RequestBody ExpertChangeVO saveOrUpdateVO) {
        ExpertChangeEntity entity = BeanMapper.map(saveOrUpdateVO, ExpertChangeEntity.class);
        // 判断是否新增
        boolean isNew = entity.getId() == null || entity.getId() == 0;
        // isNew is taken from the request's id before saving, but the id linked to the expert
        // below is the one in resultVO.
        ExpertChangeVO resultVO = service.saveData(entity);
        // Only a first save touches the expert; a later update of the same bill leaves the
        // expert's state and link alone. If the expert is not found, the bill is still saved.
        if (isNew) {
            // 根据专家 id 更新 ExpertEntity 的状态
            ExpertEntity expertEntity = expertService.selectById(entity.getExpertId());
            if (expertEntity != null) {
                expertEntity.setChangeState("2");
                expertEntity.setChangeId(resultVO.getId());
                expertService.saveOrUpdate(expertEntity, false);
            }
        }
        return CommonResponse.success("保存或修改单据成功！", resultVO);
    }

    /**
     * 查詢單據
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ExpertChangeVO> queryDetail(Long id) {
        ExpertChangeEntity entity = service.selectById(id);
        return CommonResponse.success("查询详情数据成功！", BeanMapper.map(entity, ExpertChangeVO.class));
    }



    /**
     * Builds a change bill draft for the given expert and returns it unsaved. The id is generated
     * here so that attachments can be copied under it before the client saves the bill.
     */
    @RequestMapping(value = "/queryDetailByExpertId", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ExpertChangeVO> queryDetailByExpertId(Long expertId) {
        ExpertEntity entity = expertService.selectById(expertId);
        QueryWrapper<ExpertChangeEntity> changeWrapper = new QueryWrapper<>();
        changeWrapper.eq("expert_id", expertId);
        changeWrapper.eq("dr", 0);
        // Only this expert's change bills with dr 0 are counted. For example, existing codes E01-1
        // and E01-3 give 3, so the new code is E01-4.
        Integer  count = maxChangeSeq(changeWrapper, entity.getCode());
        ExpertChangeVO changeVO = BeanMapper.map(entity, ExpertChangeVO.class);
        Long changeId = IdWorker.getId();
        changeVO.setExpertId(expertId);
        // Clears the state, audit and tenant fields copied from the expert, so the new bill does
        // not inherit the expert's values.
        changeVO.setBillState(null);
        changeVO.setCreateTime(null);
        changeVO.setCreateUserCode(null);
        changeVO.setTenantId(null);
        changeVO.setUpdateTime(null);
        changeVO.setUpdateUserCode(null);
        changeVO.setCode(entity.getCode() + "-" + (count + 1));
        changeVO.setId(changeId);
        // Attachment source types. The first one is renamed on the target side; the other four
        // keep the same name on both bills.
        String EXPERT_SOURCETYPE = "attachMgr";
        String EXPERT_CHANGE_SOURCETYPE = "expertChange";
        String IDFILES = "IDFILES";
        String xlzs = "xlzs";
        String zjz = "zjz";
        String zjcns = "zjcns";

        // Bill type codes: the first identifies the expert bill being copied from, the second the
        // change bill being copied to.
        String BILLTYPE_CODE = "BT202512000067";
        String CHANGE_BILLTYPE_CODE = "EJCBT202603180003";
        // 复制附件
        attachmentApi.copyFilesFromSourceBillToTargetBill(
                expertId.toString(),
                BILLTYPE_CODE,
                EXPERT_SOURCETYPE,
                changeId.toString(),
                CHANGE_BILLTYPE_CODE,
                EXPERT_CHANGE_SOURCETYPE
        );

        // 复制附件
        attachmentApi.copyFilesFromSourceBillToTargetBill(
                expertId.toString(),
                BILLTYPE_CODE,
                IDFILES,
                changeId.toString(),
                CHANGE_BILLTYPE_CODE,
                IDFILES);

        // Each remaining source type is copied in its own call, with the same source and target
        // bills.
        attachmentApi.copyFilesFromSourceBillToTargetBill(
                expertId.toString(),
                BILLTYPE_CODE,
                xlzs,
                changeId.toString(),
                CHANGE_BILLTYPE_CODE,
                xlzs);

        attachmentApi.copyFilesFromSourceBillToTargetBill(
                expertId.toString(),
                BILLTYPE_CODE,
                zjz,
                changeId.toString(),
                CHANGE_BILLTYPE_CODE,
                zjz);


        attachmentApi.copyFilesFromSourceBillToTargetBill(
                expertId.toString(),
                BILLTYPE_CODE,
                zjcns,
                changeId.toString(),
                CHANGE_BILLTYPE_CODE,
                zjcns);
        // changeVO is mapped again into a new ExpertChangeVO before it is returned.
        return CommonResponse.success("查询详情数据成功！", BeanMapper.map(changeVO, ExpertChangeVO.class));
    }

    /**
     * 列表查询
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<ExpertChangeVO>> queryList(@RequestBody QueryParam param) {
        //获取当前租户ID，过滤查询
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<ExpertChangeEntity> page = service.queryPage(param, false);
        // Rebuilds the page with the same current page, size and total, so paging data reaches the
        // client unchanged while the records are converted to VOs.
        IPage<ExpertChangeVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), ExpertChangeVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Returns the highest numeric suffix among the change codes the wrapper matches, or 0 if there
     * is none, so the first code becomes prefix plus 1. Codes that do not start with the prefix,
     * or whose tail is not 1 to 9 digits (such as E01-2a), are skipped. The 9-digit limit keeps
     * parseInt within int range.
     */
    private int maxChangeSeq(QueryWrapper<ExpertChangeEntity> wrapper, String expertCode) {
        String prefix = expertCode + "-";
        int max = 0;
        for (ExpertChangeEntity change : service.list(wrapper)) {
            String code = change.getCode();
            if (code != null && code.startsWith(prefix) && code.substring(prefix.length()).matches("\\d{1,9}")) {
                max = Math.max(max, Integer.parseInt(code.substring(prefix.length())));
            }
        }
        return max;
    }

    /**
     * Returns the response data. It throws a BusinessException only when success is required and
     * the call failed, using errMsg if it is not blank or a default message otherwise. When
     * success is not required, the data is returned even from a failed response.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        } else {
            return resp.getData();
        }
    }

    /**
     * Writes every change bill of the current tenant that matches the filters to the response as
     * an Excel workbook.
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        //获取当前租户ID，过滤查询
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        //导出全部数据
        param.setPageIndex(1);
        // pageIndex 1 with a page size of -1 is how the whole result is requested from queryList.
        param.setPageSize(-1);
        //查询数据
        List<ExpertChangeEntity> list = service.queryList(param);
        Map<String,Object> beans = new HashMap<String,Object>();
        // The entity list goes into the template beans under the key records.
        beans.put("records", list);
        ExcelExport.getInstance().export("ExpertChange-export.xlsx",beans,response);
    }

/**
     * 删除接口
     */
    @RequestMapping(value = "/delete",method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<ExpertChangeVO> vos) {
        // Each bill's expert is reset before any bill is removed; an id with no bill or no expert
        // id is skipped here but still passed to removeByIds below.
        for (ExpertChangeVO vo : vos) {
            ExpertChangeEntity entity = service.getById(vo.getId());
            if (entity != null && entity.getExpertId() != null) {
                ExpertEntity expertEntity = expertService.selectById(entity.getExpertId());
                if (expertEntity != null) {
                    QueryWrapper<ExpertRecordEntity> queryWrapper = new QueryWrapper<>();
                    queryWrapper.eq("dr",0);
                    queryWrapper.eq("expert_id", expertEntity.getId());
                    List<ExpertRecordEntity> records = recordService.list(queryWrapper);

                    // The expert returns to "3" if it has at least one record with dr 0, and to
                    // "1" if it has none.
                    if(records != null && records.size() > 0){
                        expertEntity.setChangeState("3");
                    } else {
                        expertEntity.setChangeState("1");
                    }
                    // Clearing changeId unlinks the bill being deleted, so the expert no longer
                    // points at it.
                    expertEntity.setChangeId(null);
                    expertService.saveOrUpdate(expertEntity, false);
                }
            }
        }
        // All the ids from the request are removed in one call after the loop.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()),true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * Drafts a change bill for the expert whose mobile_phone matches the logged-in user, using the
     * same field reset, numbering and attachment copies as queryDetailByExpertId.
     */
    @RequestMapping(value  = "/queryDetailByCurrentUser", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ExpertChangeVO> queryDetailByCurrentUser() {
        // 获取当前登录用户信息
        String mobilePhone = sessionManager.getUserContext().getUserMobile();
        // Without a mobile number no expert can be matched, so an error response is returned
        // instead of a draft.
        if (StringUtils.isBlank(mobilePhone)) {
            return CommonResponse.error("当前用户未绑定手机号，无法生成变更单");
        }
        // 根据手机号查询ExpertEntity
        QueryWrapper<ExpertEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("mobile_phone", mobilePhone);
        queryWrapper.eq("dr", 0);
        // MyBatis-Plus getOne expects at most one row here; more than one expert with this phone
        // and dr 0 makes the call fail.
        ExpertEntity expertEntity = expertService.getOne(queryWrapper);
        if (expertEntity == null) {
            return CommonResponse.error("未找到与当前用户手机号匹配的专家信息");
        }

        // "2" is the state saveOrUpdate sets when a new bill is saved, so a second draft is
        // refused while a bill is still open. The expert-id draft makes no such check.
        if("2".equals(expertEntity.getChangeState())){
            return CommonResponse.error("该专家正在变更中，请等待变更完成");
        }
        // 复制专家信息到变更单
        ExpertChangeVO changeVO = BeanMapper.map(expertEntity, ExpertChangeVO.class);
        Long changeId = IdWorker.getId();
        changeVO.setExpertId(expertEntity.getId());
        changeVO.setBillState(null);
        changeVO.setCreateTime(null);
        changeVO.setCreateUserCode(null);
        changeVO.setTenantId(null);
        changeVO.setUpdateTime(null);
        changeVO.setUpdateUserCode(null);
        changeVO.setId(changeId);
        // 根据expert_id和dr条件查询ExpertChangeEntity已用的最大序号
        QueryWrapper<ExpertChangeEntity> changeCountWrapper = new QueryWrapper<>();
        changeCountWrapper.eq("expert_id", expertEntity.getId());
        changeCountWrapper.eq("dr", 0);
        // Numbering works as in queryDetailByExpertId, e.g. a highest suffix of 3 gives code
        // suffix 4.
        Integer count = maxChangeSeq(changeCountWrapper, expertEntity.getCode());
        changeVO.setCode(expertEntity.getCode() + "-" + (count + 1));
        // These source types and bill type codes match those in queryDetailByExpertId, so both
        // drafts copy the same attachments.
        String EXPERT_SOURCETYPE = "attachMgr";
        String EXPERT_CHANGE_SOURCETYPE = "expertChange";
        String IDFILES = "IDFILES";
        String xlzs = "xlzs";
        String zjz = "zjz";
        String zjcns = "zjcns";

        String BILLTYPE_CODE = "BT202512000067";
        String CHANGE_BILLTYPE_CODE = "EJCBT202603180003";
        // 复制附件
        attachmentApi.copyFilesFromSourceBillToTargetBill(
            expertEntity.getId().toString(),
            BILLTYPE_CODE,
            EXPERT_SOURCETYPE,
            changeId.toString(),
            CHANGE_BILLTYPE_CODE,
                EXPERT_CHANGE_SOURCETYPE
        );

        // 复制附件（IDFILES sourcetype）
        attachmentApi.copyFilesFromSourceBillToTargetBill(
            expertEntity.getId().toString(),
            BILLTYPE_CODE,
            IDFILES,
            changeId.toString(),
                CHANGE_BILLTYPE_CODE,
            IDFILES
        );

        attachmentApi.copyFilesFromSourceBillToTargetBill(
            expertEntity.getId().toString(),
            BILLTYPE_CODE,
                xlzs,
            changeId.toString(),
                CHANGE_BILLTYPE_CODE,
                xlzs
        );

        attachmentApi.copyFilesFromSourceBillToTargetBill(
            expertEntity.getId().toString(),
            BILLTYPE_CODE,
                zjz,
            changeId.toString(),
                CHANGE_BILLTYPE_CODE,
                zjz
        );


        attachmentApi.copyFilesFromSourceBillToTargetBill(
            expertEntity.getId().toString(),
            BILLTYPE_CODE,
                zjcns,
            changeId.toString(),
                CHANGE_BILLTYPE_CODE,
                zjcns
        );
        // Unlike the expert-id draft, changeVO is returned directly without being mapped again.
        return CommonResponse.success("根据当前用户手机号生成变更单成功！", changeVO);
    }
}
